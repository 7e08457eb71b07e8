/*
 * Binds one user row of an explore list from an ExploreItem. The constructor looks up the views
 * and picks a theme-dependent default avatar. It keeps the application context and the localized
 * hello text, and routes taps on the follow icon and on the row to the shared ItemClickListener
 * through separate listeners. bind then decides per row whether to show a group heading, which
 * avatar and name pair to use, which badge to show, and which follow icon to draw.
 */
package com.syledor.tapatalkpro.directory.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.ExploreItem;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

final class PersonViewHolder extends RecyclerView.ViewHolder{
    private ImageView avatarView;
    private ImageView followView;
    private ImageView vipView;
    private ImageView tapaUserView;
    private TextView usernameView;
    private TextView forumNameView;
    private TextView forumView;
    private View topView;
    private View dividerView;
    private Context context;
    private ItemClickListener listener;
    private int defaultAvatarRes;
    private String helloText;

    PersonViewHolder(View itemView, Context c, ItemClickListener itemClickListener) {
        super(itemView);
        // Only the application context is kept, for image loading and strings; the theme check
        // below uses the passed context c.
        context = c.getApplicationContext();
        this.listener = itemClickListener;
        avatarView = (ImageView) itemView.findViewById(R.id.person_item_avatar);
        followView = (ImageView) itemView.findViewById(R.id.person_item_follow);
        usernameView = (TextView) itemView.findViewById(R.id.person_item_username);
        forumNameView = (TextView) itemView.findViewById(R.id.person_item_forum_name);
        vipView = (ImageView) itemView.findViewById(R.id.person_item_vip_img);
        forumView = (TextView) itemView.findViewById(R.id.forum_name);
        tapaUserView = (ImageView) itemView.findViewById(R.id.person_item_tapauser_img);
        topView = itemView.findViewById(R.id.top);
        dividerView = itemView.findViewById(R.id.divider);
        defaultAvatarRes = ThemeSettings.isLightTheme(c) ? R.drawable.default_avatar : R.drawable.default_avatar_dark;
        followView.setVisibility(View.VISIBLE);
        // The hello text is read once so that bind can compare each row's group name against it.
        helloText = context.getString(R.string.hello_tapatalk);
        this.forumNameView.setVisibility(View.GONE);
        // With a null listener, neither the follow icon nor the row reacts to taps.
        if (listener != null){
            followView.setOnClickListener(new PersonAvatarClickListener(this,listener));
            itemView.setOnClickListener(new PersonItemClickListener(this,listener));
        }

    }

    /**
     * lastCategory is the group name of the preceding row. A heading with divider and spacer shows
     * only when this row's group name is non-null and differs from it, so rows in groups A, A, B
     * get headings on the first and third rows.
     */
    public final void bind(int position, ExploreItem b, String lastCategory) {
        UserBean person = b.getUser();
        if (b.getGroupName() != null && !b.getGroupName().equals(lastCategory)) {
            topView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            forumView.setVisibility(View.VISIBLE);
            forumView.setText(b.getGroupName());
        } else {
            forumView.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // The first row never shows the top spacer, even when it shows a heading.
        if(position==0){
            topView.setVisibility(View.GONE);
        }
        // the group titled with the hello text shows Tapatalk profiles instead of forum profiles
        if(b.getGroupName()!=null&&b.getGroupName().equalsIgnoreCase(helloText)){
            //tap user
            ImageUtils.displayImageWithFallback(context, person.getTapaAvatarUrl(), avatarView, defaultAvatarRes);
            // Rows in the hello group lead with the Tapatalk name, and the second line joins the
            // other name and the forum name with a middle dot, as in "name · forum". Other rows
            // show only the forum name there, and the line is hidden when the forum name is empty.
            usernameView.setText(person.getTTUserNameOrUserName());
            if(StringUtil.notEmpty(person.getForumName())){
                forumNameView.setText(person.getUsernameOrTTUserName()+" \u00b7 "+person.getForumName());
                forumNameView.setVisibility(View.VISIBLE);
            }
            else
                forumNameView.setVisibility(View.GONE);

        }else {
            //people
            ImageUtils.displayImageWithFallback(context, person.getForumAvatarUrl(), avatarView, defaultAvatarRes);
            usernameView.setText(person.getUsernameOrTTUserName());
            if(StringUtil.notEmpty(person.getForumName())) {
                forumNameView.setText(person.getForumName());
                forumNameView.setVisibility(View.VISIBLE);
            }
            else
                forumNameView.setVisibility(View.GONE);
        }
        // The VIP badge takes precedence: when isVip is true the Tapatalk-user badge is hidden, so
        // at most one badge shows.
        if (person.isVip()) {
            vipView.setVisibility(View.VISIBLE);
            tapaUserView.setVisibility(View.GONE);
        } else {
            vipView.setVisibility(View.GONE);
            if (person.isTapaUser()) {
                tapaUserView.setVisibility(View.VISIBLE);
            } else {
                tapaUserView.setVisibility(View.GONE);
            }
        }

        // The follow icon reflects FollowCache only as of this bind; after a follow toggle the row
        // must be rebound to change it.
        if(FollowCache.getInstance().isFollowing(person)){
            followView.setImageResource(R.drawable.search_following);
        }else {
            followView.setImageResource(R.drawable.search_follow);
        }

    }

}
