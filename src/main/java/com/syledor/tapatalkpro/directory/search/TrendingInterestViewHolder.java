/*
 * Finds an interest row's views once by id, so binding code can set the name and icon and wire the
 * follow and remove controls without new lookups.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** An interest row with a follow icon and a remove control. */
final class TrendingInterestViewHolder extends RecyclerView.ViewHolder {
    final View rootView;
    final TextView nameView;
    final ImageView iconView;
    final ImageView followIcon;
    final View removeView;

    TrendingInterestViewHolder(View itemView) {
        super(itemView);
        // rootView is the same view as itemView.
        rootView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.searchlist_search_name);
        iconView = (ImageView) itemView.findViewById(R.id.searchlist_search_icon);
        followIcon = (ImageView) itemView.findViewById(R.id.follow_icon);
        // The remove control is looked up by the follow_area id; a layout change must keep that id
        // on it.
        removeView = itemView.findViewById(R.id.follow_area);
    }
}
