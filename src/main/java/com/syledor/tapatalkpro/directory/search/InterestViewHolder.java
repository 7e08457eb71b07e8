/*
 * Looks up the interest row's name, icon and arrow views once, so binding reuses them; a missing
 * id leaves its field null.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** An interest row (suggested, recent or saved search): icon, name and arrow. */
final class InterestViewHolder extends RecyclerView.ViewHolder {
    /**
     * The inflated row itself, kept with its parts.
     */
    final View rootView;
    final TextView nameView;
    final ImageView iconView;
    final ImageView arrowView;

    InterestViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.searchlist_search_name);
        iconView = (ImageView) itemView.findViewById(R.id.searchlist_search_icon);
        arrowView = (ImageView) itemView.findViewById(R.id.searchlist_search_arrowicon);
    }
}
