/*
 * Keeps five fixed Group objects and, after every data change, rebuilds a list of the non-empty
 * ones, plus the loading group when the flag is set. Each setter changes a group's children and
 * then calls rebuild, which notifies the view and expands every group again. A group's type serves
 * as its view type and its stable id, and it picks the holder. Headers get a section title or the
 * loading row. Children get a forum card, a discussion card or an interest row.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The expandable list of the two search container pages. The groups page shows search history
 * (type 0), the followed forums that match (1) and the directory's groups (2); the discussions
 * page shows tag suggestions (0) and discussions (3). Empty groups are left out, every group stays
 * expanded, and a loading row (type 4) may close the list. Row clicks reach the listener with the
 * clicked view and the flat position.
 */
public final class SearchExpandableAdapter extends AbstractExpandableItemAdapter {

    /** One group: its view type and its rows. */
    public static final class Group {
        /**
         * Serves as the view type for the header and the children, and as the stable group id.
         */
        final int type;
        /**
         * The same list is handed out by getChildList. A group that becomes empty or non-empty
         * through that list joins or leaves the visible groups only at the next rebuild.
         */
        private final ArrayList<Object> children = new ArrayList<Object>();

        Group(int type) {
            this.type = type;
        }

        public ArrayList<Object> getChildList() {
            return children;
        }
    }

    private final Activity activity;
    private final ItemClickListener listener;
    private final RecyclerViewExpandableItemManager manager;
    /**
     * The visible groups in display order; the index here is the group position passed to every
     * callback.
     */
    private final ArrayList<Group> groups = new ArrayList<Group>();
    private final Group historyGroup = new Group(0);
    private final Group myForumsGroup = new Group(1);
    private final Group searchResultGroup = new Group(2);
    private final Group discussionGroup = new Group(3);
    /**
     * Never gets children, so it shows only its header row, the small loading view.
     */
    private final Group loadingGroup = new Group(4);
    /**
     * Decides whether loadingGroup is appended. clearData, clearResults and showLoadMore set it;
     * addSearchResults and hideLoadMore clear it.
     */
    private boolean loading;

    public SearchExpandableAdapter(Activity activity, ItemClickListener listener, RecyclerViewExpandableItemManager manager) {
        this.activity = activity;
        this.listener = listener;
        this.manager = manager;
        // The ids come from getGroupId and getChildId below.
        setHasStableIds(true);
    }

    public Group getHistoryGroup() {
        return historyGroup;
    }

    /**
     * Suggestions and history share the type 0 group, so setting one replaces the other.
     */
    public Group getSuggestionGroup() {
        return historyGroup;
    }

    public Group getMyForumsGroup() {
        return myForumsGroup;
    }

    public Group getSearchResultGroup() {
        return searchResultGroup;
    }

    public Group getDiscussionGroup() {
        return discussionGroup;
    }

    // ------------------------------------------------------------------ groups page

    public void clearData() {
        historyGroup.children.clear();
        myForumsGroup.children.clear();
        searchResultGroup.children.clear();
        // With every group emptied, only the loading row shows. Example: clearData and then
        // setHistories with two strings gives [history, loading]. A later addSearchResults(1,
        // results) with non-empty results gives [history, searchResult].
        loading = true;
        rebuild();
    }

    public void setHistories(List<String> histories) {
        historyGroup.children.clear();
        if (histories != null) historyGroup.children.addAll(histories);
        rebuild();
    }

    public void setMyForums(ArrayList<TapatalkForum> forums) {
        myForumsGroup.children.clear();
        if (forums != null) myForumsGroup.children.addAll(forums);
        rebuild();
    }

    /** Page 1 replaces the results, later pages are appended. */
    public void addSearchResults(int page, List<Object> results) {
        // A page of 0 or below also counts as the first page.
        if (page <= 1) searchResultGroup.children.clear();
        if (results != null) searchResultGroup.children.addAll(results);
        loading = false;
        rebuild();
    }

    public void showLoadMore() {
        loading = true;
        rebuild();
    }

    public void hideLoadMore() {
        loading = false;
        rebuild();
    }

    // ------------------------------------------------------------------ discussions page

    public void clearResults() {
        historyGroup.children.clear();
        discussionGroup.children.clear();
        loading = true;
        rebuild();
    }

    public void setSuggestions(List<String> suggestions) {
        setHistories(suggestions);
    }

    /** Page 1 replaces the discussions, later pages are appended. */
    public void setSearchResult(int page, SearchResultData result) {
        // This leaves the loading flag as it is, so the loading row stays until hideLoading or
        // hideLoadMore.
        if (page <= 1) discussionGroup.children.clear();
        if (result != null && result.getItems() != null) discussionGroup.children.addAll(result.getItems());
        rebuild();
    }

    public void showLoadingMore() {
        showLoadMore();
    }

