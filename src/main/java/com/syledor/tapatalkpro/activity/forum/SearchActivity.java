/*
 * Shows the results of a search started elsewhere. The extras give the search terms and the forum,
 * and the forum's status must already be held by ConversationManager. Without either, the screen
 * closes at once. Otherwise one SearchResultFragment is placed in the content frame, or the
 * restored one is reused, and the Up button finishes the screen.
 */
package com.syledor.tapatalkpro.activity.forum;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.forum.search.SearchResultFragment;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Results of a search started elsewhere (from a thread: data_from "data_from_thread"): the extras
 * contrast (AdvancesearchContrast) and tapatalk_forum_id, whose open ForumStatus is searched.
 */
public class SearchActivity extends BaseActivity {

    public SearchResultFragment resultFragment;
    public String dataFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_framelayout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AdvancesearchContrast contrast = (AdvancesearchContrast) getIntent().getSerializableExtra("contrast");
        // Read as a Serializable so that an Integer or a String id both work; it is turned into a
        // String for the lookup.
        Object forumId = getIntent().getSerializableExtra("tapatalk_forum_id");
        dataFrom = getIntent().getStringExtra("data_from");
        ForumStatus forumStatus = forumId == null ? null
                : ConversationManager.getInstance().getForumStatus(String.valueOf(forumId));
        // If the search terms or the forum status are missing, nothing can be searched, so the
        // screen closes before any fragment is added.
        if (contrast == null || forumStatus == null) {
            finish();
            return;
        }
        setTitle(contrast.KEYWORD);
        // After recreation the fragment manager has already put back the earlier result fragment;
        // reusing it avoids stacking a second one on top.
        if (savedInstanceState != null) {
            resultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance(forumStatus, contrast);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, resultFragment).commit();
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
