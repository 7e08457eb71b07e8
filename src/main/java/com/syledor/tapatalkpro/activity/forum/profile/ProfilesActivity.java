/*
 * Shows a forum member's profile, building its views in code and filling them in two stages.
 * onCreate shows what the intent already carries: the username, the forum name or id, and the
 * avatar. loadProfile then finds the forum status in ConversationManager, fetching the forum's
 * config first when needed. requestProfile asks the forum for get_user_info, and its reply
 * replaces the placeholder status with the online state and adds one line per known field. Any
 * failure along the way ends in showError.
 */
package com.syledor.tapatalkpro.activity.forum.profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * A forum member's profile. The caller passes "iconusername", "userid", "usericon",
 * "tapatalk_forum_id", optionally the "forum" record and "need_get_config"; the member is then
 * loaded from the forum ("get_user_info"), after the forum's config when need_get_config is set
 * or the forum has no status yet.
 */
public class ProfilesActivity extends BaseActivity {

    String username;
    String userId;
    String forumId;
    TapatalkForum forum;
    ForumStatus forumStatus;
    boolean needGetConfig;
    ImageView avatar;
    TextView nameView;
    TextView forumView;
    TextView statusView;
    LinearLayout fieldsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("iconusername");
        userId = getIntent().getStringExtra("userid");
        // The extra is read as a plain Object and turned into text, so both an int and a String id
        // work; for example, an int 42 becomes "42". Without any extras the id stays null.
        Object fid = getIntent().getExtras() == null ? null : getIntent().getExtras().get("tapatalk_forum_id");
        forumId = fid == null ? null : String.valueOf(fid);
        forum = (TapatalkForum) getIntent().getSerializableExtra("forum");
        needGetConfig = getIntent().getBooleanExtra("need_get_config", false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        avatar = new ImageView(this);
        String icon = getIntent().getStringExtra("usericon");
        // An empty or missing icon URL shows the default avatar directly instead of trying to load
        // it.
        if (icon != null && icon.length() > 0) {
            ImageUtils.loadImage(this, icon, avatar, R.drawable.default_avatar);
        } else {
            avatar.setImageResource(R.drawable.default_avatar);
        }
        nameView = new TextView(this);
        nameView.setText(username);
        forumView = new TextView(this);
        forumView.setText(forum != null ? forum.getName() : forumId);
        statusView = new TextView(this);
        // This placeholder is replaced later by the online state or by an error message.
        statusView.setText(R.string.connecting_to_server);
        fieldsView = new LinearLayout(this);
        fieldsView.setOrientation(LinearLayout.VERTICAL);
        layout.addView(avatar);
        layout.addView(nameView);
        layout.addView(forumView);
        layout.addView(statusView);
        layout.addView(fieldsView);
        setContentView(layout);
        loadProfile();
    }

    void loadProfile() {
        // The forum record's id takes precedence over the "tapatalk_forum_id" extra as the lookup
        // key.
        forumStatus = ConversationManager.getInstance().getForumStatus(forum != null ? String.valueOf(forum.getId()) : forumId);
        // A config fetch needs the forum record, so without one a missing status can only be
        // reported as an error that shows the forum id. With the record, the profile is requested
        // only after the fetched status is stored.
        if ((needGetConfig || forumStatus == null) && forum != null) {
            new ForumConfigFetcher(this, forum).fetch(true, new ForumStatusCallback() {
                @Override
                public void onForumStatusLoaded(ForumStatus status) {
                    forumStatus = status;
                    requestProfile();
                }

                @Override
                public void onForumStatusFailed(boolean networkError, String errorMessage) {
                    showError(errorMessage);
                }
            });
        } else if (forumStatus != null) {
            requestProfile();
        } else {
            showError(forumId);
        }
    }

    /** get_user_info(user_name[, user_id]): the id picks the member when there is one. */
    void requestProfile() {
        ArrayList<Object> params = new ArrayList<Object>();
        // The name parameter always comes first, so a null username is sent as empty bytes; the
        // user id is appended only when it is non-empty.
        params.add((username == null ? "" : username).getBytes(StandardCharsets.UTF_8));
        if (userId != null && userId.length() > 0) {
            params.add(userId);
        }
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // Replies that arrive after the screen started finishing are dropped, so a closing
                // activity's views are not updated.
                if (isFinishing()) {
                    return;
                }
                Object answer = response.getResponse();
                if (!response.isSuccess()) {
                    showError(response.getErrorMessage());
                } else if (!(answer instanceof Map) || Boolean.FALSE.equals(((Map) answer).get("result"))) {
                    showError(answer instanceof Map ? ForumListFragment.asString(((Map) answer).get("result_text")) : "");
                } else {
                    showProfile((Map) answer);
                }
            }
        }, forumStatus, this).call("get_user_info", params);
    }

    void showProfile(Map answer) {
        // The display name falls back to the username, and the name set in onCreate stays when
        // both are empty.
        String name = ForumListFragment.asString(answer.get("display_name"));
        if (name.length() == 0) {
            name = ForumListFragment.asString(answer.get("username"));
        }
        if (name.length() > 0) {
            nameView.setText(name);
        }
        String icon = ForumListFragment.asString(answer.get("icon_url"));
        if (icon.length() > 0) {
            ImageUtils.loadImage(this, icon, avatar, R.drawable.default_avatar);
        }
        statusView.setText(ForumListFragment.asBoolean(answer.get("is_online")) ? R.string.profiles_online : R.string.profiles_offline);
        // Cleared first so that showing a profile again does not duplicate the field lines.
        fieldsView.removeAllViews();
        if (answer.get("post_count") != null) {
            addField(getString(R.string.profiles_post_count, ForumListFragment.asString(answer.get("post_count"))));
        }
        Object joined = answer.get("reg_time");
        if (joined != null) {
            // reg_time may come as a Date, which is formatted in the device's medium date style,
            // or as any other value, which is shown as its text.
            addField(getString(R.string.profiles_join_date, joined instanceof Date
                    ? DateFormat.getDateInstance(DateFormat.MEDIUM).format((Date) joined) : ForumListFragment.asString(joined)));
        }
        Object custom = answer.get("custom_fields_list");
        // Only the map entries of an Object[] custom_fields_list become "name: value" lines; any
        // other shape is skipped.
        if (custom instanceof Object[]) {
            for (Object field : (Object[]) custom) {
                if (field instanceof Map) {
                    addField(ForumListFragment.asString(((Map) field).get("name")) + ": "
                            + ForumListFragment.asString(((Map) field).get("value")));
                }
            }
        }
    }

    void addField(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        fieldsView.addView(view);
    }

    void showError(String message) {
        // A null message becomes empty so the failure string still formats.
        statusView.setText(getString(R.string.profiles_load_failed, message == null ? "" : message));
    }
}
