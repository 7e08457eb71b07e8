/*
 * Lets the advanced search pick where to search: row 0 is the whole forum, shown by its name, and
 * the rows after it are its subforums. The subforums come from FollowCache when it holds a list
 * for this forum; otherwise the list first shows only the root row, and ExpandableGroup fetches
 * the subforums. A tap returns RESULT_OK with "showRoot" for row 0, or with the chosen Subforum
 * under "forum", and then closes the activity.
 */
package com.syledor.tapatalkpro.forum.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syledor.tapatalkpro.action.subforum.ExpandableGroup;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The forum picker of the advanced search: the whole forum first ("showRoot"), then its
 * subforums (cached, or loaded with "get_forum"); the pick is returned as the extra "forum".
 */
public class SubforumPickerActivity extends BaseActivity {

    /**
     * Each index here is one less than the list row it appears in, because row 0 is the root.
     */
    public final ArrayList<Subforum> subforums = new ArrayList<Subforum>();
    public ListView listView;
    private ArrayAdapter<String> adapter;
    private ForumStatus forumStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_framelayout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.forum_search_choose_forum);
        // Must be set before show() runs, because show() reads the forum's name.
        forumStatus = (ForumStatus) getIntent().getSerializableExtra("tag_javabean_forumstatus");
        listView = new ListView(this);
        ((android.view.ViewGroup) findViewById(R.id.fl_content)).addView(listView);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Row 0 is the root; row n maps to subforums.get(n - 1), so row 3 returns the
                // third subforum.
                if (position == 0) {
                    data.putExtra("showRoot", true);
                } else {
                    data.putExtra("forum", subforums.get(position - 1));
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
        ArrayList<Subforum> cached = FollowCache.getInstance().getSubforums(forumStatus.getForumId());
        if (cached != null && !cached.isEmpty()) {
            show(cached);
        } else {
            // Shows just the root row right away, so the user can pick the whole forum while the
            // fetch runs.
            show(new ArrayList<Subforum>());
            new ExpandableGroup(forumStatus, this).fetchSubforums(new ForumRequestCallback() {
                @Override
                @SuppressWarnings("unchecked")
                public void onResponse(EngineResponse response) {
                    // On failure the list keeps only the root row.
                    if (response.isSuccess()) {
                        show((ArrayList<Subforum>) response.getResponse(true));
                    }
                }
            });
        }
    }

    /**
     * Rebuilds subforums and the adapter together, so row n + 1 stays in step with subforums index
     * n.
     */
    void show(ArrayList<Subforum> list) {
        subforums.clear();
        subforums.addAll(list);
        adapter.clear();
        adapter.add(forumStatus.tapatalkForum.getName());
        for (Subforum s : subforums) {
            adapter.add(s.getName());
        }
        adapter.notifyDataSetChanged();
    }
}
