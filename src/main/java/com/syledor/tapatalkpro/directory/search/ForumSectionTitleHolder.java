package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tapatalk.chalkbucketcomforums.R;

/** The forums/blogs/chat rooms section's title row; its title is hidden when hideTitle is set. */
final class ForumSectionTitleHolder extends RecyclerView.ViewHolder {

    ForumSectionTitleHolder(View itemView, boolean hideTitle) {
        super(itemView);
        View title = itemView.findViewById(R.id.title);
        if (title != null) {
            title.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        }
    }
}
