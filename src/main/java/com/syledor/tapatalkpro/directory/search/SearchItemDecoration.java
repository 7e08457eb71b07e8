/*
 * Adds a 12 dp top gap between the children of the search-results group (group view type 2) in
 * SearchResultFragment's expandable list. Flat adapter positions are turned into packed group and
 * child positions through the same RecyclerViewExpandableItemManager that wraps the fragment's
 * adapter, and the group's view type is read back from the fragment's adapter.
 */
package com.syledor.tapatalkpro.directory.search;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.util.display.DensityUtil;

final class SearchItemDecoration extends RecyclerView.ItemDecoration {

    final SearchResultFragment searchFragment;
    final RecyclerViewExpandableItemManager expandableManager;

    SearchItemDecoration(SearchResultFragment fragment, RecyclerViewExpandableItemManager manager) {
        this.searchFragment = fragment;
        this.expandableManager = manager;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int groupPosition = -1;
        int childPosition;
        // A view with no adapter position returns -1, and groupPosition then stays -1.
        int rawHolderPosition = parent.getChildAdapterPosition(view);
        if (rawHolderPosition != -1) {
            long expandablePosition = expandableManager.getExpandablePosition(rawHolderPosition);
            groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        }
        long expandablePosition = expandableManager.getExpandablePosition(rawHolderPosition);

        childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        // The rect is reused across calls, so top is reset before the gap is decided; otherwise a
        // recycled row could keep an old gap.
        outRect.top = 0;
        // Headers and the first child of the results group get no gap, so the gap only separates
        // results from each other; for example, children 1 and 2 each get 12 dp, converted to
        // pixels for the screen density.
        if (searchFragment.adapter.getGroupItemViewType(groupPosition) == 2 && childPosition > 0) {
            outRect.top = DensityUtil.dpToPx(searchFragment.activity, 12.0F);
        }
    }
}
