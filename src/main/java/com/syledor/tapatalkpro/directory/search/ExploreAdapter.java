/*
 * Feeds an expandable RecyclerView with up to three sections: explore categories, groups and a
 * loading row. Callers fill the sections through setCategories, setGroups and showLoading. Each of
 * these edits a section's item list, rebuilds the ordered groups list from the non-empty sections,
 * notifies the adapter and then expands every group so children stay visible. The delegate methods
 * read that groups list by position, and each section's getCount value doubles as the view type
 * the create methods switch on.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

public final class ExploreAdapter extends AbstractExpandableItemAdapter {
    private LayoutInflater inflater;

    /**
     * Sections currently shown, in display order; rebuilt by updateGroups and read by every
     * delegate method.
     */
    private ArrayList<ListSection> groups;
    private ListSection<InterestTag> categoryGroup;
    private ListSection<Object> groupGroup;

    // Loading groups
    private ListSection loadingGroup;

    // Listeners / managers
    private ItemClickListener listener;
    private RecyclerViewExpandableItemManager expandManager;
    private Activity activity;

    ExploreAdapter(Activity activity, RecyclerViewExpandableItemManager expandManager, ItemClickListener listener) {
        this.activity = activity;
        this.expandManager = expandManager;

        this.listener = listener;
        inflater = LayoutInflater.from(this.activity);

        groups = new ArrayList<>();
        // The numbers 1, 2 and 3 given here match the cases in onCreateChildViewHolder and
        // onCreateGroupViewHolder.
        categoryGroup = new ListSection<>(1, this.activity.getResources().getString(R.string.uppercase_explore_categories), null);
        groupGroup = new ListSection<>(2, this.activity.getResources().getString(R.string.uppercase_groups), null);
        loadingGroup = new ListSection(3, null, null);

        // Both sections are still empty here, so only the loading row is shown at first.
        // The expandable manager wraps only adapters with stable ids.
        setHasStableIds(true);
        updateGroups(true);
        notifyDataSetChanged();
    }

    // Change group list and show/hide groups if they are empty
    private void updateGroups(boolean showLoading) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.clear();

        // Order is fixed: categories first, then groups, then loading; an empty section is left
        // out entirely, header included.
        if (categoryGroup.getItems().size() > 0) {
            groups.add(categoryGroup);
        }

        if (groupGroup.getItems().size() > 0) {
            groups.add(groupGroup);
        }

        if (showLoading) {
            groups.add(loadingGroup);
        }
    }

    // Expand all groups
    private void expandAllGroups() {
        // Runs after notifyDataSetChanged so every index up to getGroupCount refers to the rebuilt
        // list.
        for (int i = 0; i < getGroupCount(); i++) {
            expandManager.expandGroup(i);
        }
    }

    // Add loading to groups
    final void showLoading() {
        // Guarded so repeated calls never add a second loading row.
        if (!groups.contains(loadingGroup)) {
            groups.add(loadingGroup);
        }
        notifyDataSetChanged();
        expandAllGroups();
    }

    // Set adapter categories, keeping the loading group shown
    final void setCategories(List<InterestTag> categories) {
        categoryGroup.getItems().clear();
        // A null list simply leaves the category section empty, which hides it.
        if (categories != null) {
            categoryGroup.getItems().addAll(categories);
        }

        // Loading stays at the end after categories arrive; only setGroups removes it.
        updateGroups(true);
        notifyDataSetChanged();
        expandAllGroups();
    }

    // Load in groups; mode 1 replaces the current groups
    final void setGroups(List<Object> groups, int mode) {
        // Any other mode appends, so two items set with mode 1 and then three with mode 2 give
        // five children.
        if (mode == 1) {
            groupGroup.getItems().clear();
        }
        if (groups != null) {
            groupGroup.getItems().addAll(groups);
        }
        // Passing false drops the loading row, and showLoading can add it back. After
        // setCategories with two tags and setGroups with one group, groups is [categories, groups]
        // and getGroupCount returns 2.
        updateGroups(false);
        notifyDataSetChanged();
        expandAllGroups();
    }

    public final ListSection<InterestTag> getCategoryGroup() {
        return categoryGroup;
    }

    public final ListSection<Object> getGroupGroup() {
        return groupGroup;
    }

    // == Delegate implementation methods ==
    @Override
    public final int getChildCount(int i) {
        return groups.get(i).getItems().size();
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions within the group, and group ids below are plain positions
        // too, so an id follows the row rather than the item in it.
        return childPosition;
    }

    @Override
    public final int getChildItemViewType(int groupPosition, int childPosition) {
        // Children take the same type value as their section header, so one number selects both
        // the header and the child layout.
        return groups.get(groupPosition).getCount();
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
        // The holder class, not groupPosition, decides which list is read; childPosition indexes
        // that list directly because each list belongs to exactly one section.
        if (viewHolder instanceof InterestTagHolder) {
            InterestTag category = categoryGroup.getItems().get(childPosition);
            ((InterestTagHolder) viewHolder).bindTag(category);
        }
        else {
            if (viewHolder instanceof ForumCardHolder) {
                Object group = groupGroup.getItems().get(childPosition);
                ((ForumCardHolder) viewHolder).bind(group);
            }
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

        // A type other than 1 or 2 leaves holder null.
        switch (layoutId) {
            case 1: // Category
                holder = new InterestTagHolder(inflater.inflate(R.layout.searchlist_search_interestitem, parent, false), listener);
                break;
            case 2: // Group
                holder = new ForumCardHolder(activity, inflater.inflate(R.layout.layout_recommended_group, parent, false), listener, false, true);
                break;
        }

        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int layoutId) {
        RecyclerView.ViewHolder holder = null;

        switch (layoutId) {
            // Every other value, including 1 and 2, gets a title header tagged tk_category.
            case 3: // Loading
                holder = new PlainViewHolder(inflater.inflate(R.layout.small_loading, parent, false));
                break;
            default: // Group title views
                holder = new SectionHeaderViewHolder(inflater.inflate(R.layout.layout_group_title, parent, false), "tk_category");
                break;
        }

        return holder;
    }
}
