package com.syledor.tapatalkpro.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Hosts one push or feed settings screen, chosen by the "channel" extra: "tapatalk_push_settings"
 * (app-wide push), "forum_list_notification" (the followed sites' list), "forum_notification"
 * (one site's push, extra "tapatalkforum") and "site_feedsettings" (one forum's or interest's
 * feed settings, extras "tapatalkforum" or "isInterest" + "interest"). The screens read their
 * extras from this activity's intent.
 */
public class AdvanceSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getStringExtra("channel"));
            if (fragment != null) {
                getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
        }
    }

    static Fragment createFragment(String channel) {
        if ("tapatalk_push_settings".equals(channel)) {
            return AppPushSettingsFragment.newInstance();
        } else if ("forum_list_notification".equals(channel)) {
            return NotificationSettingsFragment.newInstance();
        } else if ("forum_notification".equals(channel)) {
            return PushSettingsFragment.newInstance(channel);
        } else if ("site_feedsettings".equals(channel)) {
            return FeedSettingsFragment.newInstance();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
