/*
 * Looks up the child views of a forum, blog or chat room row once, when the holder is created, and
 * keeps them in final fields for reuse. The four logo views are looked up for every row, and this
 * holder sets no visibility on any of them. Any id missing from the inflated layout leaves its
 * field null.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/**
 * A forum, blog or chat room row of the search list, with up to five subforum slots
 * (subforum1..5). obMode rows (onboarding layout) are built from the same ids.
 */
final class ForumViewHolder extends RecyclerView.ViewHolder {
    final View rootView;
    final ImageView iconView;
    final TextView nameView;
    final TextView descriptionView;
    final TextView countView;
    final View followView;
    final ImageView followIcon;
    final View forumLogo;
    final View chatLogo;
    final View blogLogo;
    final View subforumLogo;
    final SubforumViewHolder[] subforumHolders;
    /**
     * Fixed at creation; this holder only stores the flag and does not read it.
     */
    final boolean obMode;

    ForumViewHolder(View itemView, boolean obMode) {
        super(itemView);
        this.obMode = obMode;
        rootView = itemView;
        iconView = (ImageView) itemView.findViewById(R.id.searchlist_forumitem_forumicon);
        nameView = (TextView) itemView.findViewById(R.id.searchlist_forumitem_name);
        descriptionView = (TextView) itemView.findViewById(R.id.searchlist_forumitem_des);
        countView = (TextView) itemView.findViewById(R.id.searchlist_forumitem_count);
        followView = itemView.findViewById(R.id.searchlist_forumitem_followarea);
        followIcon = (ImageView) itemView.findViewById(R.id.searchlist_forumitem_followicon);
        forumLogo = itemView.findViewById(R.id.forum_logo);
        chatLogo = itemView.findViewById(R.id.chat_logo);
        blogLogo = itemView.findViewById(R.id.blog_logo);
        subforumLogo = itemView.findViewById(R.id.subforum_logo);
        // The array order fixes the slot order: subforumHolders[0] wraps subforum1 and
        // subforumHolders[4] wraps subforum5, so there are always five holders.
        int[] ids = {R.id.subforum1, R.id.subforum2, R.id.subforum3, R.id.subforum4, R.id.subforum5};
        subforumHolders = new SubforumViewHolder[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A holder is created for every slot, even when the id is absent and findViewById
            // returns null.
            subforumHolders[i] = new SubforumViewHolder(itemView.findViewById(ids[i]));
        }
    }
}
