package com.syledor.tapatalkpro.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The subforums of the forum in the "tapatalkforum" extra, to add to its feed ("isFromAddmore"
 * true when opened from the feed settings' "add more" row).
 */
public class AllSubforumListActivity extends BaseActivity {

    TapatalkForum forum;
    boolean fromAddMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        forum = (TapatalkForum) getIntent().getSerializableExtra("tapatalkforum");
        fromAddMore = getIntent().getBooleanExtra("isFromAddmore", false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(forum == null ? getString(R.string.add_more) : forum.getName());
            actionBar.setDisplayHomeAsUpEnabled(true);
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
}
