/*
 * Binds one forum to a search-list row and wires up its taps. The constructor looks up the child
 * views once. bindForum hides every badge, fills in the name and description, shows badges by site
 * type and group chat, and loads the icon with a fallback that depends on the theme. Subclasses
 * supply onFollowed, which runs 500 ms after a follow-area tap, and onUnfollowed, which runs on a
 * tap on the row itself.
 */
package com.syledor.tapatalkpro.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

public abstract class ForumViewHolder {
    private TextView nameView;
    private RoundedImageView iconView;
    private View forumTypeIcon;
    private View blogIcon;
    private View chatroomIcon;
    private TextView descriptionView;
    private View itemView;
    private ImageView recommendIcon;
    /**
     * Package-visible so that FollowClickListener can change its image on tap.
     */
    ImageView followIcon;
    private RelativeLayout followArea;
    /**
     * FollowClickListener casts this to Activity, so it must be one when the follow area is
     * tapped.
     */
    Context context;

    public ForumViewHolder(Context context, final View itemView) {
        this.context = context;
        this.itemView = itemView;
        nameView = (TextView) itemView
                .findViewById(R.id.searchlist_forumitem_name);
        iconView = (RoundedImageView) itemView
                .findViewById(R.id.searchlist_forumitem_forumicon);

        descriptionView = (TextView) itemView
                .findViewById(R.id.searchlist_forumitem_des);
        recommendIcon = (ImageView) itemView
                .findViewById(R.id.recommend_icon);
        followIcon = (ImageView) itemView
                .findViewById(R.id.searchlist_forumitem_followicon);
        followArea = (RelativeLayout) itemView
                .findViewById(R.id.searchlist_forumitem_followarea);

        forumTypeIcon = itemView.findViewById(R.id.forum__icon);
        blogIcon = itemView.findViewById(R.id.blog_icon);
        chatroomIcon = itemView.findViewById(R.id.chatroom_icon);

    }

    public abstract void onUnfollowed();

    public abstract void onFollowed();

    public final void bindForum(final TapatalkForum forum) {
        // Hiding every badge first keeps a badge from an earlier bind from staying visible when
        // the same holder is bound again.
        recommendIcon.setVisibility(View.GONE);
        forumTypeIcon.setVisibility(View.GONE);
        blogIcon.setVisibility(View.GONE);
        chatroomIcon.setVisibility(View.GONE);
        nameView.setText(forum.getName());
        descriptionView.setText(forum.getDescription());
        // Site types overlap: type 2 shows both the forum and blog badges, type 1 only the forum
        // badge, and type 3 only the blog badge.
        if (forum.getSiteType() == 1 || forum.getSiteType() == 2) {
            forumTypeIcon.setVisibility(View.VISIBLE);
        }
        if (forum.getSiteType() == 2 || forum.getSiteType() == 3) {
            blogIcon.setVisibility(View.VISIBLE);
        }
        if (forum.isHasGroupChat()) {
            chatroomIcon.setVisibility(View.VISIBLE);
        }
        // The icon starts as not followed on every bind, whatever the forum's stored follow state.
        followIcon.setImageResource(R.drawable.search_follow);

        int defs = ThemeSettings.isLightTheme(context) ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark;
        ImageUtils.loadImage(context, forum.getIconUrl(), iconView, defs);

        // Each bind creates new listeners that capture the current forum and replace those set for
        // an earlier one.
        followArea.setOnClickListener(new FollowClickListener(this, forum));
        itemView.setOnClickListener(new ItemViewClickListener(this));

    }


}
