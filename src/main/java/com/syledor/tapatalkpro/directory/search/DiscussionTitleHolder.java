/*
 * Holds the title text of the discussions section's header row, looked up once when the holder is
 * created.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** The discussions section's title row. */
final class DiscussionTitleHolder extends RecyclerView.ViewHolder {
    final TextView titleView;

    DiscussionTitleHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
    }
}
