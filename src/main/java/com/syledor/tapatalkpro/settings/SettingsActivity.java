/*
 * Hosts one of three preference fragments in the content frame, chosen from the intent when the
 * activity is first created. The "feed_settings" channel wins first. Otherwise a forum id that
 * ConversationManager resolves selects that forum's push settings, and anything else falls through
 * to the settings list. The list's rows re-open this activity on the feed channel, open the push
 * settings activity, or finish this one with a result code for its caller.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The settings host of the home menu: channel "feed_settings" shows the feed's followed list,
 * channel "settings" the settings entries (the feed list, the push settings and signing out);
 * with a loaded forum's "tapatalk_forum_id", that forum's push settings.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        // After recreation the fragment manager restores the existing fragment, so replacing here
        // again would discard it.
        if (savedInstanceState == null) {
            android.app.Fragment fragment;
            // The id defaults to 0 when the extra is absent, and this lookup runs even on the feed
            // channel.
            ForumStatus forumStatus = ConversationManager.getInstance()
                    .getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0));
            // Calling equals on the literal also handles a missing channel extra.
            if ("feed_settings".equals(getIntent().getStringExtra("channel"))) {
                // Passing this gives the fragment its BaseActivity before its onActivityCreated
                // runs.
                fragment = FeedForumListFragment.newInstance(this);
            } else if (forumStatus != null) {
                // One forum's settings: its push settings, as the per-site list opens them.
                getIntent().putExtra("tapatalkforum", forumStatus.tapatalkForum);
                fragment = PushSettingsFragment.newInstance("forum_notification");
            } else {
                fragment = new SettingsListFragment();
            }
            // Replace leaves this fragment as the frame's only content.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The "settings" channel: one row per settings screen of the account. */
    public static class SettingsListFragment extends PreferenceFragment {

        /**
         * The rows are built here because getActivity and the preference manager are available by
         * this point.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The cast assumes this fragment is only hosted by SettingsActivity, and the variable
            // is final so the three listeners can capture it.
            final SettingsActivity activity = (SettingsActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.Settings);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(activity);
            setPreferenceScreen(screen);

            Preference feed = new Preference(activity);
            feed.setTitle(R.string.settings_edit_feed);
            feed.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Starting a new SettingsActivity instead of swapping fragments means back
                    // returns to this list.
                    Intent intent = new Intent(activity, SettingsActivity.class);
                    intent.putExtra("channel", "feed_settings");
                    activity.startActivity(intent);
                    // Returning true marks the click as handled.
                    return true;
                }
            });
            screen.addPreference(feed);

            Preference push = new Preference(activity);
            push.setTitle(R.string.notification_push_setting_title);
            push.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Push settings live in a separate activity, selected by its
                    // "tapatalk_push_settings" channel.
                    Intent intent = new Intent(activity, AdvanceSettingActivity.class);
                    intent.putExtra("channel", "tapatalk_push_settings");
                    activity.startActivity(intent);
                    return true;
                }
            });
            screen.addPreference(push);

            Preference signOut = new Preference(activity);
            signOut.setTitle(R.string.logout_tapatalkId);
            signOut.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The home screen signs out on this result code.
                    activity.setResult(62057);
                    // Finishing right after setting the result delivers that code to the activity
                    // that started this one.
                    activity.finish();
                    return true;
                }
            });
            screen.addPreference(signOut);
        }
    }
}
