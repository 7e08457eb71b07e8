/*
 * Caches the two text views of a section title row, looked up once by id.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** A section title row with its action text ("clear", "more"). */
final class SectionTitleHolder extends RecyclerView.ViewHolder {
    final TextView titleView;
    final TextView actionView;

    SectionTitleHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.searchlist_stringtext);
        // Either field is null if the inflated layout lacks that id.
        actionView = (TextView) itemView.findViewById(R.id.searchlist_stringaction);
    }
}
