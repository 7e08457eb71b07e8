package com.syledor.tools.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.util.ThemeUtil;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's activities: subscribes to the default EventBus for its lifetime (override
 * onEventMainThread to receive BusEvents on the main thread) and holds the shared action bar
 * set-up.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Receives every BusEvent posted while this activity exists. Subclasses override it. */
    public void onEventMainThread(BusEvent event) {
    }

    /** Re-applies the user's light or dark theme to this activity. */
    public void applyTheme() {
        ThemeUtil.applyTheme(this);
    }

    /** Uses the toolbar as this activity's action bar. */
    public void setToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public void initToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    /** Makes the action bar visible before a screen sets its title and options. */
    public void prepareActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /** Clears what a previous screen left in the action bar: custom view and subtitle. */
    public void resetActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(null);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setSubtitle(null);
            actionBar.show();
        }
    }

    /** Rebuilds the action bar's menu. */
    public void refreshActionBar() {
        supportInvalidateOptionsMenu();
    }

    /** Removes the pages a recreated screen restored into its page container, before it opens its first page again. */
    protected void removeRestoredPages(int containerId) {
        Fragment restored;
        while ((restored = getSupportFragmentManager().findFragmentById(containerId)) != null) {
            getSupportFragmentManager().beginTransaction().remove(restored).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }
}
