/*
 * Holds the views of one subforum row in the recommend dialog; RecommendDialogAdapter fills them
 * and wires the follow area.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

final class SubforumHolder {
    final RecommendDialogAdapter adapter;
    TextView nameView;
    TextView descriptionView;
    /**
     * followArea is the click target, while followIcon only shows the subscription state.
     */
    View followArea;
    ImageView followIcon;
    View dividerBottom;

    SubforumHolder(RecommendDialogAdapter adapter, View view) {
        this.adapter = adapter;

        nameView = (TextView) view.findViewById(R.id.subforum_name);
        descriptionView = (TextView) view.findViewById(R.id.description);
        followArea = view.findViewById(R.id.follow_area);
        followIcon = (ImageView) view.findViewById(R.id.follow_icon);
        dividerBottom = view.findViewById(R.id.divider_bottom);

        // The bottom divider is shown on every row built through this holder.
        dividerBottom.setVisibility(View.VISIBLE);
    }
}
