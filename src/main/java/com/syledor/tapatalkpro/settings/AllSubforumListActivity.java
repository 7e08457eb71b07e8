/*
 * Lists a forum's subforums by name and, on a tap, adds the chosen one to the stored followed copy
 * of that forum before closing. The subforums list and the adapter stay in step by position: the
 * fetch callback fills both in the same order, so the click handler can turn a row index straight
 * into a Subforum. Without a forum extra, no fetch is made and the list stays empty.
 */
package com.syledor.tapatalkpro.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syledor.tapatalkpro.action.subforum.ExpandableGroup;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The subforums of the forum in the "tapatalkforum" extra, to add to its feed ("isFromAddmore"
 * true when opened from the feed settings' "add more" row): the forum's subforums, loaded from the
 * forum; a tap adds that subforum to the followed forum's subscribed subforums and closes.
 */
public class AllSubforumListActivity extends BaseActivity {

    TapatalkForum forum;
    boolean fromAddMore;
    /**
     * Parallel to the adapter's names: index i in each refers to the same subforum.
     */
    final ArrayList<Subforum> subforums = new ArrayList<Subforum>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        forum = (TapatalkForum) getIntent().getSerializableExtra("tapatalkforum");
        fromAddMore = getIntent().getBooleanExtra("isFromAddmore", false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Without a forum, the title falls back to the add-more text.
            actionBar.setTitle(forum == null ? getString(R.string.add_more) : forum.getName());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ListView listView = new ListView(this);
        ((ViewGroup) findViewById(R.id.content_frame)).addView(listView);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The screen closes after every tap, whether or not the subforum was actually
                // added.
                addToFeed(subforums.get(position));
                finish();
            }
        });
        // With no forum, no rows ever appear, so addToFeed is never reached with a null forum.
        if (forum == null) {
            return;
        }
        // ExpandableGroup fetches against a ForumStatus built just for this forum.
        ForumStatus forumStatus = new ForumStatus(this);
        forumStatus.tapatalkForum = forum;
        new ExpandableGroup(forumStatus, this).fetchSubforums(new ForumRequestCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(EngineResponse response) {
                // A failed fetch leaves the list as it was, which is empty on first load, with no
                // message.
                if (response.isSuccess()) {
                    // Both lists are cleared before refilling, so positions still match if the
                    // callback runs more than once.
                    subforums.clear();
                    // getResponse(true) gives the parsed value the request set, cast here to a
                    // list of Subforum.
                    subforums.addAll((ArrayList<Subforum>) response.getResponse(true));
                    adapter.clear();
                    for (Subforum subforum : subforums) {
                        adapter.add(subforum.getName());
                    }
                }
            }
        });
    }

    /** Stores the subforum with the followed copy of the forum, which the feed settings reload. */
    void addToFeed(Subforum subforum) {
        // The followed copy is looked up by id instead of using the extra, so the change is saved
        // on the stored version.
        TapatalkForum followed = new FollowManager().getForumById(this, forum.getId());
        // Nothing is saved when the forum is not followed or the subforum is already subscribed,
        // so picking the same one twice adds no duplicate.
        if (followed != null && !followed.isSubscribed(subforum)) {
            followed.getSubscribeSubForums().add(subforum);
            // The changed followed forum is passed back to FollowManager to be stored.
            FollowManager.addFollowedForum(followed);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen without adding anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
