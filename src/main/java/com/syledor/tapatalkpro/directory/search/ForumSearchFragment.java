/*
 * Shows the container's discussion search results in an expandable list with suggestion and
 * discussion groups. search resets paging, clears the adapter and calls requestSearch, which sends
 * the query and current page through a reused ForumSearchRequest. ForumSearchCallback writes
 * matching results and the loading flags back into this fragment. ForumSearchScrollListener bumps
 * page and calls requestSearch again when the list is scrolled to its end. query, page,
 * layoutManager and expandableAdapter are package-visible so those classes can use them; the
 * adapter exists only after onActivityCreated, and search and showSuggestions do nothing before
 * that.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.ics.search.ForumSearchRequest;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.List;

public final class ForumSearchFragment extends BaseSearchFragment implements ItemClickListener
{
    /**
     * Set by newInstance and replaced by getActivity() in onActivityCreated; used for requests and
     * for opening clicked results.
     */
    Activity activity;
    
    @Nullable
    private RecyclerView recyclerView;
    
    /**
     * The latest query; the callback compares its own query with this one to drop results of older
     * searches.
     */
    String query = "";
    
    LinearLayoutManager layoutManager;
    
    SearchExpandableAdapter expandableAdapter;
    
    /**
     * Page sent with each request: search resets it to 1 and the scroll listener increments it
     * before each load-more request.
     */
    int page = 1;
    
    private ForumSearchRequest searchRequest;
    
    static ForumSearchFragment newInstance(Activity activity)
    {
        ForumSearchFragment fragment = new ForumSearchFragment();
        fragment.activity = activity;
        return fragment;
    }
    
    void requestSearch(String searchString)
    {
        // The request object is created on the first search and reused, while each call gets a new
        // callback holding only a weak reference to this fragment.
        if (searchRequest == null) {searchRequest = new ForumSearchRequest(activity);}
        searchRequest.search(searchString, page, false, false, ForumSearchRequest.DEFAULT_SEARCH_TYPE, new ForumSearchCallback(this));
    }
    
    @Override
    public final void onItemClick(View view, int position)
    {
        // Maps a flat position to a group and child, counting each group as one header row plus
        // all its children. Example with groups of 2 and 3 children: position 5 misses group 0
        // (rows 0 to 2), temp becomes 2, then group 1 covers rows 3 to 6 and realPosition is
        // 5-1-2-1=1, its second child.
        int temp = 0;
        for (int i = 0; i < expandableAdapter.getGroupCount(); i++)
        {
            if (position >= i + temp && position <= expandableAdapter.getChildCount(i) + i + temp)
            {
                int realPosition = position - i - temp - 1;
                // A header click gives realPosition -1 and fails this check, so only child rows
                // act.
                if (i >= 0 && i <= expandableAdapter.getGroupCount() - 1 &&
                        realPosition >= 0 && realPosition <= expandableAdapter.getChildCount(i) - 1)
                {
                    // Only suggestion rows (type 0) and discussion rows (type 3) respond; clicks
                    // in other groups do nothing.
                    switch (expandableAdapter.getGroupItemViewType(i))
                    {
                        case 0:
                            String suggestion = (String) expandableAdapter.getSuggestionGroup().getChildList().get(realPosition);
                            if (activity instanceof TKSearchContainerActivity)
                            {
                                ((TKSearchContainerActivity)activity).submitSearch(suggestion);
                            }
                            break;
                        case 3:
                            Object object = expandableAdapter.getDiscussionGroup().getChildList().get(realPosition);
                            TapatalkForum tapatalkForum = null;
                            // A click on the forum info area opens the item's forum; any other
                            // view opens the topic or blog itself.
                            switch (view.getId())
                            {
                                case R.id.forum_or_user_info_layout:
                                    if (object instanceof Topic)
                                    {
                                        tapatalkForum = ((Topic) object).getTapatalkForum();
                                    }
                                    else if (object instanceof BlogListItem)
                                    {
                                        tapatalkForum = ((BlogListItem) object).getTapatalkForum();
                                    }
                                    if (tapatalkForum != null)
                                    {
                                        TapatalkForum.getForumFromAccount(activity, tapatalkForum).openTapatalkForum(activity);
                                    }
                                    break;
                                default:
                                    if (object instanceof Topic)
                                    {
                                        // The last argument is true only when the topic has a post
                                        // id.
                                        ReplyLauncher.openTopic(activity, (Topic)object, "search", !StringUtil.isEmpty(((Topic) object).getPostId()));
                                    }
                                    else if (object instanceof BlogListItem)
                                    {
                                        ((BlogListItem)object).openBlog(activity, ((BlogListItem)object).getTapatalkForum());
                                    }
                                    break;
                            }
                            break;
                    }
                }
                // Stops once the owning group is found, whether or not the click was handled.
                break;
            }
            // Adds this group's children so the next group's header offset is right.
            temp += expandableAdapter.getChildCount(i);
        }
    }
    
    @Override
    public final void search(String query)
    {
        if (expandableAdapter != null)
        {
            // The query is stored before the request, so the callback accepts only results for
            // this text.
            this.query = query;

            // A new search starts again from page 1 with all paging flags cleared, which lets the
            // scroll listener load more again.
            page = 1;
            loading = true;
            loadingMore = false;
            noMoreData = false;
            expandableAdapter.clearResults();
            requestSearch(query);
        }
    }
    
    @Override
    final void showSuggestions(List<String> list)
    {
        if (expandableAdapter != null)
        {
            expandableAdapter.setSuggestions(list);
        }
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        final RecyclerViewExpandableItemManager manager = new RecyclerViewExpandableItemManager(null);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                int flatPosition = parent.getChildAdapterPosition(view);
                // Converts the flat adapter position into group and child indexes through the
                // expandable manager.
                int groupPosition = flatPosition == RecyclerView.NO_POSITION ? -1 : RecyclerViewExpandableItemManager.getPackedPositionGroup(manager.getExpandablePosition(flatPosition));
                int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(manager.getExpandablePosition(flatPosition));
                outRect.top = 0;
                // Adds a 12dp gap above every child of the discussion group except its first; all
                // other rows get no top offset.
                if (expandableAdapter.getGroupItemViewType(groupPosition) == 3 && childPosition > 0)
                {
                    outRect.top = DensityUtil.dpToPx(activity, 12.0F);
                }
            }
        });
        // The adapter is built after the manager because both the adapter and the decoration above
        // use that manager.
        expandableAdapter = new SearchExpandableAdapter(activity, this, manager);
        RecyclerView.Adapter wrappedAdapter = manager.createWrappedAdapter(expandableAdapter);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.addOnScrollListener(new ForumSearchScrollListener(this));
    }
    
    @Nullable @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        return view;
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
        // Redraws the rows whenever the page resumes.
        if (expandableAdapter != null) {expandableAdapter.notifyDataSetChanged();}
    }
}
