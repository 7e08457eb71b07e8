package com.syledor.tapatalkpro.activity.forum.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.PublicProfilesForumAccount;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An app user's public profile ("intent_data_targetauid"), loaded from the directory: the
 * name, the follower and following counts, the forums the user follows and, as
 * layout_person_item rows, the user's accounts on forums (PublicProfilesForumAccount).
 */
public class PublicProfilesActivity extends BaseActivity {

    static final String PROFILE_URL = "https://search.app.example/api/user/profile";

    String targetAuId;
    String from;
    TextView nameView;
    TextView countsView;
    TextView forumsView;
    LinearLayout accountsView;
    final ArrayList<PublicProfilesForumAccount> accounts = new ArrayList<PublicProfilesForumAccount>();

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
        accountsView = new LinearLayout(this);
        accountsView.setOrientation(LinearLayout.VERTICAL);
        layout.addView(accountsView);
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
                showAccounts(data.get("accounts"));
            }
        });
    }

    void showAccounts(Object list) {
        accounts.clear();
        accountsView.removeAllViews();
        if (!(list instanceof List)) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Object each : (List<?>) list) {
            if (!(each instanceof Map)) continue;
            Map<?, ?> m = (Map<?, ?>) each;
            PublicProfilesForumAccount account = new PublicProfilesForumAccount();
            account.setFid(ApiResponse.asString(m.get("fid")));
            account.setForumName(ApiResponse.asString(m.get("forum_name")));
            account.setUrl(ApiResponse.asString(m.get("url")));
            account.setUid(ApiResponse.asString(m.get("uid")));
            account.setUsername(ApiResponse.asString(m.get("username")));
            account.setDisplayName(ApiResponse.asString(m.get("display_name")));
            account.setAvatar(ApiResponse.asString(m.get("avatar")));
            account.setUserIdentity((int) ApiResponse.toLong(m.get("user_identity"), 0));
            accounts.add(account);
            accountsView.addView(PublicProfilesForumAccount.getView(null, account, inflater, accounts.size() - 1,
                    accountsView, this));
        }
    }
}
