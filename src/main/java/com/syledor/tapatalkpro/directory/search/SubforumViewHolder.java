package com.syledor.tapatalkpro.directory.search;

import android.view.View;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** One subforum slot of a forum result row: its name and its parent forum's name. */
final class SubforumViewHolder {
    final View rootView;
    final TextView nameView;
    final TextView parentNameView;

    SubforumViewHolder(View rootView) {
        this.rootView = rootView;
        this.nameView = (TextView) rootView.findViewById(R.id.subforum_name);
        this.parentNameView = (TextView) rootView.findViewById(R.id.description);
    }
}
