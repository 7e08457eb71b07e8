/*
 * Looks up the card's views once, when the holder is made, so binding needs no searching; a field
 * is null when the inflated layout lacks that id, which BlogListBinder checks.
 */
package com.syledor.tapatalkpro.directory.blog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

/** The views of one blog entry card (layout discussioncard_layout). */
public class BlogListItemHolder extends RecyclerView.ViewHolder {
    public final ImageView forumIcon;
    public final TextView forumName;
    public final TextView title;
    public final TextView author;
    public final ImageView photo;

    public BlogListItemHolder(View itemView) {
        super(itemView);
        forumIcon = (ImageView) itemView.findViewById(R.id.forum_or_user_icon);
        forumName = (TextView) itemView.findViewById(R.id.forum_or_user_name);
        title = (TextView) itemView.findViewById(R.id.title);
        // The author's name goes into the view with the id content.
        author = (TextView) itemView.findViewById(R.id.content);
        photo = (ImageView) itemView.findViewById(R.id.photo);
    }
}
