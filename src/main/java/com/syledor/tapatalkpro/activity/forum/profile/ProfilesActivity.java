package com.syledor.tapatalkpro.activity.forum.profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * A forum member's profile as the caller passes it: "iconusername", "userid", "usericon",
 * "tapatalk_forum_id" and optionally the "forum" record.
 */
public class ProfilesActivity extends BaseActivity {

    String username;
    String userId;
    String forumId;
    TapatalkForum forum;
    TextView nameView;
    TextView forumView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("iconusername");
        userId = getIntent().getStringExtra("userid");
        Object fid = getIntent().getExtras() == null ? null : getIntent().getExtras().get("tapatalk_forum_id");
        forumId = fid == null ? null : String.valueOf(fid);
        forum = (TapatalkForum) getIntent().getSerializableExtra("forum");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView avatar = new ImageView(this);
        String icon = getIntent().getStringExtra("usericon");
        if (icon != null && icon.length() > 0) {
            ImageUtils.loadImage(this, icon, avatar, R.drawable.default_avatar);
        } else {
            avatar.setImageResource(R.drawable.default_avatar);
        }
        nameView = new TextView(this);
        nameView.setText(username);
        forumView = new TextView(this);
        forumView.setText(forum != null ? forum.getName() : forumId);
        layout.addView(avatar);
        layout.addView(nameView);
        layout.addView(forumView);
        setContentView(layout);
    }
}
