/*
 * Shows a welcome screen made of the shared settings host layout, with a toolbar titled with the
 * app name and an up arrow that closes it.
 */
package com.syledor.tapatalkpro.onboarding.welcome;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/** The welcome screen of a new user, opened from the intro row of the feed's followed list. */
public class NewUserWelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        // The toolbar has to be set before getSupportActionBar is called; the bar is still
        // null-checked before use.
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.app_name);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen instead of opening a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
