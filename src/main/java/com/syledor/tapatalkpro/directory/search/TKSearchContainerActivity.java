package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.ics.search.ForumSearchRequest;
import com.syledor.tapatalkpro.ics.search.SearchResponseListener;
import com.syledor.tapatalkpro.ics.search.SearchResponseType;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The search screen, with a search box in its toolbar. With an empty box it shows the explore
 * page; typing shows the tabbed search pages (groups and discussions), searched 200 ms after the
 * last change; Enter records the text as a recent search. Started for feed settings' "add more"
 * ("isfromaddmore") or from a search link ("schemelink", "queryKeyword", "pushSearchType") it
 * hosts SearchFragment on the same box instead; started with a tag (EXTRA_TAG, by
 * SearchHistory.openSearch) it shows that tag's results.
 */
public class TKSearchContainerActivity extends BaseActivity {

    public static final String EXTRA_TAG = "search_interest";

    View searchView;
    EditText searchEditText;
    ImageButton clearIcon;
    String searchText = "";
    long lastTextChangeTime;
    SearchActivityHandler searchHandler;
    Fragment currentFragment;

    private ExploreFragment exploreFragment;
    private SearchListFragment searchListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_search_container);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        searchView = findViewById(R.id.search_box_collapsed);
        searchEditText = (EditText) findViewById(R.id.tk_search_edittext);
        clearIcon = (ImageButton) findViewById(R.id.tk_search_clear);
        searchHandler = new SearchActivityHandler(this);

        boolean fromAddMore = getIntent().getBooleanExtra("isfromaddmore", false);
        boolean fromScheme = getIntent().getBooleanExtra("schemelink", false);
        InterestTag tag = (InterestTag) getIntent().getSerializableExtra(EXTRA_TAG);
        if (fromAddMore || fromScheme) {
            showSearchFragment(fromAddMore, fromScheme);
            return;
        }
        if (tag != null) {
            searchEditText.setText(tag.getTagDisplay());
            showTagResults(tag);
        } else {
            clearIcon.setVisibility(View.GONE);
            exploreFragment = new ExploreFragment();
            show(exploreFragment);
        }
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnKeyListener(new SearchKeyListener(this));
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
    }

    /** SearchFragment works on this screen's search box and clear button. */
    private void showSearchFragment(boolean fromAddMore, boolean fromScheme) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromSearchActivity", true);
        args.putBoolean("isfromaddmore", fromAddMore);
        args.putBoolean("schemelink", fromScheme);
        args.putString("queryKeyword", getIntent().getStringExtra("queryKeyword"));
        args.putString("addmoretype", getIntent().getStringExtra("pushSearchType"));
        fragment.setArguments(args);
        fragment.searchEditText = searchEditText;
        fragment.clearButton = clearIcon;
        show(fragment);
    }

    /** Loads the tag's first page, then shows TagSearchFragment with it. */
    private void showTagResults(final InterestTag tag) {
        new ForumSearchRequest(this).search(tag.getTag(), 1, false, true, ForumSearchRequest.DEFAULT_SEARCH_TYPE,
                new SearchResponseListener() {
                    @Override
                    public void onResponse(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> exactForums,
                                           ArrayList<Object> discussions, SearchResponseType type, String keyword) {
                        if (isFinishing() || currentFragment != null) return;
                        TagSearchFragment fragment = TagSearchFragment.newInstance(tag, true);
                        fragment.setForums(forums);
                        fragment.setExtraForums(exactForums);
                        fragment.setObjects(discussions);
                        show(fragment);
                    }
                });
    }

    /** Replaces the page shown under the search box. */
    private void show(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitNowAllowingStateLoss();
    }

    /** An empty box shows the explore page; any text shows the search pages. */
    void onSearchTextChanged(String text) {
        if (StringUtil.isEmpty(text)) {
            if (exploreFragment == null) exploreFragment = new ExploreFragment();
            if (currentFragment != exploreFragment) show(exploreFragment);
        } else {
            if (searchListFragment == null) searchListFragment = new SearchListFragment();
            if (currentFragment != searchListFragment) show(searchListFragment);
        }
    }

    /** Records the text as a recent search and searches it. */
    void submitSearch(String text) {
        if (StringUtil.isEmpty(text)) return;
        SearchHistory.add(this, InterestTag.getTag(this, text));
        searchKeyword(text);
    }

    /** Puts the keyword in the box and searches it at once. */
    void searchKeyword(String keyword) {
        if (!keyword.equals(searchEditText.getText().toString())) {
            searchEditText.setText(keyword);
            searchEditText.setSelection(keyword.length());
        }
        searchText = keyword;
        onSearchTextChanged(keyword);
        if (currentFragment instanceof SearchListFragment) {
            ((SearchListFragment) currentFragment).performSearch(keyword);
        }
    }
}
