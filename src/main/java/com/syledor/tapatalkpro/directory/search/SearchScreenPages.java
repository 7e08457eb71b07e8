package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.view.View;

import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.ics.search.ForumSearchRequest;
import com.syledor.tapatalkpro.ics.search.SearchResponseListener;
import com.syledor.tapatalkpro.ics.search.SearchResponseType;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.ArrayList;

/**
 * The pages of the search screen. With an empty box it shows the explore page; typing shows the
 * tabbed search pages (groups and discussions), searched 200 ms after the last change; Enter
 * records the text as a recent search. Started for feed settings' "add more" or from a search
 * link it hosts SearchFragment on the screen's box instead; started with a tag it shows that
 * tag's results.
 */
final class SearchScreenPages implements TKSearchContainerActivity.Pages {

    private final TKSearchContainerActivity activity;
    private ExploreFragment exploreFragment;
    private SearchListFragment searchListFragment;

    SearchScreenPages(TKSearchContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity.searchHandler = new SearchActivityHandler(activity);
        boolean fromAddMore = activity.getIntent().getBooleanExtra("isfromaddmore", false);
        boolean fromScheme = activity.getIntent().getBooleanExtra("schemelink", false);
        InterestTag tag = (InterestTag) activity.getIntent().getSerializableExtra(TKSearchContainerActivity.EXTRA_TAG);
        if (fromAddMore || fromScheme) {
            showSearchFragment(fromAddMore, fromScheme);
            return;
        }
        if (tag != null) {
            activity.searchEditText.setText(tag.getTagDisplay());
            showTagResults(tag);
        } else {
            activity.clearIcon.setVisibility(View.GONE);
            exploreFragment = new ExploreFragment();
            activity.show(exploreFragment);
        }
        activity.searchEditText.addTextChangedListener(new SearchTextWatcher(activity));
        activity.searchEditText.setOnKeyListener(new SearchKeyListener(activity));
        activity.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.searchEditText.setText("");
            }
        });
    }

    /** SearchFragment works on the screen's search box and clear button. */
    private void showSearchFragment(boolean fromAddMore, boolean fromScheme) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromSearchActivity", true);
        args.putBoolean("isfromaddmore", fromAddMore);
        args.putBoolean("schemelink", fromScheme);
        args.putString("queryKeyword", activity.getIntent().getStringExtra("queryKeyword"));
        args.putString("addmoretype", activity.getIntent().getStringExtra("pushSearchType"));
        fragment.setArguments(args);
        fragment.searchEditText = activity.searchEditText;
        fragment.clearButton = activity.clearIcon;
        activity.show(fragment);
    }

    /** Loads the tag's first page, then shows TagSearchFragment with it. */
    private void showTagResults(final InterestTag tag) {
        new ForumSearchRequest(activity).search(tag.getTag(), 1, false, true, ForumSearchRequest.DEFAULT_SEARCH_TYPE,
                new SearchResponseListener() {
                    @Override
                    public void onResponse(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exactForums,
                                           ArrayList<Object> discussions, SearchResponseType type, String keyword) {
                        if (activity.isFinishing() || activity.currentFragment != null) return;
                        TagSearchFragment fragment = TagSearchFragment.newInstance(tag, true);
                        fragment.setForums(forums);
                        fragment.setExtraForums(exactForums);
                        fragment.setObjects(discussions);
                        activity.show(fragment);
                    }
                });
    }

    /** An empty box shows the explore page; any text shows the search pages. */
    @Override
    public void onSearchTextChanged(String text) {
        if (StringUtil.isEmpty(text)) {
            if (exploreFragment == null) exploreFragment = new ExploreFragment();
            if (activity.currentFragment != exploreFragment) activity.show(exploreFragment);
        } else {
            if (searchListFragment == null) searchListFragment = new SearchListFragment();
            if (activity.currentFragment != searchListFragment) activity.show(searchListFragment);
        }
    }

    /** Records the text as a recent search and searches it. */
    @Override
    public void submitSearch(String text) {
        if (StringUtil.isEmpty(text)) return;
        SearchHistory.add(activity, InterestTag.getTag(activity, text));
        searchKeyword(text);
    }

    /** Puts the keyword in the box and searches it at once. */
    @Override
    public void searchKeyword(String keyword) {
        if (!keyword.equals(activity.searchEditText.getText().toString())) {
            activity.searchEditText.setText(keyword);
            activity.searchEditText.setSelection(keyword.length());
        }
        activity.searchText = keyword;
        onSearchTextChanged(keyword);
        if (activity.currentFragment instanceof SearchListFragment) {
            ((SearchListFragment) activity.currentFragment).performSearch(keyword);
        }
    }
}
