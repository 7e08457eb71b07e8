package com.syledor.tapatalkpro.directory.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The search screen, with a search box in its toolbar ("queryKeyword", "pushSearchType",
 * "schemelink", "isfromaddmore", or a tag in EXTRA_TAG). Which page shows, and what typing does,
 * is decided by its SearchScreenPages, which is looked up by name: the pages lead to the forum and
 * home screens, and the screen itself is started from settings that build without them.
 */
public class TKSearchContainerActivity extends BaseActivity {

    public static final String EXTRA_TAG = "search_interest";
    static final String PAGES_CLASS = "com.syledor.tapatalkpro.directory.search.SearchScreenPages";

    /** What the screen's pages do with the search box. */
    interface Pages {
        void onCreate(Bundle savedInstanceState);

        void onSearchTextChanged(String text);

        void submitSearch(String text);

        void searchKeyword(String keyword);
    }

    View searchView;
    EditText searchEditText;
    ImageButton clearIcon;
    String searchText = "";
    long lastTextChangeTime;
    Handler searchHandler;
    Fragment currentFragment;
    Pages pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_search_container);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        searchView = findViewById(R.id.search_box_collapsed);
        searchEditText = (EditText) findViewById(R.id.tk_search_edittext);
        clearIcon = (ImageButton) findViewById(R.id.tk_search_clear);
        try {
            pages = (Pages) Class.forName(PAGES_CLASS).getDeclaredConstructor(TKSearchContainerActivity.class)
                    .newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("the search pages are not built", e);
        }
        pages.onCreate(savedInstanceState);
    }

    /** Replaces the page shown under the search box. */
    void show(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitNow();
    }

    void onSearchTextChanged(String text) {
        pages.onSearchTextChanged(text);
    }

    void submitSearch(String text) {
        pages.submitSearch(text);
    }

    void searchKeyword(String keyword) {
        pages.searchKeyword(keyword);
    }
}
