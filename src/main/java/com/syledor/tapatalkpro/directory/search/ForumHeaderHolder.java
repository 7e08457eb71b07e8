/*
 * Holds the header row views of the recommend dialog: the forum icon, the name, and the title area
 * whose click dismisses the dialog.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

final class ForumHeaderHolder {
    /**
     * Back-reference through which getView reaches the activity and the dialog.
     */
    final RecommendDialogAdapter adapter;
    ImageView iconView;
    TextView nameView;
    View titleArea;

    ForumHeaderHolder(RecommendDialogAdapter adapter, View view) {
        this.adapter = adapter;
        iconView = (ImageView) view.findViewById(R.id.forum__icon);
        nameView = (TextView) view.findViewById(R.id.forum_name);
        titleArea = view.findViewById(R.id.title_area);
    }
}