    public void hideLoading() {
        hideLoadMore();
    }

    private void rebuild() {
        groups.clear();
        // This order is the display order. Empty groups are skipped, so positions shift: with no
        // history, the my-forums group is at position 0.
        for (Group g : new Group[]{historyGroup, myForumsGroup, searchResultGroup, discussionGroup}) {
            if (!g.children.isEmpty()) groups.add(g);
        }
        // The loading row always comes last.
        if (loading) groups.add(loadingGroup);
        notifyDataSetChanged();
        // This runs after the notify, on the new positions. Every visible group, the loading one
        // included, is expanded, because taps cannot expand a group (see
        // onCheckCanExpandOrCollapseGroup).
        for (int i = 0; i < groups.size(); i++) {
            manager.expandGroup(i);
        }
    }

    // ------------------------------------------------------------------ adapter

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Each type appears at most once in groups, so the ids stay unique and stay the same
        // across rebuilds.
        return groups.get(groupPosition).type;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the index within the group counts: the first child of every group has id 0.
        return childPosition;
    }

    /** A position outside the groups (such as -1 for a view being removed) gives -1. */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= groups.size()) return -1;
        return groups.get(groupPosition).type;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Children take their group's type, which picks the child holder below.
        return getGroupItemViewType(groupPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Type 4 is the loading group; every other type, including -1, gets a section title
        // header.
        if (viewType == 4) {
            return new PlainViewHolder(inflater.inflate(R.layout.small_loading, parent, false));
        }
        return new SectionTitleHolder(inflater.inflate(R.layout.searchlist_sectiontitle_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            // Followed forums and directory groups share the recommended-group card layout.
            case 1:
            case 2:
                return new ForumCardHolder(activity, inflater.inflate(R.layout.layout_recommended_group, parent, false), listener, false);
            case 3:
                return new ClickableHolder(inflater.inflate(R.layout.discussioncard_layout, parent, false), true);
            // Type 0 and any unlisted type use the interest row, which has no forum line.
            default:
                return new ClickableHolder(inflater.inflate(R.layout.searchlist_search_interestitem, parent, false), false);
        }
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        // The loading header is a PlainViewHolder and is left unbound.
        if (!(holder instanceof SectionTitleHolder)) return;
        SectionTitleHolder title = (SectionTitleHolder) holder;
        int text;
        switch (viewType) {
            case 1:
                text = R.string.following;
                break;
            case 2:
                text = R.string.forums;
                break;
            case 3:
                text = R.string.topics;
                break;
            // Type 0 is history on one page and suggestions on the other; both are titled as
            // recent.
            default:
                text = R.string.exploresearch_recent;
                break;
        }
        title.titleView.setText(activity.getString(text));
        // The title's action view is hidden for every group.
        title.actionView.setVisibility(View.GONE);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        Object item = groups.get(groupPosition).children.get(childPosition);
        if (holder instanceof ForumCardHolder) {
            ((ForumCardHolder) holder).bind(item);
        } else if (holder instanceof ClickableHolder) {
            ((ClickableHolder) holder).bind(item);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false keeps taps from collapsing a group, so the groups that rebuild expands
        // stay open.
        return false;
    }

    /** A history/suggestion row or a discussion card; clicks go to the listener. */
    final class ClickableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleView;
        private final TextView forumView;

        ClickableHolder(View itemView, boolean card) {
            super(itemView);
            itemView.setOnClickListener(this);
            if (card) {
                titleView = (TextView) itemView.findViewById(R.id.title);
                forumView = (TextView) itemView.findViewById(R.id.forum_or_user_name);
                View forumArea = itemView.findViewById(R.id.forum_or_user_info_layout);
                // A tap on the card's forum area reports that area as the view, but still the
                // card's position.
                if (forumArea != null) forumArea.setOnClickListener(this);
            } else {
                titleView = (TextView) itemView.findViewById(R.id.searchlist_search_name);
                forumView = null;
            }
        }

        void bind(Object item) {
            // Strings such as history and suggestion rows show their own text. A Topic or
            // BlogListItem shows its title instead, with its forum name for the second line.
            String title = String.valueOf(item);
            String forum = null;
            if (item instanceof Topic) {
                title = ((Topic) item).getTitle();
                forum = ((Topic) item).getTapatalkForumName();
            } else if (item instanceof BlogListItem) {
                title = ((BlogListItem) item).getBlogTitle();
                forum = ((BlogListItem) item).getForumName();
            }
            if (titleView != null) titleView.setText(title);
            // Interest rows have no forum view, so the forum text is dropped for them.
            if (forumView != null) forumView.setText(forum);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition counts header rows, so this is the flat position. It can be
            // RecyclerView.NO_POSITION while the list is updating.
            if (listener != null) listener.onItemClick(v, getAdapterPosition());
        }
    }
}
