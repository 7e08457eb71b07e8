/*
 * Binds one person row in a RecyclerView list. The constructor looks up the child views once,
 * picks a theme-dependent default avatar and wires clicks. bind then fills the views from a
 * UserBean each time the row is reused. The whole row and the follow icon both report to the same
 * ItemClickListener with the row's adapter position, so the listener tells them apart by the view
 * it receives. The follow icon's image reflects FollowCache only at bind time.
 */
package com.syledor.tapatalkpro.directory.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

final class ExplorePersonViewHolder extends RecyclerView.ViewHolder {
    private Context appContext;
    private int defaultAvatarRes;
    ItemClickListener listener;
    private ImageView avatarView;
    private ImageView followView;
    private TextView usernameView;
    private ImageView vipView;
    private TextView forumNameView;
    private ImageView tapaUserView;

    ExplorePersonViewHolder(Context context, View itemView, final ItemClickListener listener) {
        super(itemView);
        // Keeps the application context rather than the one passed in, and hands it to image
        // loading in bind.
        appContext = context.getApplicationContext();
        this.listener = listener;

        avatarView = (ImageView) itemView.findViewById(R.id.person_item_avatar);
        followView = (ImageView) itemView.findViewById(R.id.person_item_follow);
        usernameView = (TextView) itemView.findViewById(R.id.person_item_username);
        vipView = (ImageView) itemView.findViewById(R.id.person_item_vip_img);
        forumNameView = (TextView) itemView.findViewById(R.id.person_item_forum_name);
        tapaUserView = (ImageView) itemView.findViewById(R.id.person_item_tapauser_img);

        boolean isLightTheme = ThemeSettings.isLightTheme(context);
        // Resolved once per holder, so a theme change only affects holders created afterwards.
        defaultAvatarRes = isLightTheme ? R.drawable.default_avatar : R.drawable.default_avatar_dark;

        followView.setVisibility(View.VISIBLE);
        if (this.listener != null) {
            followView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time, not at construction, so it follows the
                    // row after reuse; RecyclerView returns NO_POSITION (-1) while the item is
                    // being removed or a layout is pending.
                    ExplorePersonViewHolder.this.listener.onItemClick(view, getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExplorePersonViewHolder.this.listener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    final void bind(UserBean userBean) {
        ImageUtils.displayImageWithFallback(
                appContext,
                userBean.getTapaAvatarUrl(),
                avatarView,
                defaultAvatarRes);
        usernameView.setText(userBean.getTTUserNameOrUserName());
        forumNameView.setText(userBean.getForumName());

        // The VIP badge takes precedence: a user who is both VIP and isTapaUser shows only the VIP
        // badge. Every branch sets both badges, so a reused row never keeps the previous user's
        // badge.
        if (userBean.isVip()) {
            vipView.setVisibility(View.VISIBLE);
            tapaUserView.setVisibility(View.GONE);
        } else {
            vipView.setVisibility(View.GONE);
            if (userBean.isTapaUser()) {
                tapaUserView.setVisibility(View.VISIBLE);
            } else {
                tapaUserView.setVisibility(View.GONE);
            }
        }
        if (FollowCache.getInstance().isFollowed(userBean)) {
            followView.setImageResource(R.drawable.search_following);
        } else {
            followView.setImageResource(R.drawable.search_follow);
        }
    }
}
