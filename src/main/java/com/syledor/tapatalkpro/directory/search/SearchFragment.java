/*
 * Runs a search screen that turns typed text into several independent lookups and shows their
 * results as expandable groups in one SearchForumAdapter. A keystroke passes through a delayed
 * Runnable, which updates keyword and then calls search() or, for empty text, shows recent
 * searches or default tags. search() can start tag suggestions, a background filter of followed
 * forums, a paged explore search and a paged forum search. Every asynchronous callback compares
 * its own query with the current keyword and drops the result if the user has typed on. The paging
 * fields (interestPage, forumPage, loading, loadingMore, noMoreTags) are reset by search() and
 * read by the endless-scroll listener. onCreateView must run before onActivityCreated, because the
 * latter wires the RecyclerView found there.
 */
package com.syledor.tapatalkpro.directory.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.action.InterestAction;
import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.action.TagSuggestionAction;
import com.syledor.tapatalkpro.action.TagSuggestionListener;
import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.action.explore.ForumSearchListener;
import com.syledor.tapatalkpro.activity.directory.ics.AccountEntryActivity;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.chat.ChatRoomChatActivity;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.ics.search.ForumSearchRequest;
import com.syledor.tapatalkpro.ics.search.SearchResponseListener;
import com.syledor.tapatalkpro.ics.search.SearchResponseType;
import com.syledor.tapatalkpro.manager.ChatRoomActions;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.ui.base.BaseListFragment;
import com.syledor.tapatalkpro.util.EndlessScrollListener;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.view.search.SearchBoxListener;
import com.syledor.tapatalkpro.view.search.SearchBoxView;
import com.syledor.tapatalkpro.view.search.SearchListener;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class SearchFragment extends BaseListFragment {
    BaseActivity activity;
    SearchBoxView searchBox;

    SearchForumAdapter adapter;
    RecyclerViewExpandableItemManager expandableManager;

    EditText searchEditText;
    ImageButton clearButton;

    private View rootView;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ExploreModelLoader forumAction;

    /**
     * Holds the recent searches currently on screen. It is replaced, not refilled, when recent
     * searches load, and it is the list sent when the "more interests" card (type 1) is opened.
     */
    ArrayList<InterestTag> interestTags = new ArrayList<InterestTag>();
    /**
     * Holds only the tags from the latest explore-search page, because each callback clears it
     * before adding. allResults, by contrast, accumulates across pages.
     */
    ArrayList<Object> tagResults = new ArrayList<Object>();
    /**
     * After an explore callback with forums, this field refers to the callback's own list object
     * rather than a copy, so a later forumResults.clear() empties that list.
     */
    ArrayList<TapatalkForum> forumResults = new ArrayList<TapatalkForum>();
    /**
     * Holds the tags and forums from every explore page loaded for the current listing, tags
     * before forums within each page. It is cleared only when a callback arrives while
     * interestPage is 1.
     */
    ArrayList<Object> allResults = new ArrayList<>();

    /**
     * Stays null until a startSearchThread worker assigns the followed-forum list, so
     * addFollowedForums needs that thread to have finished at least once.
     */
    ArrayList<TapatalkForum> forumList = null;
    InterestAction tagAction;
    /**
     * True while an explore request is in flight. The scroll listener loads the next default page
     * only when this is false, so one page is requested at a time.
     */
    boolean loading;

    String keyword = "";

    /**
     * Set when a forum-search page comes back with no discussions. It stops the scroll listener
     * from loading anything further until search() or showDefaultTags() clears it.
     */
    boolean noMoreTags = false;
    boolean loadingMore = false;

    /**
     * interestPage pages the explore search and advances only for the empty-keyword default
     * listing. forumPage pages the keyword forum search and advances after each matching response.
     */
    int interestPage = 1;
    int forumPage = 1;

    /**
     * Holds the time of the latest keystroke. Each delayed Runnable reads it to decide whether a
     * newer keystroke has superseded it.
     */
    long lastInputTime = 0; // debounce
    private boolean fromScheme = false;
    private boolean fromFeedTrend = false;

    boolean fromAddMore = false;
    boolean fromSearchActivity = false;
    /**
     * May become null from the arguments bundle. Every comparison puts the string constant first,
     * so null behaves as "no add-more mode" and selects the full search.
     */
    private String addMoreType = ""; // feedsetting_addmore_interests, feedsetting_addmore_forums, feedsetting_addmore_blogs
    /**
     * Serialises filterSubforums. Each call clears and refills a forum's sub-subforum list, and
     * overlapping startSearchThread workers can walk the same followed forums at once.
     */
    private final ReentrantLock subforumLock = new ReentrantLock();
    final ReentrantLock uiLock = new ReentrantLock();
    // get current screen size.
    private int[] screenSize;
    // get navigation bar height
    private int navigationBarHeight;
    // get status bar height
    private int statusBarHeight;

    private ActionBar actionBar;

    /**
     * Supplies the followed-forum list both to the background filter and to addFollowedForums.
     */
    FollowManager forumLoader = new FollowManager();

    /**
     * Appends the followed forums to forumList, which must already be non-null. It adds without
     * removing duplicates, so calling it twice lists each forum twice.
     */
    void addFollowedForums() {
        ArrayList<TapatalkForum> list = forumLoader.getFollowedForums(activity);
        forumList.addAll(list);
    }

    /**
     * Starts a fresh keyword search: it resets the paging flags, switches the adapter to search
     * groups and fires the lookups the current mode allows. For example, in
     * "feedsetting_addmore_interests" mode opened from add-more, only tag suggestions run. Both
     * the local filter and the remote searches are skipped there.
     */
    void search(String query) {
        loading = false;
        noMoreTags = false;

        interestPage = 1;
        forumPage = 1;

        adapter.showSearchGroups();
        if (!"feedsetting_addmore_forums".equals(addMoreType) && !"feedsetting_addmore_blogs".equals(addMoreType)) {
            new TagSuggestionAction(activity).fetchSuggestions(query, new TagSuggestionListener() {
                @Override
                public void onSuggestionsLoaded(String k, ArrayList<String> tags) {
                    // Drops empty suggestion lists and any response for an older query. If "ca" is
                    // answered after the user has typed "cat", keyword is "cat", so the "ca" tags
                    // are ignored.
                    if (tags == null || tags.size() == 0 || !keyword.equals(k)) return;

                    ArrayList<InterestTag> suggests = new ArrayList<InterestTag>();

                    // outside add-more mode only the first 3 suggestions are shown.
                    int end = fromAddMore ? tags.size() : Math.min(tags.size(), 3);

                    for (int i = 0; i < end; i++)
                        suggests.add(InterestTag.getTag(activity, tags.get(i)));

                    adapter.setSuggestedInterests(suggests);
                }
            });
        }

        // The followed-forum filter runs only outside add-more mode, so add-more screens never
        // show the "following" group.
        if (!fromAddMore) startSearchThread(query);

        if (!"feedsetting_addmore_interests".equals(addMoreType)) {
            // Both remote searches are skipped only in interests add-more mode. Forum and blog
            // add-more modes still run them, and loadMoreForums narrows the result type itself.
            loadSearchResults(query);
            // loadMoreForums reads the keyword field rather than query, so keyword must already
            // equal query, as it does in every caller shown.
            loadMoreForums();
        }
    }

    /**
     * Rebuilds the forum's sub-subforum list from its subscribed subforums whose name contains kw,
     * ignoring case, and returns whether any were added. For example, kw "pho" keeps "Photography"
     * but not "Video". With an empty kw every named subforum is added, so the result is true when
     * at least one has a name. On an exception the matches so far are returned, and finally still
     * releases the lock.
     */
    boolean filterSubforums(TapatalkForum forum, String kw) {

        boolean result = false;
        try {
            subforumLock.lock();
            // The list is cleared first so that matches from an earlier keyword do not stay in the
            // forum object.
            forum.getSubSubfora().clear();
            for (Subforum subforum : forum.getSubscribeSubForums()) {
                Subforum follow = FollowCache.getInstance().getSubforum(forum.getId(), subforum.getSubforumId());
                // Prefers the copy held in FollowCache when one exists, so the name tested and the
                // object added reflect the cached follow state.
                subforum = follow == null ? subforum : follow;
                // Subforums without a name are skipped entirely, even when kw is empty.
                if (StringUtil.isEmpty(subforum.getName())) {
                    continue;
                }

                if (StringUtil.isEmpty(kw) || subforum.getName().toLowerCase().contains(kw.toLowerCase())) {
                    result = true;
                    forum.addSubForum(subforum);
                }
            }
        }  catch (Exception e) {
            return result;
        } finally {
            subforumLock.unlock();
        }
        return result;
    }

    /**
     * Filters the followed forums off the UI thread and posts the matches to the adapter. A forum
     * is kept when it has a name and either q is empty, a subforum matched, or its name contains q
     * ignoring case. For example, q "fish" keeps "Fishing Club" by name. A new thread starts on
     * every call, and only the thread whose q still equals keyword reaches the adapter.
     */
    void startSearchThread(final String q) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<TapatalkForum> followed = forumLoader.getFollowedForums(activity);
                // Publishes the freshly loaded list to forumList from the worker thread. This is
                // the only place shown that assigns it.
                forumList = followed;
                final ArrayList<TapatalkForum> matches = new ArrayList<TapatalkForum>();
                for (TapatalkForum forum : followed) {
                    // Called for every forum before the name test so that each forum's
                    // sub-subforum list is refreshed for this query, including forums that then
                    // match by name.
                    boolean subforumMatch = filterSubforums(forum, q);
                    if (!StringUtil.isEmpty(forum.getName()) && (StringUtil.isEmpty(q) || subforumMatch
                            || forum.getName().toLowerCase().contains(q.toLowerCase()))) {
                        matches.add(forum);
                    }
                }
                // The adapter is touched only on the UI thread. The keyword check throws away
                // matches for a query the user has already replaced.
                if (activity != null) activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null && keyword.equals(q)) adapter.setFollowingForums(matches);
                    }
                });
            }
        }).start();
    }

    /**
     * Requests one explore page for q at interestPage and merges the answer into allResults,
     * tagResults and forumResults before handing allResults to the adapter. Page 1 clears
     * allResults first. Later default pages append to it, so scrolling grows the list: page 1 with
     * 4 tags and 10 forums followed by page 2 with 10 forums gives 24 items.
     */
    void loadSearchResults(final String q) {
        // forumAction is created in onActivityCreated, so any call before that does nothing and
        // leaves loading false.
        if (forumAction == null) return;

        loading = true;

        forumAction.search(q, 0, 0, "all", interestPage, new ForumSearchListener() {
            @Override
            public void onSearchResult(ArrayList<?> tags, ArrayList<TapatalkForum> forums, String query) {

                // A response for a query other than the current keyword is ignored before any
                // state changes, so loading also stays true until a matching response arrives.
                if (keyword != null && !keyword.equals(query)) {
                    return;
                }

                if (interestPage == 1) {
                    allResults.clear();
                }

                boolean hasTag = false;
                if (tags != null && tags.size() > 0) {
                    hasTag = true;
                    allResults.addAll(tags);
                    tagResults.clear();
                    tagResults.addAll(tags);
                    adapter.setForumBlogChatroomItems(allResults);
                }

                boolean hasForum = false;
                if (forums != null && forums.size() > 0) {
                    hasForum = true;
                    allResults.addAll(forums);
                    forumResults = forums;
                    adapter.setForumBlogChatroomItems(allResults);
                }

                // Only the empty-keyword default listing pages forward. For a keyword search
                // interestPage stays 1, so each matching response replaces allResults instead of
                // appending.
                if (StringUtil.isEmpty(keyword)) {
                    interestPage++;
                }

                loading = false;

                // Search analytics are sent only for real terms, with Results true when either
                // tags or forums came back.
                if (!StringUtil.isEmpty(keyword)) {
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("SearchTerm", keyword);
                    data.put("Results", hasForum || hasTag);
                    TapatalkTracker.getInstance().trackEvent("Explore_Search Entry View: Terms", data, TapatalkTracker.TrackerType.ALL);
                }
            }
        });
    }

    // get current navigation bar height.
    private int getNavigationBarHeight() {
        // A missing platform dimension makes getIdentifier return 0 and getDimensionPixelSize
        // throw NotFoundException, which is caught, so the result falls back to 0.
        int result = 0;
        try{
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(resourceId);
        } catch(Resources.NotFoundException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows the no-keyword listing: the saved searches when not in add-more mode, then the explore
     * page at the current interestPage for an empty query.
     */
    void showDefaultTags() {
        // Clears the end-of-list flag so that scrolling can again page the default listing.
        noMoreTags = false;
        adapter.showForumSearchGroups();

        if (!fromAddMore) {
            ArrayList<InterestTag> savedSearches = InterestStore.getSavedInterests(activity);
            adapter.setSavedSearches(savedSearches);
        }

        loadSearchResults("");
    }

    /**
     * Requests the next page of the keyword forum search. The page number comes from forumPage and
     * the result type from addMoreType: "feedsetting_addmore_forums" maps to TYPE_FORUM,
     * "feedsetting_addmore_blogs" to TYPE_BLOG, and anything else to TYPE_ALL.
     */
    public void loadMoreForums() {

        // Nothing is fetched in interests add-more mode or with an empty keyword, because the
        // forum search needs a term.
        if ("feedsetting_addmore_interests".equals(addMoreType) || StringUtil.isEmpty(keyword)) {
            return;
        }

        int type = ForumSearchRequest.TYPE_ALL;
        if ("feedsetting_addmore_forums".equals(addMoreType)) {
            type = ForumSearchRequest.TYPE_FORUM;
        } else if ("feedsetting_addmore_blogs".equals(addMoreType)) {
            type = ForumSearchRequest.TYPE_BLOG;
        }

        // Marks a page as in flight so that the scroll listener does not request the same page
        // again before this response arrives.
        loadingMore = true;
        new ForumSearchRequest(activity).search(keyword, forumPage, false, false, type, new SearchResponseListener() {
            @Override
            public void onResponse(ArrayList<TapatalkForum> result, ArrayList<TapatalkForum> exactResult, ArrayList<Object> allResult, SearchResponseType type, String kw) {
                // Only a response for the current keyword changes the adapter. If the user has
                // cleared the box, the response is dropped and loadingMore is released so that
                // default paging can resume.
                if (keyword.equals(kw)) {
                    if (adapter != null) {
                        adapter.setQuery(keyword);
                    }

                    // The first page replaces the forum list in the adapter, and later pages
                    // append. Without this, results from an earlier keyword would stay above the
                    // new ones.
                    if (forumPage == 1) {
                        adapter.getForumList().clear();
                    }
                    adapter.addForums(result);
                    loadingMore = false;
                    // A page with no discussions ends paging: the loading row is removed and
                    // noMoreTags blocks further scroll loads.
                    if (allResult != null && allResult.size() != 0) {
                        adapter.addDiscussions(allResult);
                    } else {
                        adapter.removeLoadingGroup();
                        noMoreTags = true;
                    }
                    // Advances only after a matching response, so a dropped stale response does
                    // not skip a page.
                    forumPage++;
                } else if (StringUtil.isEmpty(keyword)) {
                    loadingMore = false;
                }
            }
        });
    }

    public String getKeyword() {
        return keyword;
    }

    // Opens the full result list of one section.
    void openMoreResults(String channel, ArrayList<?> list) {
        // The current keyword travels as an InterestTag next to the section's list, and channel
        // tells the opened activity which section the list belongs to.
        InterestTag tag = InterestTag.getTag(activity, keyword);
        Intent intent = new Intent();
        intent.putExtra("channel", channel);
        intent.putExtra("search_interest", tag);
        intent.putExtra("data_list", list);
        intent.setClass(activity, SearchMoreItemResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (BaseActivity) getActivity();

        // get the screen size
        screenSize = activity == null ? new int[]{1080, 1080} : StringUtil.getScreenSize(activity);
        // get current screen navigation bar height.
        navigationBarHeight = getNavigationBarHeight();
        // get status bar height.
        Resources resources = activity.getResources();
        // Looks up the platform status-bar height by name. Unlike getNavigationBarHeight, there is
        // no catch here, so a missing resource throws.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + statusBarHeight);

        // Requires the arguments bundle to be present. Only queryKeyword is normalised: a null
        // keyword becomes "", so later keyword.equals calls cannot fail.
        Bundle bundle = getArguments();
        addMoreType = bundle.getString("addmoretype");
        fromAddMore = bundle.getBoolean("isfromaddmore", false);
        fromScheme = bundle.getBoolean("schemelink", false);
        fromFeedTrend = bundle.getBoolean("forumfeedtrend", false);
        keyword = bundle.getString("queryKeyword");
        fromSearchActivity = bundle.getBoolean("isFromSearchActivity", false);

        if (keyword == null) keyword = "";

        actionBar = activity.getSupportActionBar();

        interestPage = 1;
        forumPage = 1;

        // The explore loader is told whether this is an add-more screen, and interestPage and
        // forumPage start at 1 before the first request.
        forumAction = new ExploreModelLoader(activity, fromAddMore);
        tagAction = new InterestAction(activity);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);


        // A null saved state makes the expandable manager start with its default group expansion.
        expandableManager = new RecyclerViewExpandableItemManager(null);
        adapter = new SearchForumAdapter(activity, expandableManager);



        // recyclerView was found in onCreateView, which the fragment lifecycle calls before
        // onActivityCreated.
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView gets the wrapped adapter, not SearchForumAdapter itself. The wrapper
        // turns flat positions into group and child positions, which the later
        // notifyGroupItemRemoved and notifyChildItemRemoved calls rely on.
        RecyclerView.Adapter mWrappedAdapter = this.expandableManager.createWrappedAdapter(adapter);
        recyclerView.setAdapter(mWrappedAdapter);

        expandableManager.attachRecyclerView(recyclerView);



        // Add-more screens hide the suggestion rows, matching search(), which there lists every
        // suggestion instead of three.
        adapter.setHideSuggestions(fromAddMore);

        // Two input setups exist. Inside AccountEntryActivity, unless opened from the search
        // activity, the SearchBoxView drives the search. Otherwise the plain EditText and its
        // clear button do.
        if (!fromSearchActivity && activity instanceof AccountEntryActivity) {
            searchBox.setSearchBoxListener(new SearchBoxListener() {
                @Override
                public void afterTextChanged(final Editable editable) {
                    final String inputText = String.valueOf(editable);
                    // Each keystroke stamps the time and posts its own Runnable. A Runnable
                    // proceeds only if no key arrived in the last 200 ms. With keys at t=0 and
                    // t=150, the first Runnable runs at 300, sees 150 ms and returns. The second
                    // runs at 450, sees 300 ms and searches.
                    lastInputTime = System.currentTimeMillis();
                    // debounce at 300ms
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (System.currentTimeMillis() - lastInputTime < 200)
                                return;

                            // Re-typing the same text, or a second surviving Runnable for the same
                            // text, does nothing, so no duplicate requests are sent.
                            if (keyword != null && keyword.equals(inputText))
                                return;

                            // keyword is updated before any request is sent, because every
                            // callback compares its query against this field.
                            keyword = inputText;
                            if (adapter != null)
                                adapter.setQuery(keyword);
                            if (adapter != null)
                                adapter.clearGroups();

                            interestTags.clear();
                            tagResults.clear();
                            forumResults.clear();

                            // Empty text shows the default tags in add-more mode. Otherwise it
                            // shows recent searches plus all followed forums, since an empty query
                            // matches every named forum.
                            if (StringUtil.isEmpty(inputText)) {
                                if (fromAddMore) {
                                    showDefaultTags();
                                } else {
                                    // interestTags is replaced by the loaded history, which the
                                    // "more interests" card and the long-press delete later use.
                                    interestTags = SearchHistory.getRecentSearches(activity);
                                    adapter.showRecentSearchGroups();
                                    adapter.setRecentSearches(interestTags);
                                    startSearchThread("");
                                }
                            } else {
                                search(inputText);
                            }
                        }
                    }, 300);
                }
            });

            searchBox.getSearchEditText().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Touching an empty box shows the history and followed forums immediately,
                    // without waiting for a keystroke. It returns false so the touch still focuses
                    // the field and places the cursor.
                    if (isVisible() && !fromAddMore && StringUtil.isEmpty(getKeyword())) {
                        if (adapter != null) adapter.clearGroups();

                        interestTags.clear();
                        tagResults.clear();
                        forumResults.clear();

                        interestTags = SearchHistory.getRecentSearches(activity);
                        adapter.showRecentSearchGroups();
                        adapter.setRecentSearches(interestTags);
                        startSearchThread("");
                    }
                    return false;
                }
            });

            searchBox.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard search action opens a full search for non-empty text and
                    // consumes the event. Empty text returns false and leaves the default
                    // handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // hide soft input keyboard.
                        StringUtil.hideKeyboard(activity, searchBox);
                        String keyworld = searchBox.getSearchEditText().getText().toString();
                        if (!StringUtil.isEmpty(keyworld)) {
                            SearchHistory.openSearch(activity, InterestTag.getTag(activity, keyworld), 0);
                            return true;
                        }
                    }
                    return false;
                }
            });

            searchBox.setSearchListener(new SearchListener() {
                @Override
                public void onReset() {
                    searchBox.setExpandedText("");
                }
            });
        }else {

            clearButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing the text fires the TextWatcher below with an empty string, which
                    // after the delay shows the history or the default tags.
                    searchEditText.setText("");
                }
            });

            searchEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is handled, so Enter or Search opens one search instead of
                    // one per key-down and key-up. Back closes the whole activity rather than only
                    // this fragment.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH))) {
                        //hide keyboard
                        StringUtil.hideKeyboard(activity, searchEditText);
                        String keyworld = searchEditText.getText().toString();
                        if (!StringUtil.isEmpty(keyworld)) {
                            SearchHistory.openSearch(activity, InterestTag.getTag(activity, keyworld), 0);
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.finish();
                        return true;
                    }
                    return false;
                }
            });

            // The field takes focus at once so the user can type without tapping it first.
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    final String inputText = String.valueOf(s);

                    lastInputTime = System.currentTimeMillis();

                    // debounce at 300ms
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (System.currentTimeMillis() - lastInputTime < 200)
                                return;

                            if (keyword != null && keyword.equals(inputText))
                                return;

                            keyword = inputText;
                            if (adapter != null)
                                adapter.setQuery(keyword);
                            if (adapter != null)
                                adapter.clearGroups();

                            interestTags.clear();
                            tagResults.clear();
                            forumResults.clear();

                            if (StringUtil.isEmpty(inputText)) {
                                // The clear button is shown only while there is text to clear, and
                                // this is kept in step inside the same delayed Runnable that runs
                                // the search.
                                clearButton.setVisibility(View.INVISIBLE);
                                if (fromAddMore) {
                                    showDefaultTags();
                                } else {
                                    interestTags = SearchHistory.getRecentSearches(activity);
                                    adapter.showRecentSearchGroups();
                                    adapter.setRecentSearches(interestTags);
                                    startSearchThread("");
                                }
                            } else {
                                clearButton.setVisibility(View.VISIBLE);
                                search(inputText);
                            }
                        }
                    }, 300);
                }
            });

            searchEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {


                    // Mirrors the SearchBoxView touch handler, but reads the EditText's text
                    // instead of keyword, so it reacts to what is on screen even before the
                    // debounce has updated keyword.
                    if (!fromAddMore && StringUtil.isEmpty(searchEditText.getText().toString())) {
                            if (adapter != null) adapter.clearGroups();

                            interestTags.clear();
                            tagResults.clear();
                            forumResults.clear();

                            interestTags = SearchHistory.getRecentSearches(activity);
                            adapter.showRecentSearchGroups();
                            adapter.setRecentSearches(interestTags);
                            startSearchThread("");
                    }
                    return false;
                }
            });
        }

        if (adapter != null) {
            // The int passed to each callback is the adapter's item or group view type, and each
            // case below is keyed to those numbers.
            adapter.setListener(new CardActionListener() {
                @Override
                public void onMoreClick(int type) {
                    // Maps each "more" card to a channel and the field it sends: 1 sends
                    // interestTags, 2 or 5 sends tagResults, 3 or 6 sends forumResults, and 19
                    // sends allResults. Any other type does nothing.
                    switch (type) {
                        case 1:
                            openMoreResults("more_interests", interestTags);
                            break;
                        case 2:
                        case 5:
                            openMoreResults("more_forums", tagResults);
                            break;
                        case 3:
                        case 6:
                            openMoreResults("more_blogs", forumResults);
                            break;
                        case 19:
                            openMoreResults("more_forum_or_blog_or_chatroom", allResults);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onClearHistory(int type) {
                    // Clears the stored history and then removes group 0, which holds the recent
                    // searches when history is on screen. The expandable manager is told about the
                    // removal so the rows animate out.
                    SearchHistory.clearHistory(activity);
                    interestTags.clear();
                    if (adapter.getGroup(0) != null && adapter.getGroups().size() > 0) {
                        adapter.getGroups().remove(0);
                        expandableManager.notifyGroupItemRemoved(0);
                    }
                }

                @Override
                public void onFollowClick(Object obj, ImageView ib, int followStatus, final int type) {
                    // For a forum, the follow toggle is delegated to ForumFollowHelper. Type 7
                    // uses the card icons, and site type 3 is tracked as "Blog" instead of
                    // "Forum". Types 2 and 3 are tracked as the search entry view, all others as
                    // the results view.
                    if (obj instanceof TapatalkForum) {
                        TapatalkForum forum = (TapatalkForum) obj;
                        if (forum != null) {
                            forum.setChannel("search");
                            ForumFollowHelper helper = new ForumFollowHelper(activity, false);
                            if (type == 7) {
                                helper.setIconResources(R.drawable.cardview_followicon, R.drawable.cardview_followedicon);
                            }

                            String categoryFollow = "Forum";
                            if (forum.getSiteType() == 3)
                                categoryFollow = "Blog";
                            if (3 == type || 2 == type){
                                helper.setTrackingInfo("SearchEntryView", categoryFollow,
                                        categoryFollow, -1);
                            } else {
                                helper.setTrackingInfo("Search Results View: Follow",
                                        categoryFollow, categoryFollow, -1);
                            }

                            helper.toggleFollowWithIcon(forum, ib);

                            // Refreshes every row so that other rows showing the same forum pick
                            // up the new follow state.
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                        }
                    } else {
                        // Any object that is not a forum is cast to ChatRoomListBean. A joined
                        // room is left, otherwise it is joined, and the icon is set to match. The
                        // local BThread, when one exists, stores inRoom as true after a join and
                        // false after a leave.
                        ChatRoomListBean bean = (ChatRoomListBean) obj;
                        if (bean != null) {
                            BThread cRoom = DaoCore.fetchEntityWithEntityID(BThread.class, bean.getRoomId());
                            Boolean isFollow = true;
                            if (ChatRoomManager.getInstance().isJoined(bean.getRoomId())) {
                                isFollow = false;
                                ib.setImageResource(R.drawable.search_follow);
                                ChatRoomActions.leaveRoom(bean);
                            } else {
                                ChatRoomActions.joinRoom(activity, bean);
                                ib.setImageResource(R.drawable.search_following);
                            }
                            if (cRoom != null) {
                                cRoom.setInRoom(isFollow);
                                DaoCore.updateEntity(cRoom);
                            }
                        }
                    }
                }

                @Override
                public void onItemLongClick(final int section, final int position) {
                    // Long press offers a dialog only for InterestTag rows. Type 10 (a recent
                    // search) offers save and delete, and type 21 (a followed interest) offers
                    // delete only. The id in the click handler is the index into dialogArray.
                    final Object obj = adapter.getGroup(section).getItems().get(position);
                    int type = adapter.getChildItemViewType(section, position);
                    if (type == 10 && obj != null && obj instanceof InterestTag) {
                        CharSequence[] dialogArray = new CharSequence[]{getString(R.string.dlg_save_button), getString(R.string.delete)};
                        new AlertDialog.Builder(activity).setItems(dialogArray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (id == 0) {
                                    InterestAction interestAction = new InterestAction(activity);
                                    // Saving stores and follows the tag only when it is not stored
                                    // yet, so a second save sends no duplicate follow.
                                    if (!InterestStore.contains(activity, (InterestTag) obj)) {
                                        InterestStore.add(activity, (InterestTag) obj);
                                        interestAction.follow((InterestTag) obj);
                                    }
                                } else if (id == 1) {
                                    InterestTag tag = (InterestTag) obj;

                                    // Delete removes the tag from the in-memory list, the stored
                                    // history and the adapter, so all three stay in agreement.
                                    if (!StringUtil.isEmptyList(interestTags) && interestTags.contains(tag)) {
                                        interestTags.remove(tag);
                                    }

                                    SearchHistory.remove(activity, tag);
                                    adapter.removeInterestItem((InterestTag) obj, section, position);
                                }
                            }
                        }).show();
                    } else if (type == 21 && obj != null && obj instanceof InterestTag) {
                        CharSequence[] dialogArray = new CharSequence[]{getString(R.string.delete)};
                        new AlertDialog.Builder(activity).setItems(dialogArray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (id == 0) {
                                    InterestAction interestAction = new InterestAction(activity);
                                    // Unfollowing removes the interest on the server side through
                                    // InterestAction and from the local InterestStore, and then
                                    // drops the row from the adapter.
                                    interestAction.unfollowInterest(((InterestTag) obj).getTag());
                                    InterestStore.remove(activity, (InterestTag) obj);
                                    expandableManager.notifyChildItemRemoved(section, position);
                                    adapter.removeFollowedInterest((InterestTag) obj);
                                }
                            }
                        }).show();
                    }
                }

                @Override
                public void onInterestFollowClick(Object obj) {
                    if (obj instanceof InterestTag) {


                        InterestTag tag = (InterestTag) obj;

                        if (tagAction == null || tag == null) return;
                        TapatalkTracker.getInstance().trackAction("SearchEntryView", "Interest", TapatalkTracker.TrackerType.ALL);
                        if (InterestStore.contains(activity, tag)) {
                            InterestStore.remove(activity, tag);
                            tagAction.unfollowInterest(tag.getTag());
                        } else {
                            InterestStore.add(activity, tag);
                            tagAction.follow(tag);
                        }

                        if (adapter != null)
                            adapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onItemClick(Object obj, int type) {
                    // Taps first drop focus and the keyboard from the plain EditText, when one is
                    // present, so the opened screen or updated list is not covered.
                    if (searchEditText != null) {
                        searchEditText.clearFocus();
                        StringUtil.hideKeyboard(activity, searchEditText);
                    }

                    if (type == 5) {
                        TapatalkTracker.getInstance().trackClick("Forums", TapatalkTracker.TrackerType.ALL);
                    } else if (type == 6) {
                        TapatalkTracker.getInstance().trackClick("Blog", TapatalkTracker.TrackerType.ALL);
                    } else if (type == 8 || type == 9) {
                        TapatalkTracker.getInstance().trackClick("Posts", TapatalkTracker.TrackerType.ALL);
                    }

                    // Tag rows do not open anything directly. They put the tag text into the input
                    // instead. For the plain EditText, setText fires the TextWatcher above, so the
                    // tag becomes the new query after the delay.
                    switch (type) {
                        case 1:
                        case 4:
                        case 10:
                        case 13:
                        case 21:
                            InterestTag tag;
                            if (obj instanceof InterestTag) {
                                tag = (InterestTag) obj;

                                if (fromSearchActivity) {
                                    searchEditText.setText(tag.getTagDisplay());
                                }else {
                                    searchBox.setExpandedText(tag.getTagDisplay());
                                }
                            }
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 12:
                        case 18:
                            if (obj instanceof TapatalkForum) {
                                // The tapped forum is passed through getForumFromAccount before
                                // opening, and its channel is set to "search" for the forum
                                // screen.
                                TapatalkForum forum = TapatalkForum.getForumFromAccount(activity, (TapatalkForum) obj);
                                forum.setChannel("search");
                                forum.openTapatalkForum(activity);
                            } else if (obj instanceof ChatRoomListBean) {
                                TapatalkTracker.getInstance().logEvent("search_chat_clicked");
                                ChatRoomListBean chatRoomListBean = (ChatRoomListBean) obj;
                                // A chat room result opens the chat screen with the BThread
                                // obtained for that room.
                                BThread bThread = ChatRoomActions.getThread(chatRoomListBean);
                                Intent intent = new Intent(activity, ChatRoomChatActivity.class);
                                intent.putExtra("bthread", bThread);
                                startActivity(intent);
                            }
                            break;
                        case 8:
                            if (obj instanceof Topic) {
                                Topic topic = (Topic) obj;
                                // The last argument is true when the topic carries a post id, so
                                // the opener can target that post.
                                ReplyLauncher.openTopic(activity, topic, "search",
                                        !StringUtil.isEmpty(topic.getPostId()));
                            }
                            break;

                        case 9:
                            if (obj instanceof BlogListItem) {
                                BlogListItem blogListItem = (BlogListItem) obj;
                                // A blog item opens with the forum found in the adapter by the
                                // item's forum id.
                                blogListItem.openBlog(activity, adapter.findForum(blogListItem.getTapatalkForumId()));
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                StringUtil.hideKeyboard(activity, searchEditText);

                // One flag blocks both paths. Once noMoreTags is set, neither the default list nor
                // forum results load further pages until a new search or the default list resets it.
                if (noMoreTags || loadingMore) {
                    return;
                }

                // With no keyword and no explore request in flight, the next default explore page
                // is loaded. In every other case the next keyword forum page is requested, and
                // loadMoreForums itself returns when the keyword is empty.
                if (StringUtil.isEmpty(keyword) && !loading) {
                    loadSearchResults(keyword);
                } else {
                    loadMoreForums();
                }
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                StringUtil.hideKeyboard(activity, searchEditText);
                // Asking the parent not to intercept keeps vertical drags inside the list.
                // Returning false lets the RecyclerView still handle the touch normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Scheme links and feed-trend entries arrive with a keyword from the arguments, which is
        // filled into the box and searched at once. Every other entry starts from the default
        // listing.
        if (fromScheme || fromFeedTrend) {
            searchEditText.setText(keyword);
            search(keyword);
        } else {
            showDefaultTags();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (activity instanceof AccountEntryActivity) {
            // size the list to the screen height minus status bar and search box.
            Configuration configuration = activity.getResources().getConfiguration();
            boolean portraitOrientation = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;

            if (portraitOrientation) {
                if (recyclerView != null) {
                    int height = (int) (screenSize[0] - statusBarHeight -
                            activity.getResources().getDimension(R.dimen.search_view_layout_height));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    recyclerView.setLayoutParams(layoutParams);
                }
            } else {
                if (recyclerView != null) {
                    int height = (int) (screenSize[1] - statusBarHeight -
                            activity.getResources().getDimension(R.dimen.search_view_layout_height));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The RecyclerView is looked up here and kept for onActivityCreated, which attaches the
        // adapter and listeners to it.
        rootView = inflater.inflate(R.layout.search_list_fragment_layout, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.search_list_rv);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return, so follow and join states changed on another screen show
        // current values.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
