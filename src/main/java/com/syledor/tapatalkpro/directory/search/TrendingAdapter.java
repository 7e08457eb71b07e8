/*
 * Feeds the explore page's expandable RecyclerView with trending content, recommended groups,
 * people, a see-more row, categories and a loading row. setModel copies whichever lists an
 * ExploreModel provides into the matching sections. rebuildGroups then turns the non-empty
 * sections into the ordered groups list, and every group is expanded; hideLoading later drops the
 * trailing loading row. The delegate methods read the groups list by position, with a section's
 * getCount value serving as the view type for both its header and its children.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

final class TrendingAdapter extends AbstractExpandableItemAdapter {
    private LayoutInflater inflater;

    /**
     * Sections shown, in order; every delegate method indexes into this list.
     */
    private ArrayList<ListSection> groups;
    /**
     * Holds at most one child: the whole trending list stored as a single item and rendered by one
     * TrendingGroupAdapter holder.
     */
    private ListSection<Object> trendingGroup;
    private ListSection<Object> recommendedGroup;
    private ListSection<UserBean> kolGroup;
    private ListSection<InterestTag> interestGroup;

    // Loading groups
    private ListSection loadingGroup;
    private ListSection seeMoreGroup;

    // Listeners / managers
    private ItemClickListener listener;
    private RecyclerViewExpandableItemManager expandManager;
    private Activity activity;

    // Animation stuff
    private boolean animateTrending = true;

    TrendingAdapter(Activity activity, RecyclerViewExpandableItemManager expandManager, ItemClickListener listener) {
        this.activity = activity;
        this.expandManager = expandManager;

        this.listener = listener;
        inflater = LayoutInflater.from(this.activity);

        groups = new ArrayList<>();
        // The numbers 0 to 5 match the cases in the two create methods; 3 and 5 appear only as
        // group types.
        trendingGroup = new ListSection<>(0, this.activity.getString(R.string.uppercase_trending_today), null);
        recommendedGroup = new ListSection<>(1, this.activity.getString(R.string.uppercase_recommended_groups), null);
        kolGroup = new ListSection<>(2, this.activity.getString(R.string.uppercase_kol), null);
        interestGroup = new ListSection<>(4, this.activity.getString(R.string.uppercase_explore_categories), null);
        loadingGroup = new ListSection(5, null, null);
        seeMoreGroup = new ListSection(3, null, null);

        // The expandable manager wraps only adapters with stable ids.
        setHasStableIds(true);
        rebuildGroups();
        notifyDataSetChanged();
    }

    // Change groups depend on what we're showing
    private void rebuildGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // Example: a trending list of 5 posts, no recommended groups, 2 people and 3 categories
        // give [trending, people, see more, categories, loading], so getGroupCount is 5 and the
        // trending group has one child.
        groups.clear();

        // Trending is shown only when its single item is itself a non-empty list, so an empty
        // trending list from the model hides the section.
        if (!StringUtil.isEmpty(trendingGroup.getItems()) && !StringUtil.isEmpty((List) trendingGroup.getItems().get(0))) {
            groups.add(trendingGroup);
        }
        if (recommendedGroup.getItems().size() > 0) {
            groups.add(recommendedGroup);
        }
        if (kolGroup.getItems().size() > 0) {
            groups.add(kolGroup);
            // The see-more row always follows the people section and never appears without it.
            groups.add(seeMoreGroup);
        }
        if (interestGroup.getItems().size() > 0) {
            groups.add(interestGroup);
        }

        // Always show loading group at the end
        groups.add(loadingGroup);
    }

    // Show that loading is over
    final void hideLoading() {
        // remove returns false when the row is already gone, so a repeated call triggers no
        // refresh.
        if (groups.remove(loadingGroup)) {
            notifyDataSetChanged();
        }
    }

    // Set model to use to update adapter data
    final void setModel(ExploreModel model) {
        // A null model changes no section but still rebuilds, notifies and expands, which also
        // puts the loading row back if hideLoading had removed it.
        if (model != null) {
            // Check for trending content, set true if changed
            if (model.getTrendingList() != null) {
                // Reached only for a non-null list: a null list leaves a section as it was, while
                // an empty list clears it; the three checks below follow the same rule.
                trendingGroup.getItems().clear();
                trendingGroup.getItems().add(model.getTrendingList());
                // Fresh trending data makes the next bind of the trending holder pass true for
                // animation.
                this.animateTrending = true;
            }
            else {
                this.animateTrending = false;
            }

            // Check for groups
            if (model.getRecommendedGroupList() != null) {
                recommendedGroup.getItems().clear();
                recommendedGroup.getItems().addAll(model.getRecommendedGroupList());
            }

            // Check for KOLs
            if (model.getKolList() != null) {
                kolGroup.getItems().clear();
                kolGroup.getItems().addAll(model.getKolList());
            }

            // Check for categories
            if (model.getInterestTags() != null) {
                interestGroup.getItems().clear();
                interestGroup.getItems().addAll(model.getInterestTags());
            }
        }

        rebuildGroups();
        notifyDataSetChanged();

        // Expand all groups
        for (int i = 0; i < getGroupCount(); i++) {
            // Expanding after notifyDataSetChanged makes the children of every section visible,
            // since groups can't be toggled by the user.
            expandManager.expandGroup(i);
        }
    }

    public final ListSection<Object> getRecommendedGroup() {
        return recommendedGroup;
    }

    public final ListSection<InterestTag> getInterestGroup() {
        return interestGroup;
    }

    public final ListSection<UserBean> getKolGroup() {
        return kolGroup;
    }

    // == Delegate implementation methods ==
    @Override
    public final int getChildCount(int i) {
        // For the trending section this is 1, since its only item is the list itself.
        return groups.get(i).getItems().size();
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are positions, so an id follows the row, not the item in it.
        return childPosition;
    }

    @Override
    public final int getChildItemViewType(int groupPosition, int childPosition) {
        // Children use their section's type, so one number picks both the header and the child
        // layout.
        return getGroupItemViewType(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int i) {
        return i;
    }

    @Override
    public final int getGroupItemViewType(int i) {
        return groups.get(i).getCount();
    }

    @Override
    public final void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition, int viewType) {
        if (viewHolder instanceof CategoryTagHolder) {
            // The holder class decides which section's list is read; childPosition indexes it
            // directly since each holder type belongs to one section.
            InterestTag category = interestGroup.getItems().get(childPosition);
            ((CategoryTagHolder) viewHolder).bind(category);
        }
        else if (viewHolder instanceof ForumCardHolder) {
            Object group = recommendedGroup.getItems().get(childPosition);
            ((ForumCardHolder) viewHolder).bind(group);
        }
        else if (viewHolder instanceof TrendingGroupAdapter) {
            ((TrendingGroupAdapter) viewHolder).bind(((ArrayList) trendingGroup.getItems().get(childPosition)), this.animateTrending, false);
            // Cleared after the first bind so later binds pass false until setModel brings new
            // trending data.
            this.animateTrending = false;
        }
        else if (viewHolder instanceof ExplorePersonViewHolder) {
            ((ExplorePersonViewHolder) viewHolder).bind(kolGroup.getItems().get(childPosition));
        }
    }

    @Override
    public final void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int viewType) {
        if (viewHolder instanceof SectionHeaderViewHolder) {
            ((SectionHeaderViewHolder) viewHolder).bind(groupPosition, groups.get(groupPosition));
        }
    }

    @Override
    public final boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder viewHolder, int groupPosition, int x, int y, boolean expand) {
        // groups are always expanded and are not clickable
        return false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int layoutId) {
        RecyclerView.ViewHolder holder = null;

        // Types 3 and 5 have no child layout and yield null here.
        switch (layoutId) {
            case 0: // Trending group
                holder = new TrendingGroupAdapter(this.activity, this.inflater.inflate(R.layout.layout_google_trending_group, parent, false));
                break;
            case 1: // Recommended group
                holder = new ForumCardHolder(this.activity, this.inflater.inflate(R.layout.layout_recommended_group, parent, false), listener, false, true);
                break;
            case 2: // People
                holder = new ExplorePersonViewHolder(this.activity, this.inflater.inflate(R.layout.layout_person_item, parent, false), listener);
                break;
            case 4: // Categories
                holder = new CategoryTagHolder(this.inflater.inflate(R.layout.layout_explore_category, parent, false), listener);
                break;
        }

        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int layoutId) {
        RecyclerView.ViewHolder holder = null;

        switch (layoutId) {
            case 3: // See more
                // The see-more row is built as a group header and receives the same listener as
                // the item holders.
                holder = new FollowAllViewHolder(inflater.inflate(R.layout.searchlist_seemore, parent, false), listener);
                break;
            case 5: // Loading
                holder = new PlainViewHolder(inflater.inflate(R.layout.small_loading, parent, false));
                break;
            default: // Group title views
                // Section titles for 0, 1, 2 and 4 share one header layout tagged tk_explore.
                holder = new SectionHeaderViewHolder(inflater.inflate(R.layout.layout_group_title, parent, false), "tk_explore");
                break;
        }

        return holder;
    }
}
