/*
 * Hosts both search pages as child fragments in two containers of its own layout, and a two-tab
 * bar shows one page at a time. The fragments list holds the pages in tab order and is the only
 * way a query reaches them. keyword holds the last query, so a repeated query is dropped.
 */
package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syledor.tapatalkpro.action.TagSuggestionAction;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search container's pages under two tabs: groups (SearchResultFragment) and discussions
 * (ForumSearchFragment). A search goes to both pages, and up to three tag suggestions follow.
 */
public class SearchListFragment extends BaseFragment {

    String keyword = "";
    List<BaseSearchFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_list_pages, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean fromAddMore = getActivity().getIntent().getBooleanExtra("isfromaddmore", false);
        final SearchResultFragment groups = SearchResultFragment.newInstance(getActivity(), fromAddMore, "all");
        final ForumSearchFragment discussions = ForumSearchFragment.newInstance(getActivity());
        fragments = new ArrayList<BaseSearchFragment>();
        // Resetting keyword together with the new pages means that, after recreation, the first
        // query is searched even if it equals the previous one.
        keyword = "";
        fragments.add(groups);
        fragments.add(discussions);
        // commitNow runs the transaction before returning, so both pages are attached when this
        // method ends.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_groups_page, groups)
                .replace(R.id.search_discussions_page, discussions)
                .commitNow();
        final View groupsPage = getView().findViewById(R.id.search_groups_page);
        final View discussionsPage = getView().findViewById(R.id.search_discussions_page);
        TabLayout tabs = (TabLayout) getView().findViewById(R.id.tablayout);
        tabs.addTab(tabs.newTab().setText(R.string.uppercase_groups));
        tabs.addTab(tabs.newTab().setText(R.string.topics));
        // Tab position 0 shows the groups page and position 1 the discussions page, in the order
        // the tabs were added; the groups page starts visible.
        discussionsPage.setVisibility(View.GONE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                groupsPage.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                discussionsPage.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Searches both pages and asks for tag suggestions; an unchanged keyword is not searched again. */
    void performSearch(String q) {
        // Before onActivityCreated, the query is dropped and keyword is left unchanged, so the
        // same query sent later still runs. Example: "cats", "cats" searches once; "cats", "dogs",
        // "cats" searches three times.
        if (q == null || fragments == null || q.equals(keyword)) return;
        keyword = q;
        for (BaseSearchFragment fragment : fragments) {
            fragment.search(q);
        }
        new TagSuggestionAction(getActivity()).fetchSuggestions(q, new SearchSuggestionCallback(this));
    }
}
