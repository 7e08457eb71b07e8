/*
 * Loads one explore category page by page and handles taps on its rows. loadData() requests the
 * current page; page 1 also fills the tag section, every page hands its groups to the adapter with
 * its page number, and an empty result sets noMoreData. onItemClick maps a flat list position back
 * to a section and row, then opens a tag search, toggles a group's follow or opens its forum.
 */
package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One explore category (the "category" extra): its interest tags, then its groups, a page at a
 * time as the list scrolls (CategoryScrollListener). A tag opens its results, a group its forum;
 * a group's follow icon follows it.
 */
public class CategoryActivity extends BaseActivity implements ItemClickListener {

    static final String CATEGORY_URL = "https://search.app.example/api/category";

    /**
     * Null when the intent carries no category; loadData() then ends paging at once.
     */
    InterestTag category;
    ExploreAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The page loadData() requests, starting at 1.
     */
    int page = 1;
    /**
     * Cleared when any answer arrives, whether it succeeded or not.
     */
    boolean loadingMore;
    boolean noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);
        category = (InterestTag) getIntent().getSerializableExtra("category");
        if (category != null) setTitle(category.getTagDisplay());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        RecyclerViewExpandableItemManager manager = new RecyclerViewExpandableItemManager(null);
        layoutManager = new LinearLayoutManager(this);
        adapter = new ExploreAdapter(this, manager, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(manager.createWrappedAdapter(adapter));
        manager.attachRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new CategoryScrollListener(this));
        loadData();
    }

    /** Loads the current page; an empty page (or a failed request) ends the paging. */
    void loadData() {
        if (category == null) {
            noMoreData = true;
            // The adapter is still called, with null groups, for the current page.
            adapter.setGroups(null, page);
            return;
        }
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(this).build().toMap();
        params.put("id", category.getId());
        params.put("page", page);
        // The page is captured so the answer is applied to the page it asked for, even if page
        // changes while the request runs.
        final int requested = page;
        new NetRequestTask(this).request(CATEGORY_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                // A closing screen ignores the answer.
                if (isFinishing()) return;
                ApiResponse response = (ApiResponse) result;
                loadingMore = false;
                List<Object> groups = new ArrayList<Object>();
                if (response != null && response.isSuccess()) {
                    Map<String, Object> data = response.getDataMap();
                    // Tags come only with the first page; later pages leave the tag section as it
                    // is.
                    if (requested == 1) {
                        List<InterestTag> tags = new ArrayList<InterestTag>();
                        for (Map<String, Object> m : ExploreModelLoader.maps(data.get("tags"))) {
                            tags.add(ExploreModelLoader.parseTag(m));
                        }
                        adapter.setCategories(tags);
                    }
                    for (Map<String, Object> m : ExploreModelLoader.maps(data.get("groups"))) {
                        groups.add(ExploreModelLoader.parseGroup(m));
                    }
                }
                // A failed request also leaves groups empty, so it stops paging just like a last
                // page.
                if (groups.isEmpty()) noMoreData = true;
                adapter.setGroups(groups, requested);
            }
        });
    }

    /** Flat positions count one header row per section, every section expanded. */
    @Override
    public void onItemClick(View view, int position) {
        // Example: tags hold 3 rows and groups 5. Position 0 gives child -1 in section 0, a
        // header, and returns; position 2 gives tag 1; position 4 passes section 0 (start becomes
        // 4) and lands on section 1's header; position 6 gives group 1. A position past every
        // section leaves the loop and does nothing.
        int start = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            int child = position - start - 1;
            if (child < adapter.getChildCount(i)) {
                if (child < 0) return;
                // The section's view type, not the index i, picks the list: 1 reads the adapter's
                // tag group, 2 its group group.
                if (adapter.getGroupItemViewType(i) == 1) {
                    SearchHistory.openSearch(this, adapter.getCategoryGroup().getItems().get(child), 0);
                } else if (adapter.getGroupItemViewType(i) == 2) {
                    Object item = adapter.getGroupGroup().getItems().get(child);
                    if (!(item instanceof TapatalkForum)) return;
                    TapatalkForum forum = (TapatalkForum) item;
                    if (view.getId() == R.id.follow_icon) {
                        new ForumFollowHelper(this, false).toggleFollowWithIcon(forum, null);
                        // Redraws so the follow icon shows the new state.
                        adapter.notifyDataSetChanged();
                    } else {
                        TapatalkForum.getForumFromAccount(this, forum).openTapatalkForum(this);
                    }
                }
                return;
            }
            start += adapter.getChildCount(i) + 1;
        }
    }
}
