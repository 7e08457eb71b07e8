package com.syledor.tapatalkpro.activity.forum.profile;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An app user's public profile ("intent_data_targetauid"), loaded from the directory: the
 * name, the follower and following counts and the forums the user follows.
 */
public class PublicProfilesActivity extends BaseActivity {

    static final String PROFILE_URL = "https://search.app.example/api/user/profile";

    String targetAuId;
    String from;
    TextView nameView;
    TextView countsView;
    TextView forumsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager.init(this);
        targetAuId = getIntent().getStringExtra("intent_data_targetauid");
        from = getIntent().getStringExtra("intent_data_from");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        countsView = new TextView(this);
        forumsView = new TextView(this);
        layout.addView(nameView);
        layout.addView(countsView);
        layout.addView(forumsView);
        setContentView(layout);
        load();
    }

    void load() {
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(this).build().toMap();
        if (targetAuId != null) params.put("uid", targetAuId);
        new NetRequestTask(this).request(PROFILE_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                if (isFinishing()) return;
                if (response == null || !response.isSuccess()) {
                    nameView.setText(response == null ? "network error" : response.getMessage());
                    return;
                }
                Map<String, Object> data = response.getDataMap();
                nameView.setText(ApiResponse.asString(data.get("display_name")));
                countsView.setText(ApiResponse.toLong(data.get("followers"), 0) + " followers, "
                        + ApiResponse.toLong(data.get("following"), 0) + " following");
                StringBuilder forums = new StringBuilder();
                if (data.get("forums") instanceof List) {
                    for (Object f : (List<?>) data.get("forums")) {
                        if (f instanceof Map) {
                            if (forums.length() > 0) forums.append('\n');
                            forums.append(ApiResponse.asString(((Map<?, ?>) f).get("name")));
                        }
                    }
                }
                forumsView.setText(forums.toString());
            }
        });
    }
}
