/*
 * Shows results for one interest tag. A first page of forums, cached forums and discussions comes
 * in through the setters, or from saved state, and further pages are fetched as the list scrolls.
 * onActivityCreated builds an expandable adapter and fills it the same way loadMore's response
 * handler does, then moves page past the first. The scroll listener then calls loadMore for later
 * pages, gated by the loading and noMoreResults flags. onResume refreshes followed forums and
 * interests so follow icons redraw.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.ics.search.ForumSearchRequest;
import com.syledor.tapatalkpro.ics.search.SearchResponseListener;
import com.syledor.tapatalkpro.ics.search.SearchResponseType;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.view.TapatalkTipView;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class TagSearchFragment
        extends BaseFragment
{
    @Nullable
    private LinearLayout searchResultLayout;
    
    @Nullable
    private RecyclerView recyclerView;
    
    @Nullable
    private LinearLayout noResultView;
    
    @Nullable
    TapatalkTipView tipView;
    
    Activity activity;
    
    SearchForumAdapter resultAdapter;
    
    LinearLayoutManager layoutManager;
    
    private RecyclerViewExpandableItemManager expandableManager;
    
    private RecyclerView.Adapter wrappedAdapter;
    
    /**
     * True while a loadMore request is pending; the scroll listener skips loading while it is set,
     * so one request runs at a time.
     */
    boolean loading = false;
    
    /**
     * Set when a page comes back without discussions; nothing in this class clears it, so
     * scrolling loads nothing further afterwards.
     */
    boolean noMoreResults = false;
    
    /**
     * Next page to request: 2 after onActivityCreated shows the first page, and one more after
     * each loadMore response.
     */
    int page = 1;
    
    @Nullable
    private InterestTag interestTag = null;
    
    /**
     * First-page forums given through setForums; they are also saved and restored with the
     * instance state.
     */
    private ArrayList<TapatalkForum> forums;
    
    private ArrayList<TapatalkForum> extraForums;
    
    /**
     * First-page discussions; a null or empty list marks the results as finished.
     */
    private ArrayList<Object> objects;
    
    private boolean trackSearch = false;
    
    /**
     * The tracking flag lives only in a field; the tag and the first page are kept in the saved
     * state, so a restored fragment shows them again without tracking them twice.
     */
    public static TagSearchFragment newInstance(@Nullable InterestTag tag, boolean trackSearch)
    {
        TagSearchFragment fragment = new TagSearchFragment();
        fragment.interestTag = tag;
        fragment.trackSearch = trackSearch;
        return fragment;
    }
    
    /**
     * Sends one event with the tag and whether discussions were found, and only when tracking was
     * asked for and the tag text is non-empty.
     */
    private void trackSearchTerms(boolean result)
    {
        if ((trackSearch) && (interestTag != null) && (!StringUtil.isEmpty(interestTag.getTag())))
        {
            HashMap<String, Object> params = new HashMap<>();
            params.put("GoogleSearchTerm", interestTag.getTag());
            params.put("Results", result);
            TapatalkTracker.getInstance().trackEvent("Explore_Search Entry View: Terms", params, TapatalkTracker.TrackerType.ALL);
        }
    }
    
    /**
     * Zero adapter groups hides the list and shows the no-result view; any group shows the list.
     * It needs the views found in onCreateView.
     */
    final void updateEmptyView()
    {
        if (resultAdapter.getGroups().size() == 0)
        {
            recyclerView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
        }
    }
    
    public final void setObjects(ArrayList<Object> objects)
    {
        this.objects = objects;
    }
    
    /**
     * Fetches the current page for the tag's text, so interestTag must be set before the list can
     * scroll to its end.
     */
    public final void loadMore()
    {
        // Set before the request so scroll events during the request do not start a second one.
        loading = true;
        new ForumSearchRequest(activity)
                .search(interestTag.getTag(), page, false, true, ForumSearchRequest.DEFAULT_SEARCH_TYPE, new SearchResponseListener()
                {
                    @Override
                    public final void onResponse(ArrayList<TapatalkForum> forums, ArrayList<TapatalkForum> extraForums, ArrayList<Object> discussions, final SearchResponseType partialType, String searchString)
                    {
                        loading = false;
                        // Page 1 replaces the forum list; later pages append to it.
                        if (page == 1) {resultAdapter.getForumList().clear();}
                        resultAdapter.addForums(forums);
                        boolean dataExist = false;
                        // A page with discussions adds them; an empty or null one ends paging.
                        if (discussions != null && discussions.size() != 0)
                        {
                            resultAdapter.addDiscussions(discussions);
                            dataExist = true;
                        }
                        else
                        {
                            // On page 1 the empty discussion group is removed as well; the loading
                            // row goes on any page without discussions.
                            if (page == 1) {resultAdapter.removeDiscussionGroup();}
                            resultAdapter.removeLoadingGroup();
                            noMoreResults = true;
                        }
                        // Cached forums are added after every response, whether or not discussions
                        // came back.
                        resultAdapter.addCachedForums(extraForums);
                        // Tracking happens once, for the first page only.
                        if (page == 1)
                        {
                            trackSearchTerms(dataExist);
                        }
                        // The counter advances only after a response; after page 2 returns, the
                        // next request asks for page 3.
                        page++;
                        updateEmptyView();
                    }
                });
    }
    
    public final void setExtraForums(ArrayList<TapatalkForum> extraForums)
    {
        this.extraForums = extraForums;
    }
    
    public final void setForums(ArrayList<TapatalkForum> forums)
    {
        this.forums = forums;
    }
    
    /**
     * Saves the tag and the first-page lists under the keys that onActivityCreated reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("interest_tag", interestTag);
        outState.putSerializable("forums", forums);
        outState.putSerializable("extra_forums", extraForums);
        outState.putSerializable("objects", objects);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // A recreated fragment starts with empty fields, so the tag and first-page lists come back
        // from the bundle.
        if (savedInstanceState != null)
        {
            interestTag = (InterestTag) savedInstanceState.getSerializable("interest_tag");
            forums = (ArrayList<TapatalkForum>) savedInstanceState.getSerializable("forums");
            extraForums = (ArrayList<TapatalkForum>) savedInstanceState.getSerializable("extra_forums");
            objects = (ArrayList<Object>) savedInstanceState.getSerializable("objects");
        }
        final SharedPreferences preferences = PreferenceUtil.getPreferences(activity);
        // The preference defaults to true, so the tip shows until the user closes it once.
        if (!preferences.getBoolean("show_tip_for_searchtagresult", true))
        {
            tipView.setVisibility(View.GONE);
        }
        else
        {
            tipView.setVisibility(View.VISIBLE);
            tipView.setMessageText(activity.getString(R.string.tip_message_for_search_result));
            tipView.setIcon(ThemeUtil.getThemedResource(activity, R.drawable.tips_follow, R.drawable.tips_follow_dark));
            tipView.setCloseClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    tipView.setVisibility(View.GONE);
                    // Storing false hides the tip on every later creation; apply writes the change
                    // in the background.
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putBoolean("show_tip_for_searchtagresult", false);
                    editor.apply();
                }
            });
        }
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // The expandable manager must exist before the adapter, which is built with it; the list
        // gets the manager's wrapped adapter, not resultAdapter itself.
        expandableManager = new RecyclerViewExpandableItemManager(null);
        
        resultAdapter = new SearchForumAdapter(activity, expandableManager);
        // Without a tag the adapter gets no query.
        if (interestTag != null)
        {
            resultAdapter.setQuery(interestTag.getTag());
        }
        recyclerView.setLayoutManager(layoutManager);
        wrappedAdapter = expandableManager.createWrappedAdapter(resultAdapter);
        recyclerView.setAdapter(wrappedAdapter);
        expandableManager.attachRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }
        
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
            
                // Bottom means the first visible position plus the visible count reaches the item
                // count: first 12, 8 visible and 20 items gives 20 >= 20. A sum of 0 never counts
                // as bottom.
                boolean isBottom = (firstVisibleItem + visibleItemCount) != 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount;
                // Unlike the forum search listener, this does not check scroll direction.
                if (isBottom && !loading && !noMoreResults) {loadMore();}
            }
        });
        // Only onCardClick and onFollowClick act; the other callbacks do nothing.
        resultAdapter.setListener(new CardActionListener()
        {
            @Override
            public final void onGroupClick(int id)
            {
            
            }
        
            @Override
            public final void onItemSelected(Object object)
            {
            
            }
        
            @Override
            public final void onChildClick(int forumId, int position)
            {
            
            }
        
            @Override
            public final void onMoreClick(int forumId)
            {
            
            }
        
            @Override
            public final void onCardClick(Object object, int position)
            {
                // The position value decides how the object is cast: 8 opens it as a Topic, 9 as a
                // BlogListItem, and any other value is ignored.
                switch (position)
                {
                    case 8:
                        Topic topic = (Topic) object;
                        TapatalkTracker.getInstance().trackEvent("Tag View : Card", TapatalkTracker.TrackerType.ALL);
                        // The last argument is true only when the topic has a post id.
                        ReplyLauncher.openTopic(activity, topic, "search", !StringUtil.isEmpty(topic.getPostId()));
                        break;
                    case 9:
                        TapatalkTracker.getInstance().trackEvent("Tag View : Card", TapatalkTracker.TrackerType.ALL);
                        ((BlogListItem) object).openBlog(activity);
                        break;
                }
            }
        
            @Override
            public final void onFollowClick(Object object, ImageView imageView, int followResource, int position)
            {
                // A null object is ignored; a non-forum object only causes a redraw.
                if (object != null)
                {
                    if (object instanceof TapatalkForum)
                    {
                        ((TapatalkForum) object).setChannel("search");
                        ForumFollowHelper forumFollowHelper = new ForumFollowHelper(activity, false);
                        // Position 7 swaps in the card follow icons; other positions keep the
                        // helper's default icons.
                        if (position == 7)
                        {
                            forumFollowHelper.setIconResources(R.drawable.cardview_followicon, R.drawable.cardview_followedicon);
                        }
                        // Site type 3 is tracked as "Blog", any other type as "Forum".
                        String siteType = ((TapatalkForum) object).getSiteType() == 3 ? "Blog" : "Forum";
                        forumFollowHelper.setTrackingInfo("Search Results View: Follow", siteType, siteType, -1);
                        forumFollowHelper.toggleFollowWithIcon((TapatalkForum) object, imageView);
                    }
                    // Redraws so the changed follow state shows.
                    resultAdapter.notifyDataSetChanged();
                }
            }
        });
        
        // The discussion section is shown first and removed below if the first page has no
        // discussions.
        resultAdapter.showDiscussionSection();
        // Repeats the loadMore response handling for the first page; page is still 1 here for a
        // new instance, so the forum list is replaced.
        if (page == 1) {resultAdapter.getForumList().clear();}
        resultAdapter.addForums(forums);
        boolean dataExist = false;
        // Without discussions paging ends right away, so scrolling never calls loadMore.
        if (objects != null && objects.size() != 0)
        {
            resultAdapter.addDiscussions(objects);
            dataExist = true;
        }
        else
        {
            if (page == 1) {resultAdapter.removeDiscussionGroup();}
            resultAdapter.removeLoadingGroup();
            noMoreResults = true;
        }
        // Cached forums go in after the discussions, as in loadMore.
        resultAdapter.addCachedForums(extraForums);
        // The first display is tracked here with whether discussions exist; a restored fragment
        // has tracking off.
        if (page == 1)
        {
            trackSearchTerms(dataExist);
        }
        // Page becomes 2, so the first loadMore asks for the second page.
        page++;
        updateEmptyView();
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Finds the result container, list, no-result view and tip view, which onActivityCreated
        // and updateEmptyView use.
        View view = inflater.inflate(R.layout.tag_search_layout, null);
        searchResultLayout = (LinearLayout) view.findViewById(R.id.searchresult_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        noResultView = (LinearLayout) view.findViewById(R.id.noreuslt_view);
        tipView = (TapatalkTipView) view.findViewById(R.id.tip_view);
        // The background colour follows the light or dark theme setting.
        if (ThemeSettings.isLightTheme(getActivity()))
        {
            searchResultLayout.setBackgroundResource(R.color.gray_e8);
        }
        else
        {
            searchResultLayout.setBackgroundResource(R.color.dark_bg_color);
        }
        return view;
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        // The adapter exists only after onActivityCreated; each resume re-reads followed forum ids
        // and interests, then redraws so the follow icons match.
        if (resultAdapter != null)
        {
            FollowManager followManager = new FollowManager();
            resultAdapter.setFollowedForumIds(followManager.getFollowedForumIds(activity));
            resultAdapter.setFollowedInterests(InterestStore.getFollowedInterests(activity));
            resultAdapter.notifyDataSetChanged();
        }
    }
}
