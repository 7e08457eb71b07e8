package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.ForumInfo;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.directory.blog.BlogListBinder;
import com.syledor.tapatalkpro.directory.blog.BlogListItemHolder;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.view.TopicCardBinder;
import com.syledor.tapatalkpro.view.TopicCardHolder;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.ActionResultCallback;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * Reports its results through ActionResultCallback. Only the finish signal matters: onResult drops
 * its argument, and onFinished redraws the whole list so that changed follow states show up.
 */
public final class SearchForumAdapter extends AbstractExpandableItemAdapter
        implements ActionResultCallback {

    /**
     * The result object is ignored; the redraw happens in onFinished.
     */
    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onFinished() {
        notifyDataSetChanged();
    }

    // group data
    private ArrayList<SearchGroup> groups = null;

    /**
     * The discussion header shows this query in upper case. A non-empty query also caps the
     * forum/blog/chat-room section at 10 rows and lets the see-more row appear. The header code
     * calls toUpperCase on it, so it must not be null by the time that header binds.
     */
    private String query = "";
    /**
     * These three flags decide whether a "More" action appears on the headers of type 1
     * (interests), types 2/5 (forums) and types 3/6 (blogs). showSearchGroups resets all three to
     * false.
     */
    private boolean showMoreBlogs = false;
    private boolean showMoreForums = false;
    private boolean showMoreInterests = false;
    /**
     * When false, the generic section headers hide both title and action. showMoreSection and
     * showDiscussionSection switch it off.
     */
    private boolean showGroupTitles = true;
    /**
     * In this mode forum rows use the alternate layout with thread and follower counts. Follow
     * icons then reflect selectedForums and selectedInterests instead of the stored follow state,
     * and suggestion and recent-search rows take the trending-interest layout.
     */
    private boolean obSearchMode = false;
    /**
     * Hiding suggestions drops the interest-suggestion and following groups from showSearchGroups
     * and the saved-search group from showForumSearchGroups. It also switches interest rows to the
     * trending layout.
     */
    private boolean hideSuggestions = false;

    private String sourceAction = "";

    /**
     * A forum whose id, converted to a String, appears here gets no follow icon unless it is
     * deleted or unpublished. A null list is replaced by an empty one at bind time.
     */
    private ArrayList<String> followedForumIds = new ArrayList();
    /**
     * Trending-interest rows whose tag is in this list get no follow icon. Matching uses
     * InterestTag.equals through contains.
     */
    private ArrayList<InterestTag> followedInterests = new ArrayList();

    public ArrayList<TapatalkForum> cachedForums = new ArrayList();

    /**
     * In ob mode, membership in these lists (by equals) picks the "following" icon for interest
     * and forum rows.
     */
    public ArrayList<InterestTag> selectedInterests = new ArrayList();
    public ArrayList<TapatalkForum> selectedForums = new ArrayList();

    public ArrayList<TapatalkForum> trendingForums = new ArrayList();
    public ArrayList<TapatalkForum> followingForums = new ArrayList();
    public ArrayList<TapatalkForum> recommendedForums = new ArrayList();
    public ArrayList<TapatalkForum> blogForums = new ArrayList();

    /**
     * Created on first access through getForumList. findForum searches it after the followed
     * forums.
     */
    private ArrayList<TapatalkForum> forumList;
    private FollowManager followManager = new FollowManager();

    public ArrayList<TapatalkForum> getForumList()
    {
        if (forumList == null) forumList = new ArrayList();
        return forumList;
    }

    /**
     * The click handlers read this field when the click happens, not when the row binds. A
     * listener set after binding still receives clicks on rows already on screen.
     */
    public void setListener(CardActionListener listener)
    {
        this.listener = listener;
    }

    CardActionListener listener;

    // Group types: 1 trending interests, 2 trending forums, 3 trending blogs, 4 interest suggestions,
    // 5 forums, 6 blogs, 7 discussions, 10 recent searches, 11 following, 14 loading,
    // 18 forums/blogs/chat rooms, 19 see more, 20 more forums/blogs/chat rooms, 21 saved searches
    private SearchGroup trendingInterestsGroup = new SearchGroup(this, 1);
    /**
     * Each group keeps its own item list for the adapter's lifetime. The show* methods only pick
     * which of these objects appear and in what order.
     */
    private SearchGroup trendingForumsGroup = new SearchGroup(this, 2);
    private SearchGroup trendingBlogsGroup = new SearchGroup(this, 3);
    /**
     * Type 4 gets an empty View as its header, so this section has rows but no visible title.
     */
    private SearchGroup interestSuggestionsGroup = new SearchGroup(this, 4);
    private SearchGroup savedSearchGroup = new SearchGroup(this, 21);
    private SearchGroup followedForumsGroup = new SearchGroup(this, 5);
    private SearchGroup blogsGroup = new SearchGroup(this, 6);
    private SearchGroup recentSearchGroup = new SearchGroup(this, 10);
    private SearchGroup followingGroup = new SearchGroup(this, 11);
    private SearchGroup discussionGroup = new SearchGroup(this, 7);
    /**
     * Type 14 is not handled in getChildCount, so this group has no rows. Its header is the small
     * loading spinner, usually placed last so it shows below the results.
     */
    private SearchGroup loadingGroup = new SearchGroup(this, 14);
    /**
     * These three "more" groups reuse types 5, 6 and 1. They therefore bind with the same header
     * text, row layout and group id as the forums, blogs and trending-interest sections.
     */
    private SearchGroup moreForumsGroup = new SearchGroup(this, 5);
    private SearchGroup moreBlogsGroup = new SearchGroup(this, 6);
    private SearchGroup moreInterestsGroup = new SearchGroup(this, 1);
    private SearchGroup forumBlogChatroomGroup = new SearchGroup(this, 18);
    /**
     * Type 19 has no child rows. The group is only a header, shown or hidden in
     * onBindGroupViewHolder depending on the query and the result count.
     */
    SearchGroup seeMoreGroup = new SearchGroup(this, 19);
    private SearchGroup moreForumBlogChatroomGroup = new SearchGroup(this, 20);

    /**
     * The show* methods use this manager to expand every group after a rebuild. removeInterestItem
     * uses it to send targeted removal notices instead of a full refresh.
     */
    private RecyclerViewExpandableItemManager expandableManager;
    Activity activity;
    private TopicCardBinder topicCardBinder;

    private BlogListBinder blogCardBinder;

    /**
     * Stable ids come from getGroupId, which returns the group type, and getChildId, which returns
     * the child position. The two card binders are built once here and reused for every card row.
     */
    public SearchForumAdapter(Activity activity, RecyclerViewExpandableItemManager manager)
    {
        this.activity = activity;
        this.topicCardBinder = new TopicCardBinder(this.activity);
        this.blogCardBinder = new BlogListBinder(this.activity);
        this.expandableManager = manager;
        setHasStableIds(true);
    }

    static int[] subforumViewIds = {
            R.id.subforum1, R.id.subforum2, R.id.subforum3, R.id.subforum4, R.id.subforum5};

    /**
     * Picks the follow icon in a fixed order: not visible hides the view; a deleted or unpublished
     * forum shows the offline drawable chosen by theme; otherwise the icon shows following or
     * follow. Interest rows pass a null forum, so for them only the followed flag counts.
     */
    private void setFollowIcon(ImageView followIcon, boolean followed, boolean visible,
                               TapatalkForum forum)
    {
        if (!visible) {
            followIcon.setVisibility(View.GONE);
            return;
        }

        followIcon.setVisibility(View.VISIBLE);
        if (forum != null && (forum.isDeleted() || forum.isUnpublished())) {
            int id = ThemeSettings.isDark(activity) ? R.drawable.offline : R.drawable.offline_dark;
            followIcon.setImageResource(id);
        } else if (followed) {
            followIcon.setImageResource(R.drawable.search_following);
        } else {
            followIcon.setImageResource(R.drawable.search_follow);
        }
    }

    /**
     * Maps a group type to its header text. Types 1, 2, 3, 5, 6, 10, 11 and 21 use string
     * resources, type 7 uses the query in upper case, and any other type gets the empty string.
     */
    private String getSectionTitle(int type)
    {
        String title = "";
        switch (type) {
            case 1:
                title = activity.getString(R.string.trending_interests);
                break;
            case 3:
                title = activity.getString(R.string.trending_blogs);
                break;
            case 2:
                title = activity.getString(R.string.trending_forums);
                break;
            case 7:
                title = query.toUpperCase();
                break;
            case 21:
                title = activity.getString(R.string.save_search);
                break;
            case 5:
                "feedsetting_addmore_forums".equals(sourceAction);
                title = activity.getString(R.string.forums);
                break;
            case 6:
                "feedsetting_addmore_blogs".equals(sourceAction);
                title = activity.getString(R.string.blogs);
                break;
            case 10:
                title = activity.getString(R.string.exploresearch_recent);
                break;
            case 11:
                title = activity.getString(R.string.following);
                break;
            default:
        }
        return title;
    }

    /**
     * Indexes the live group list directly, so an out-of-range position throws. getGroupId catches
     * that, but the other callers do not.
     */
    public SearchGroup getGroup(int position)
    {
        return getGroups().get(position);
    }

    /**
     * Removes the tag from the saved-search group by equals, not from the recent searches, and
     * then redraws every row. Removing a tag that is not there changes nothing but still
     * refreshes.
     */
    public void removeFollowedInterest(InterestTag interest)
    {
        if (savedSearchGroup.getItems().size() > 0) {
            savedSearchGroup.getItems().remove(interest);
        }
        notifyDataSetChanged();
    }

    /**
     * groupPosition must be the recent-search group's current index, because the group removal
     * uses the index without checking which group is there. Example: the recent group at index 0
     * holds one tag; after the tag is removed its size is 0, so group 0 and its header vanish with
     * a group-removed notice. With tags left, only the child at position is announced as removed.
     */
    public void removeInterestItem(InterestTag interest, int groupPosition, int position)
    {
        if (recentSearchGroup.getItems().contains(interest)) {
            recentSearchGroup.getItems().remove(interest);
        }
        if (recentSearchGroup.getItems().size() == 0) {
            if (getGroups().size() > groupPosition) {
                getGroups().remove(groupPosition);
                expandableManager.notifyGroupItemRemoved(groupPosition);
            }
        } else {
            expandableManager.notifyChildItemRemoved(groupPosition, position);
        }

    }

    public void setQuery(String query)
    {
        this.query = query;
    }

    /**
     * Appends a page of items to one of four "more" groups chosen by key. Any key other than the
     * three named ones goes to the blogs group. Items build up across calls, and a group joins the
     * end of the list only on its first page.
     */
    public void addMoreItems(String key, ArrayList items)
    {
        if ("more_interests".equals(key)) {
            moreInterestsGroup.getItems().addAll(items);
            if (!getGroups().contains(moreInterestsGroup)) getGroups().add(moreInterestsGroup);
            notifyDataSetChanged();
        } else if ("more_forums".equals(key)) {
            moreForumsGroup.getItems().addAll(items);
            if (!getGroups().contains(moreForumsGroup)) getGroups().add(moreForumsGroup);
            notifyDataSetChanged();
        } else if ("more_forum_or_blog_or_chatroom".equals(key)) {
            moreForumBlogChatroomGroup.getItems().addAll(items);
            if (!getGroups().contains(moreForumBlogChatroomGroup)) getGroups().add(moreForumBlogChatroomGroup);
            notifyDataSetChanged();
        } else {
            moreBlogsGroup.getItems().addAll(items);
            if (!getGroups().contains(moreBlogsGroup)) getGroups().add(moreBlogsGroup);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the forums used by findForum to resolve topic and blog cards. A null list is ignored
     * and duplicates are kept.
     */
    public void addForums(ArrayList<TapatalkForum> forums)
    {
        if (forums != null) {
            getForumList().addAll(forums);
        }
    }

    public void setHideSuggestions(boolean hide)
    {
        this.hideSuggestions = hide;
    }

    /**
     * Rebuilds the list as a single expanded section with headers hidden. The forum, blog and
     * chat-room variants get a trailing loading row; the interests variant does not.
     */
    public void showMoreSection(String sectionKey)
    {
        getGroups().clear();
        this.showGroupTitles = false;
        if ("more_interests".equals(sectionKey)) {
            getGroups().add(moreInterestsGroup);
        } else if ("more_forums".equals(sectionKey)) {
            getGroups().add(moreForumsGroup);
            getGroups().add(loadingGroup);
        } else if ("more_forum_or_blog_or_chatroom".equals(sectionKey)) {
            getGroups().add(moreForumBlogChatroomGroup);
            getGroups().add(loadingGroup);
        } else {
            getGroups().add(moreBlogsGroup);
            getGroups().add(loadingGroup);
        }
        notifyDataSetChanged();
        // Groups are expanded in code here because onCheckCanExpandOrCollapseGroup refuses user
        // toggles. Without this loop, the sections would show headers but no rows.
        for (int i = 0; i < this.getGroupCount(); i++) {
            expandableManager.expandGroup(i);
        }
    }

    public void addCachedForums(ArrayList<TapatalkForum> forums)
    {
        if (forums != null && forums.size() > 0) {
            cachedForums.addAll(forums);
        }
    }

    public void enableObMode(boolean enable)
    {
        this.obSearchMode = enable;
    }

    /**
     * Looks first among followed forums through FollowManager, then scans forumList by comparing
     * String.valueOf(id) with forumId. Example: a forum with id 1234 matches "1234". Returns null
     * when neither source has it, and skips the scan when forumList is empty.
     */
    public TapatalkForum findForum(String forumId)
    {
        TapatalkForum forum = followManager.findFollowedForum(activity, forumId);
        if (forum == null) {
            if (getForumList().size() == 0) {
                return null;
            }
            for (TapatalkForum f : getForumList()) {
                if ((String.valueOf(f.getId())).equals(forumId)) {
                    forum = f;
                    break;
                }
            }
        }
        return forum;
    }

    public void setFollowedForumIds(ArrayList<String> ids)
    {
        this.followedForumIds = ids;
    }

    public boolean isObSearch()
    {
        return this.obSearchMode;
    }

    /**
     * Returns the live list, created on first use. Callers that change it directly must notify the
     * adapter themselves.
     */
    public ArrayList<SearchGroup> getGroups()
    {
        if (groups == null) groups = new ArrayList();
        return groups;
    }

    public void setFollowedInterests(ArrayList<InterestTag> interestTags)
    {
        this.followedInterests = interestTags;
    }

    /**
     * Empties the group list and the items of the discussion, following, saved-search and
     * forum/blog/chat-room groups, then refreshes. All of this happens only when the list is
     * non-empty. Suggestions, recent searches and the "more" groups keep their items.
     */
    public void clearGroups()
    {
        if (groups != null && groups.size() > 0) {
            groups.clear();
            discussionGroup.getItems().clear();
            followingGroup.getItems().clear();
            savedSearchGroup.getItems().clear();
            forumBlogChatroomGroup.getItems().clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike most setters here, this always clears first. A null or empty list therefore empties
     * the recent-search section.
     */
    public void setRecentSearches(ArrayList<InterestTag> tags)
    {
        recentSearchGroup.getItems().clear();
        if (tags != null && tags.size() > 0) {
            recentSearchGroup.getItems().addAll(tags);
        }
        notifyDataSetChanged();
    }

    public void removeDiscussionGroup()
    {
        if (getGroups().contains(discussionGroup)) {
            getGroups().remove(discussionGroup);
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list leaves the current following items in place.
     */
    public void setFollowingForums(ArrayList<TapatalkForum> subscribeForums)
    {
        if (subscribeForums != null && subscribeForums.size() > 0) {
            followingGroup.getItems().clear();
            followingGroup.getItems().addAll(subscribeForums);
            notifyDataSetChanged();
        }
    }

    public void removeLoadingGroup()
    {
        if (getGroups().contains(loadingGroup)) {
            getGroups().remove(loadingGroup);
            notifyDataSetChanged();
        }
    }

    /**
     * tagRes must not be null. An empty list keeps the earlier suggestions.
     */
    public void setSuggestedInterests(ArrayList<InterestTag> tagRes)
    {
        if (tagRes.size() > 0) {
            interestSuggestionsGroup.getItems().clear();
            interestSuggestionsGroup.getItems().addAll(tagRes);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds the forum-search layout: saved searches unless suggestions are hidden, then the
     * forum/blog/chat-room results, then the loading row. All groups are expanded.
     */
    public void showForumSearchGroups()
    {
        getGroups().clear();
        if (!hideSuggestions) {
            getGroups().add(savedSearchGroup);
        }
        getGroups().add(forumBlogChatroomGroup);
        getGroups().add(loadingGroup);
        notifyDataSetChanged();
        for (int i = 0; i < this.getGroupCount(); i++) {
            expandableManager.expandGroup(i);
        }
    }

    /**
     * Like the other replace-style setters, this ignores null or empty input instead of clearing.
     */
    public void setSavedSearches(ArrayList tags)
    {
        if (tags != null && tags.size() > 0) {
            savedSearchGroup.getItems().clear();
            savedSearchGroup.getItems().addAll(tags);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds the main search layout. Ob mode shows only the results group. Otherwise the order is
     * saved searches, the optional suggestions and following, the results, see-more and
     * discussions. A loading row always comes last.
     */
    public void showSearchGroups()
    {
        showMoreBlogs = false;
        showMoreForums = false;
        showMoreInterests = false;
        // Also empties the items of the discussion, following, saved and results groups, so the
        // rebuilt sections start blank until they are filled again.
        clearGroups();
        if (obSearchMode) {
            getGroups().add(forumBlogChatroomGroup);
        } else {
            getGroups().add(savedSearchGroup);
            if (!hideSuggestions) {
                getGroups().add(interestSuggestionsGroup);
                getGroups().add(followingGroup);
            }
            getGroups().add(forumBlogChatroomGroup);
            getGroups().add(seeMoreGroup);
            getGroups().add(discussionGroup);
        }
        getGroups().add(loadingGroup);
        notifyDataSetChanged();
        for (int i = 0; i < this.getGroupCount(); i++) {
            expandableManager.expandGroup(i);
        }
    }

    /**
     * Replaces the results only when there are new ones. An empty reply leaves the earlier results
     * on screen.
     */
    public void setForumBlogChatroomItems(ArrayList items)
    {
        if (items != null && items.size() != 0) {
            forumBlogChatroomGroup.getItems().clear();
            forumBlogChatroomGroup.getItems().addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows recent searches followed by followed forums, with no loading row.
     */
    public void showRecentSearchGroups()
    {
        getGroups().clear();
        getGroups().add(recentSearchGroup);
        getGroups().add(followingGroup);
        notifyDataSetChanged();
        for (int i = 0; i < this.getGroupCount(); i++) {
            expandableManager.expandGroup(i);
        }
    }

    /**
     * items must not be null. Discussions build up across calls, and the group joins the list only
     * if it is absent.
     */
    public void addDiscussions(ArrayList items)
    {
        discussionGroup.getItems().addAll(items);
        if (!getGroups().contains(discussionGroup)) getGroups().add(discussionGroup);
        notifyDataSetChanged();
    }

    /**
     * Switches to a full discussion listing with headers hidden and a loading row below it.
     */
    public void showDiscussionSection()
    {
        getGroups().clear();
        this.showGroupTitles = false;
        getGroups().add(discussionGroup);
        getGroups().add(loadingGroup);
        notifyDataSetChanged();
        for (int i = 0; i < this.getGroupCount(); i++) {
            expandableManager.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount()
    {
        return getGroups().size();
    }

    /**
     * Types 1, 2, 3, 4, 5, 6, 7, 10, 11, 20 and 21 report their item count. Types 14 and 19, and
     * any unknown type, have no rows. Type 18 shows everything in ob mode or when the query is
     * empty. Otherwise it caps at 10: with 25 results and the query "cats", it shows 10 rows, and
     * the see-more header becomes visible.
     */
    @Override
    public int getChildCount(int groupPosition)
    {
        SearchGroup group = getGroup(groupPosition);
        switch (group.type) {
            case 21:
            case 1:
            case 10:
            case 5:
            case 6:
            case 4:
            case 20:
                return group.getItems() != null ? group.getItems().size() : 0;
            case 11:
                return group.getItems() != null ? group.getItems().size() : 0;
            case 7:
            case 2:
            case 3:
                return group.getItems() != null ? group.getItems().size() : 0;
            case 18:
                if (obSearchMode || StringUtil.isEmpty(query)) {
                    return group.getItems().size();
                } else {
                    // show at most 10 results while searching
                    return group.getItems() != null ? (group.getItems().size() > 10 ? 10 : group.getItems().size()) : 0;
                }
        }
        return 0;
    }

    /**
     * Returns the group type as the stable id and falls back to the position if the lookup throws.
     * Groups that share a type, such as 5 and its "more" twin, report the same id.
     */
    @Override
    public long getGroupId(int groupPosition)
    {
        long id = groupPosition;
        try {
            id = getGroup(groupPosition).type;
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Child ids are plain positions. They repeat across groups and shift when a row above is
     * removed.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition)
    {
        return getGroup(groupPosition).type;
    }

    /**
     * Following rows become 12 for a TapatalkForum and 13 for any other ForumInfo, so every item
     * in group 11 must be a ForumInfo. Discussion rows become 9 for a BlogListItem and 8 for
     * anything else. Every other child uses its group type.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition)
    {
        // following: 12 for forums, 13 for interests; discussions: 9 for blogs, 8 for topics
        if (getGroup(groupPosition).type == 11) {
            ForumInfo info = (ForumInfo) getGroup(groupPosition).getItems().get(childPosition);
            if (info instanceof TapatalkForum) {
                return 12;
            } else {
                return 13;
            }
        } else if (getGroup(groupPosition).type == 7) {
            Object object = getGroup(groupPosition).getItems().get(childPosition);
            return object instanceof BlogListItem ? 9 : 8;
        }
        return getGroup(groupPosition).type;
    }

    /**
     * Builds one header view per group type. Types 18/20 get the forum-section title, 19 the
     * see-more row, 7 the discussion title, and 14 the spinner. Type 4 gets an empty View, and
     * every other type gets the generic section title.
     */
    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType) {
            case -1:
                return null;
            case 4:
                View view = new View(activity);
                return new RecyclerView.ViewHolder(view) {};
            case 14:
                View loadingView = LayoutInflater.from(activity).inflate(R.layout.small_loading, parent, false);
                return new RecyclerView.ViewHolder(loadingView) {};
            case 20:
            case 18:
                View forumOrBlogHeader = LayoutInflater.from(activity).inflate(R.layout.searchlist_forum_blog_chatroom_title, parent, false);
                // The second argument is true in ob mode, for type 20, or when suggestions are
                // hidden.
                return new ForumSectionTitleHolder(forumOrBlogHeader, obSearchMode || viewType == 20 || hideSuggestions);
            case 19:
                View seeMoreView = LayoutInflater.from(activity).inflate(R.layout.searchlist_seemore, parent, false);
                return new RecyclerView.ViewHolder(seeMoreView) {};
            case 7:
                View discussionHeaderView = LayoutInflater.from(activity).inflate(R.layout.searchlist_trending_discusion_title, parent, false);
                return new DiscussionTitleHolder(discussionHeaderView);
            default:
                View headerView = LayoutInflater.from(activity).inflate(R.layout.searchlist_sectiontitle_item, parent, false);
                return new SectionTitleHolder(headerView);
        }
    }

    /**
     * Suggestion, saved and recent rows (4, 21, 10) use the search interest layout only outside ob
     * mode with suggestions shown. Otherwise they fall through to the trending layout.
     * onBindChildViewHolder uses the same condition, so its casts match the holder built here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType) {
            case 10:
            case 4:
            case 21:
                if (!obSearchMode && !hideSuggestions) {
                    View interestView = LayoutInflater.from(activity).inflate(R.layout.searchlist_search_interestitem, parent, false);
                    return new InterestViewHolder(interestView);
                }
                // in ob search mode or with suggestions hidden, use the trending interest item
            case 1:
            case 13:
                View view = LayoutInflater.from(activity).inflate(R.layout.searchlist_trending_interestitem, parent, false);
                return new TrendingInterestViewHolder(view);
            // All forum-like rows share ForumViewHolder. Only ob mode switches to the alternate
            // layout, and the holder is told which one it received.
            case 2:
            case 18:
            case 5:
            case 3:
            case 6:
            case 12:
            case 20:
                View sgView = obSearchMode ? LayoutInflater.from(activity).inflate(R.layout.obsearchlist_forumitem, parent, false) :
                        LayoutInflater.from(activity).inflate(R.layout.searchlist_forumitem, parent, false);
                return new ForumViewHolder(sgView, obSearchMode);
            case 8:
                View topicView = LayoutInflater.from(activity).inflate(R.layout.discussioncard_layout, parent, false);
                return new TopicCardHolder(topicView, topicCardBinder);
            case 9:
                View blogView = LayoutInflater.from(activity).inflate(R.layout.discussioncard_layout, parent, false);
                return new BlogListItemHolder(blogView);
            // Unknown child types get no holder.
            default:
                return null;
        }
    }

    /**
     * Spinner rows and type 4 headers need no binding. Other headers are shown or hidden by their
     * content.
     */
    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition,
                                      int viewType)
    {
        if (holder == null || viewType == 4)
            return;

        if (viewType == 14) {
            return;
        }

        if (viewType == 18 || viewType == 20) {
            SearchGroup group = getGroup(groupPosition);
            if (group.getItems() == null || group.getItems().size() == 0) {
                // Hiding needs both a 0x0 size and GONE. A header with no items then takes up no
                // space, yet can be restored to full width when items arrive.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.itemView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (viewType == 19) {
            // Shows see-more only for an active query with at least 10 results, the same threshold
            // as the cap in getChildCount. Example: 9 results hide it, 10 show it.
            if (StringUtil.isEmpty(query) || forumBlogChatroomGroup.getItems() == null || forumBlogChatroomGroup.getItems().size() < 10) {
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(seeMoreGroup.type);
                    }
                });
            }
            return;
        }

        if (viewType == 7) {
            SearchGroup group = getGroup(groupPosition);
            DiscussionTitleHolder discussionHolder = (DiscussionTitleHolder) holder;
            if (group.getItems() == null || group.getItems().size() == 0) {
                discussionHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                discussionHolder.itemView.setVisibility(View.GONE);
            } else {
                discussionHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                discussionHolder.itemView.setVisibility(View.VISIBLE);
            }
            String title = getSectionTitle(viewType);
            discussionHolder.titleView.setText(title);
            return;
        }

        // Any other header type was built as SectionTitleHolder by the default case, so this cast
        // holds. An empty group hides both its title and action.
        SectionTitleHolder titleHolder = (SectionTitleHolder) holder;
        final SearchGroup group = getGroup(groupPosition);
        if (viewType == 4 || !showGroupTitles) {
            titleHolder.titleView.setVisibility(View.GONE);
            titleHolder.actionView.setVisibility(View.GONE);
        } else if (group != null && group.getItems().size() == 0) {
            titleHolder.titleView.setVisibility(View.GONE);
            titleHolder.actionView.setVisibility(View.GONE);
        } else {
            titleHolder.titleView.setVisibility(View.VISIBLE);
            titleHolder.actionView.setVisibility(View.VISIBLE);

            String title = getSectionTitle(viewType);
            titleHolder.titleView.setText(title);
            TextView actionView = titleHolder.actionView;
            // Outside ob mode the action text depends on the type: "More" for interests, forums
            // and blogs (each gated by its showMore flag), "clear" always for recent searches, and
            // hidden for all other types.
            if (!obSearchMode) {
                actionView.setVisibility(View.VISIBLE);
                switch (viewType) {
                    case 1:
                        setOptionalText(actionView, activity.getString(R.string.More), showMoreInterests);
                        break;
                    case 10:
                        setOptionalText(actionView, activity.getString(R.string.clear), true);
                        break;
                    case 5:
                    case 2:
                        setOptionalText(actionView, activity.getString(R.string.More), showMoreForums);
                        break;
                    case 3:
                    case 6:
                        setOptionalText(actionView, activity.getString(R.string.More), showMoreBlogs);
                        break;
                    default:
                        actionView.setVisibility(View.GONE);
                        break;
                }
            } else {
                actionView.setVisibility(View.GONE);
            }
            // The click listener is attached even when the action is hidden. Recent searches ask
            // the listener to clear history, and any other type passes its type to onMoreClick.
            titleHolder.actionView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    if (listener != null) {
                        if (10 == viewType) {
                            listener.onClearHistory(0);
                        } else {
                            listener.onMoreClick(viewType);
                        }
                    }
                }
            });
        }

    }

    /**
     * Hides the view when the condition is false; otherwise it shows the view with the text.
     */
    private static void setOptionalText(TextView view, String text, boolean condition)
    {
        if (!condition) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    /**
     * Binds one child row by view type. Forum-like rows and card rows return early when their
     * group has no items.
     */
    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, final int groupPosition,
                                      final int childPosition, int viewType)
    {
        SearchGroup group;
        switch (viewType) {
            case 2:
            case 3:
            case 20:
            case 5:
            case 6:
            case 12:
            case 18:
                ForumViewHolder fvh = (ForumViewHolder) holder;
                group = getGroup(groupPosition);
                if (group.getItems() == null || group.getItems().size() == 0) return;
                Object object = group.getItems().get(childPosition);
                // Items may be forums or chat rooms. Any other object leaves the recycled row
                // unchanged, apart from the type 12 follow-view step below.
                if (object instanceof TapatalkForum) {
                    final TapatalkForum forum = (TapatalkForum) object;
                    // Recycled holders may still show another row's logos, so the forum branch
                    // clears all four logo views before binding.
                    fvh.forumLogo.setVisibility(View.GONE);
                    fvh.chatLogo.setVisibility(View.GONE);
                    fvh.blogLogo.setVisibility(View.GONE);
                    fvh.subforumLogo.setVisibility(View.GONE);
                    fvh.nameView.setText(forum.getName());
                    if (StringUtil.isEmpty(forum.getDescription())) {
                        fvh.descriptionView.setVisibility(View.GONE);
                    } else {
                        fvh.descriptionView.setVisibility(View.VISIBLE);
                        String description = forum.getDescription();
                        fvh.descriptionView.setText(description);
                    }
                    // In ob mode the icon always shows and reflects whether the forum is in
                    // selectedForums. Outside it, the icon reflects FollowManager's stored state
                    // and the visibility rule below.
                    if (obSearchMode) {
                        setFollowIcon(fvh.followIcon, selectedForums.contains(forum), true, forum);
                    } else {
                        boolean followed = followManager.isFollowing(activity, forum.getId());
                        if (followedForumIds == null) {
                            followedForumIds = new ArrayList();
                        }
                        // Example: forum 42 with followedForumIds ["42"] hides the icon. If forum
                        // 42 is deleted, the icon shows anyway, as the offline drawable.
                        boolean visible = !followedForumIds.contains(String.valueOf(forum.getId())) || forum.isDeleted() || forum.isUnpublished();
                        setFollowIcon(fvh.followIcon, followed, visible, forum);
                        fvh.followView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Taps on a deleted or unpublished forum do nothing. Only live
                                // forums reach onFollowClick, along with the icon view, row
                                // position and view type.
                                if (!forum.isUnpublished() && !forum.isDeleted() && listener != null) {
                                    listener.onFollowClick(forum, fvh.followIcon, childPosition, viewType);
                                }
                            }
                        });
                    }
                    int defaultId = ThemeSettings.isDark(activity) ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark;
                    ImageUtils.displayImageWithFallback(activity, forum.getIconUrl(), fvh.iconView, defaultId);
                    // Deleted and unpublished forums get grey names. Live ones take the theme's
                    // name color.
                    if (forum.isDeleted() || forum.isUnpublished()) {
                        fvh.nameView.setTextColor(activity.getResources().getColor(R.color.text_gray_a0));
                    } else
                    {
                        if (ThemeSettings.isDark(activity)) {
                            fvh.nameView.setTextColor(activity.getResources().getColor(R.color.text_black));
                        } else {
                            fvh.nameView.setTextColor(activity.getResources().getColor(R.color.text_white));
                        }
                    }
                    if (!obSearchMode) {
                        StringUtil.setRippleBackground(fvh.followView, StringUtil.getRippleRes(activity));
                    } else {
                        // Example: 1200 threads and 0 followers gives the formatted 1200 plus
                        // "topics". When both counts are positive, the text joins both parts with
                        // a middle dot. When both are zero, the count view is hidden.
                        if (forum.getTotalThreads() != 0 || forum.getTapatalkUserCount() != 0) {
                            fvh.countView.setVisibility(View.VISIBLE);
                            String countText;
                            if (forum.getTotalThreads() <= 0) {
                                countText = StringUtil.formatCount(forum.getTapatalkUserCount()) + " " + activity.getString(R.string.followers).toLowerCase();
                            } else {
                                if (forum.getTapatalkUserCount() <= 0) {
                                    countText = StringUtil.formatCount(forum.getTotalThreads()) + " " + activity.getString(R.string.topics).toLowerCase();
                                } else {
                                    countText = StringUtil.formatCount(forum.getTotalThreads()) + " " + activity.getString(R.string.topics).toLowerCase() + " \u00b7 "
                                            + StringUtil.formatCount(forum.getTapatalkUserCount()) + " " + activity.getString(R.string.followers).toLowerCase();
                                }
                            }
                            fvh.countView.setText(countText);
                        } else {
                            fvh.countView.setVisibility(View.GONE);
                        }
                        fvh.forumLogo.setVisibility(View.GONE);
                    }
                    fvh.rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(forum, viewType);
                            }
                        }
                    });
                    // Subforum rows are filled only outside ob mode.
                    if (!obSearchMode) {
                        setupForumSubforums(fvh, forum);
                    }
                } else if (object instanceof ChatRoomListBean) {
                    final ChatRoomListBean bean = (ChatRoomListBean) object;
                    fvh.nameView.setText(bean.getRoomName());
                    if (ThemeSettings.isDark(activity)) {
                        fvh.nameView.setTextColor(activity.getResources().getColor(R.color.text_black));
                    } else {
                        fvh.nameView.setTextColor(activity.getResources().getColor(R.color.text_white));
                    }
                    fvh.descriptionView.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(bean.getDescription())) {
                        long userCount = bean.getRoomUsersCount();
                        // Without a description, the room shows its user count, with the plural
                        // resource only above 1. Example: 1 gives the "member" string and 3 gives
                        // "members".
                        fvh.descriptionView.setText(userCount + " " + activity.getString(userCount > 1 ? R.string.members : R.string.member));
                    } else {
                        fvh.descriptionView.setText(bean.getDescription());
                    }
                    fvh.followView.setVisibility(View.VISIBLE);
                    fvh.followIcon.setVisibility(View.VISIBLE);
                    ChatRoomManager.getInstance();
                    // The following state for a chat room comes from ChatRoomManager by room id.
                    boolean isFollowed = ChatRoomManager.isFollowing(bean.getRoomId());
                    fvh.followIcon.setImageResource(isFollowed ? R.drawable.search_following : R.drawable.search_follow);
                    fvh.followView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onFollowClick(bean, fvh.followIcon, childPosition, viewType);
                            }
                        }
                    });
                    int defaultId = ThemeSettings.isDark(activity) ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark;
                    ImageUtils.displayImageWithFallback(activity, bean.getRoomLogo(), fvh.iconView, defaultId);
                    fvh.forumLogo.setVisibility(View.GONE);
                    fvh.chatLogo.setVisibility(View.GONE);
                    fvh.blogLogo.setVisibility(View.GONE);
                    fvh.subforumLogo.setVisibility(View.GONE);
                    // A recycled holder may still show subforum rows from a forum binding, so
                    // every slot is hidden for chat rooms.
                    for (SubforumViewHolder subforumHolder : fvh.subforumHolders) {
                        subforumHolder.itemView.setVisibility(View.GONE);
                    }
                    fvh.countView.setVisibility(View.GONE);
                    fvh.rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItemClick(bean, viewType);
                            }
                        }
                    });
                }
                // Rows in the following section hide the follow control entirely, whatever the
                // item is.
                if (viewType == 12) {
                    fvh.followView.setVisibility(View.GONE);
                }
                break;
            case 8:
            case 9:
                group = getGroup(groupPosition);
                if (group.getItems() == null || group.getItems().size() == 0) return;
                final Object item = group.getItems().get(childPosition);
                final TapatalkForum forum;
                // A discussion item is either a Topic or, in every other case, a BlogListItem; any
                // other class fails the cast. The card flags and the 1-based position (child 0
                // becomes card 1) are written onto the shared item objects themselves.
                if (item instanceof Topic) {
                    Topic topic = (Topic) item;
                    topic.setSearchTagCard(true);
                    topic.setUserFeedTopic(true);
                    topic.setFeedTopic(true);
                    topic.setCardPosition(childPosition + 1);
                    topic.setHasPhoto(!StringUtil.isEmpty(topic.getTopicImgUrl()));
                    // The forum lookup is used only by the ob-mode click below. Blog items also
                    // get it attached before binding.
                    forum = findForum(topic.getTapatalkForumId());
                    topicCardBinder.bindSimpleCard((TopicCardHolder) holder, topic);
                } else {
                    BlogListItem blogListItem = (BlogListItem) item;
                    blogListItem.setSearchTagCard(true);
                    blogListItem.setUserFeedTopic(true);
                    blogListItem.setFeedTopic(true);
                    blogListItem.setCardPosition(childPosition + 1);
                    forum = findForum(blogListItem.getTapatalkForumId());
                    blogListItem.setTapatalkForum(forum);
                    blogCardBinder.bind((BlogListItemHolder) holder, blogListItem);
                }
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // In ob mode the click sends the resolved forum, which may be null,
                            // instead of the card's item.
                            if (isObSearch()) {
                                listener.onItemClick(forum, viewType);
                            } else {
                                listener.onItemClick(item, viewType);
                            }
                        }
                    }
                });
                break;

            case 4:
            case 21:
            case 10:
                // This condition mirrors onCreateChildViewHolder, so the holder is an
                // InterestViewHolder here. Recent searches get the history icon; saved searches
                // and suggestions get the search icon.
                if (!obSearchMode && !hideSuggestions) {
                    final InterestViewHolder ivh = (InterestViewHolder) holder;
                    group = getGroup(groupPosition);
                    ArrayList tagItems = group.getItems();
                    if (tagItems == null || tagItems.size() == 0) return;
                    final InterestTag tag = (InterestTag) tagItems.get(childPosition);
                    if (tag != null) {
                        ivh.nameView.setText(tag.getTagDisplay());
                        ivh.arrowView.setImageResource(ThemeUtil.getThemedRes(activity, R.drawable.icon_arrow, R.drawable.icon_arrow_dark));
                        if (10 == viewType) {
                            ivh.iconView.setImageResource(ThemeUtil.getThemedRes(activity, R.drawable.icon_history, R.drawable.icon_history_dark));
                        } else {
                            ivh.iconView.setImageResource(ThemeUtil.getThemedRes(activity, R.drawable.icon_ssearch, R.drawable.icon_ssearch_dark));
                        }
                        ivh.rootView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onItemClick(tag, viewType);
                                }
                            }
                        });
                        // The long press reports the group and child positions, which
                        // removeInterestItem takes. Returning false does not mark the long press
                        // as consumed.
                        ivh.rootView.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (listener != null) {
                                    listener.onItemLongClick(groupPosition, childPosition);
                                }
                                return false;
                            }
                        });
                    }
                    // This break is reached only inside the condition. In ob mode or with
                    // suggestions hidden, control falls into the trending-interest case, matching
                    // the holder type built.
                    break;
                }
                // in ob search mode or with suggestions hidden, bind as a trending interest item
            case 1:
            case 13:
                // Shared by trending interests, following interests (13) and, through the
                // fall-through, suggestion, saved and recent rows.
                final TrendingInterestViewHolder tivh = (TrendingInterestViewHolder) holder;
                group = getGroup(groupPosition);
                ArrayList items = group.getItems();
                if (items == null || items.size() == 0) return;
                final InterestTag interestTag = (InterestTag) items.get(childPosition);
                if (interestTag != null) {
                    tivh.nameView.setText(interestTag.getTagDisplay());
                    if (StringUtil.isEmpty(interestTag.getImgUrl())) {
                        tivh.iconView.setImageResource(R.drawable.default_tag_icon);
                    } else {
                        ImageUtils.displayImageWithFallback(activity, interestTag.getImgUrl(), tivh.iconView, R.drawable.default_tag_icon);
                    }
                    // In ob mode the icon shows whether the tag is in selectedInterests and has no
                    // separate click. Outside it, the followed state comes from InterestStore by
                    // tag, and the icon is hidden for tags in followedInterests.
                    if (obSearchMode) {
                        setFollowIcon(tivh.followIcon, selectedInterests.contains(interestTag), true, null);
                    } else {
                        boolean followed = InterestStore.getFollowedInterest(activity, interestTag.getTag()) != null;
                        if (followedInterests == null) {
                            followedInterests = new ArrayList();
                        }
                        setFollowIcon(tivh.followIcon, followed, !followedInterests.contains(interestTag), null);
                        StringUtil.setRippleBackground(tivh.removeView, StringUtil.getRippleRes(activity));
                        // Outside ob mode the follow toggle is wired to removeView, not to the
                        // icon. It calls onInterestFollowClick with the tag.
                        tivh.removeView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onInterestFollowClick(interestTag);
                                }
                            }
                        });
                    }
                    tivh.rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(interestTag, viewType);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returning false stops taps from expanding or collapsing groups. Groups open only through the
     * expandGroup loops in the show* methods.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition,
                                                   int x, int y, boolean expand)
    {
        return false;
    }

    /**
     * Fills the holder's subforum slots in order from forum.getSubSubfora() and hides any slots
     * left over. Example: five slots and two subforums show slots 0 and 1 and hide slots 2 to 4.
     * Extra subforums beyond the slot count are not shown.
     */
    private void setupForumSubforums(ForumViewHolder mViewHolder, TapatalkForum forum) {
        for (int i = 0; i < mViewHolder.subforumHolders.length; ++i) {
            SubforumViewHolder subforumViewHolder = mViewHolder.subforumHolders[i];

            if (forum.getSubSubfora().size() > 0) {
                if (i < forum.getSubSubfora().size()) {
                    subforumViewHolder.itemView.setVisibility(View.VISIBLE);
                    final Subforum subForum = forum.getSubSubfora().get(i);
                    subforumViewHolder.subforumName.setText(subForum.getName());
                    if (StringUtil.isEmpty(subForum.getParentForumName())) {
                        subforumViewHolder.description.setVisibility(View.GONE);
                    } else {
                        subforumViewHolder.description.setVisibility(View.VISIBLE);
                    }
                    // The parent name is written even when its view is hidden, so an empty value
                    // leaves nothing stale behind.
                    subforumViewHolder.description.setText(subForum.getParentForumName());

                    final TapatalkForum subForumForum = forum;
                    subforumViewHolder.itemView.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (subForumForum != null && subForum != null) {
                                Intent mIntent = new Intent();
                                // Shortcut extras are added only when the subforum has an id.
                                // Without one, the launched screen gets only the parent forum's
                                // extras.
                                if (!StringUtil.isEmpty(subForum.getSubforumId())) {
                                    mIntent.putExtra("shortcut", true);
                                    mIntent.putExtra("shortcutID", subForum.getSubforumId());
                                }
                                mIntent.putExtra("forumName", subForumForum.getName());
                                mIntent.putExtra("shortcutURL", subForumForum.getUrl());
                                mIntent.putExtra("tapatalk_forum_id", String.valueOf(subForumForum.getId()));
                                mIntent.putExtra("fromNotificationGroup", true);
                                mIntent.putExtra("forum", subForumForum);
                                mIntent.putExtra("isFromSearch", true);
                                // Opens SlidingMenuActivity with the parent forum object and its
                                // name, URL and id, flagged as coming from search.
                                mIntent.setClass(activity, SlidingMenuActivity.class);
                                activity.startActivity(mIntent);
                            }
                        }
                    });
                } else {
                    subforumViewHolder.itemView.setVisibility(View.GONE);
                }
            } else {
                subforumViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }
}
