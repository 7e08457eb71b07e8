/*
 * Shows, as a plain list, the titles of the discussions ignored in one forum, fetched from the
 * directory. onCreate first sets up the toolbar and an empty list. Only when the intent carries a
 * forum does it send a single request, whose callback replaces the list's contents with each
 * discussion's title. Without a forum the screen stays empty, and the home button closes it.
 */
package com.syledor.tapatalkpro.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syledor.tapatalkpro.action.ActionRequest;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.UrlUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ignored discussions of the forum in the "tapatalkforum" extra (opened from its feed settings),
 * listed by title as the directory keeps them.
 */
public class FeedIgnoreDiscussionActivity extends BaseActivity {

    static final String IGNORED_DISCUSSIONS_URL = "https://search.forumapp.example/api/user/account/discussions/ignored";

    TapatalkForum forum;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_host_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        // This is null when the extra is missing, and both the subtitle and the request check for
        // that.
        forum = (TapatalkForum) getIntent().getSerializableExtra("tapatalkforum");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ignore_discussions);
            actionBar.setSubtitle(forum == null ? null : forum.getName());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The list is built in code and placed in the shared host layout's content frame.
        ListView listView = new ListView(this);
        ((ViewGroup) findViewById(R.id.content_frame)).addView(listView);
        // The adapter is backed by a growable list because the callback's clear and add modify it.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        // Returning only after the list is attached leaves an empty list on screen rather than a
        // blank frame.
        if (forum == null) {
            return;
        }
        // The forum's id goes out as the fid parameter after the common request parameters.
        String url = UrlUtil.appendCommonParams(this, IGNORED_DISCUSSIONS_URL) + "&fid=" + forum.getId();
        ActionRequest.sendRequest(this, url, new ActionRequest.Callback() {
            @Override
            public void onResult(ApiResponse response) {
                // A missing, unsuccessful or malformed response leaves whatever the list already
                // shows.
                if (response == null || !response.isSuccess() || !(response.getDataMap().get("discussions") instanceof List)) {
                    return;
                }
                // Clearing first keeps a repeated result from doubling the rows.
                adapter.clear();
                for (Object discussion : (List<?>) response.getDataMap().get("discussions")) {
                    // Each element is expected to be a map with a "title" entry.
                    adapter.add(ApiResponse.asString(((Map<?, ?>) discussion).get("title")));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes this screen, returning to whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
