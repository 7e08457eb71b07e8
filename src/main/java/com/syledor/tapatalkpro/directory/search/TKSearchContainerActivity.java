package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The search screen (extras "queryKeyword", "isfromaddmore"). Only what the settings screens need:
 * the screen that their "add more" row opens.
 */
public class TKSearchContainerActivity extends BaseActivity {

    String queryKeyword;
    boolean fromAddMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        queryKeyword = getIntent().getStringExtra("queryKeyword");
        fromAddMore = getIntent().getBooleanExtra("isfromaddmore", false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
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
