/*
 * Keeps the SearchUserAdapter that created the row next to the row's views, which are looked up
 * once by id. Binding and click code can then reach both the list and the views through one
 * holder.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** A user row of the user search: avatar, names, status and the following mark. */
final class UserViewHolder extends RecyclerView.ViewHolder {
    /**
     * Back reference to the owning adapter, fixed at construction.
     */
    final SearchUserAdapter adapter;
    final View itemLayout;
    final ImageView avatarView;
    final TextView nameText;
    final TextView forumInfoText;
    /**
     * Held as a plain View because the id names a layout container, not an image.
     */
    final View statusView;
    final ImageView tapatalkIcon;
    final ImageView followingIcon;

    UserViewHolder(SearchUserAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // itemLayout is the same view passed to the superclass.
        itemLayout = view;
        avatarView = (ImageView) view.findViewById(R.id.person_item_avatar);
        nameText = (TextView) view.findViewById(R.id.person_item_username);
        forumInfoText = (TextView) view.findViewById(R.id.person_item_forum_name);
        statusView = view.findViewById(R.id.statusicon_layout);
        tapatalkIcon = (ImageView) view.findViewById(R.id.person_item_tapauser_img);
        followingIcon = (ImageView) view.findViewById(R.id.person_item_follow);
    }
}
