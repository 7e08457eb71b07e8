/*
 * Shows the app account's name and avatar in a layout built in code and closes with RESULT_OK when
 * Done is tapped.
 */
package com.syledor.tapatalkpro.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.UserProfile;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Shows the app account's name and avatar for the user to confirm (extra "is_confirm_userinfo"
 * when opened to confirm the user info after onboarding); Done closes it.
 */
public class ObUploadAvatarActivity extends BaseActivity {

    boolean confirmUserInfo;
    TextView nameView;
    ImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmUserInfo = getIntent().getBooleanExtra("is_confirm_userinfo", false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        avatarView = new ImageView(this);
        nameView = new TextView(this);
        UserProfile profile = UserProfile.getInstance(this);
        String name = profile.getDisplayName();
        // A null or empty display name in the profile shows the AccountManager username instead.
        nameView.setText(name == null || name.length() == 0 ? AccountManager.getInstance().getUsername() : name);
        // The avatar is loaded only for a non-empty URL; otherwise the image view is left blank.
        if (profile.getAvatarUrl() != null && profile.getAvatarUrl().length() > 0) {
            // default_avatar is handed to the loader along with the URL.
            ImageUtils.loadImage(this, profile.getAvatarUrl(), avatarView, R.drawable.default_avatar);
        }
        Button done = new Button(this);
        done.setText(R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set only here; leaving with Back gives the caller the default
                // cancelled result.
                setResult(RESULT_OK);
                finish();
            }
        });
        layout.addView(avatarView);
        layout.addView(nameView);
        layout.addView(done);
        setContentView(layout);
    }
}
