/*
 * Serializable record of one forum shown on a public profile (name, url, logo, description, id,
 * follower count, site type), plus three static getView overloads that bind rows of
 * layout_forum_item for an InterestTag, a PublicProfilesForum or a TapatalkForum. Each overload
 * follows the list-adapter recycling pattern: a new row is inflated and its child views are cached
 * in a ForumItemViewHolder set as the row's tag, while a recycled row gets its holder back from
 * the tag. The InterestTag and TapatalkForum rows also show a follow or following image on the
 * arrow view and attach a click listener that changes that state.
 */
package com.syledor.tapatalkpro.bean;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.action.InterestAction;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.view.TtfTypeTextView;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

import java.io.Serializable;

public class PublicProfilesForum implements Serializable {

    private static final long serialVersionUID = -2405964429545424297L;
    private String name;
    private String url;
    private String logo;
    private String description;
    private String id;
    /**
     * Follower count and site type default to 0 until set.
     */
    private int followers;
    private int siteType;

    /**
     * Binds a row for an interest tag. The arrow image comes from InterestStore.isFollowingTag at
     * bind time. The click listener is set again on each bind, so a recycled row acts on its
     * current item rather than the one it showed before. The url line is hidden and the icon is
     * always the default tag drawable, since only the tag text is shown.
     */
    public static  View getView(View convertView, final InterestTag item,
                                      LayoutInflater inflater, final ViewGroup parent, final Context context,final InterestAction action) {
        final ForumItemViewHolder holder;
        if (convertView == null) {
            holder = new ForumItemViewHolder();
            convertView = inflater.inflate(R.layout.layout_forum_item, parent,
                    false);
            holder.icon = (RoundedImageView) convertView.findViewById(R.id.rv_forumicon);
            holder.name = (TtfTypeTextView) convertView.findViewById(R.id.ttv_forumname);
            holder.url = (TtfTypeTextView) convertView.findViewById(R.id.ttv_forumurl);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);

            convertView.setTag(holder);
        } else {
            holder = (ForumItemViewHolder) convertView.getTag();
        }

        if(InterestStore.isFollowingTag(context,item)){
            holder.arrow.setImageResource(R.drawable.search_following);
        }else {
            holder.arrow.setImageResource(R.drawable.search_follow);
        }
        // toggles following of the interest tag
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored state again at click time instead of trusting the image, so
                // the toggle follows InterestStore even if it changed after binding. If already
                // following, it shows the follow image, removes the tag from the store and
                // unfollows by tag text; otherwise it does the reverse, passing the whole
                // InterestTag to action.follow.
                if (InterestStore.isFollowingTag(context, item)) {
                    holder.arrow.setImageResource(R.drawable.search_follow);
                    InterestStore.removeTag(context, item);
                    action.unfollowInterest(item.getTag());

                } else {
                    holder.arrow.setImageResource(R.drawable.search_following);
                    InterestStore.addTag(context, item);
                    action.follow(item);

                }
            }
        });

        holder.name.setText(item.getTag());
        holder.url.setVisibility(View.GONE);

        holder.icon.setImageResource(R.drawable.default_tag_icon);
        return convertView;
    }
    /**
     * Binds a row for a profile forum: the name, the url exactly as stored, and the logo loaded
     * through ImageUtils, with a light or dark default icon chosen by ThemeSettings.
     */
    public static View getView(View convertView, final PublicProfilesForum item,
                               LayoutInflater inflater, final ViewGroup parent, final Context context) {
        final ForumItemViewHolder holder;
        if (convertView == null) {
            holder = new ForumItemViewHolder();
            convertView = inflater.inflate(R.layout.layout_forum_item, parent,
                    false);
            holder.icon = (RoundedImageView) convertView.findViewById(R.id.rv_forumicon);
            holder.name = (TtfTypeTextView) convertView.findViewById(R.id.ttv_forumname);
            holder.url = (TtfTypeTextView) convertView.findViewById(R.id.ttv_forumurl);

            convertView.setTag(holder);
        } else {
            holder = (ForumItemViewHolder) convertView.getTag();
        }

        holder.icon.setImageResource(R.drawable.search_follow);

        holder.name.setText(item.getName());
        holder.url.setText(item.getUrl());

        ImageUtils.loadImage(context, item.getLogo(),
                holder.icon, ThemeSettings.isLightTheme(context) ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark);
        return convertView;
    }

    /**
     * Binds a row for a Tapatalk forum. context must be an Activity, because it is cast for
     * ForumFollowHelper, and any other Context throws ClassCastException. The arrow image shows
     * whether FollowManager finds a followed forum for item.getId(). The ForumFollowHelper click
     * listener is attached again on each bind, receiving the current item and the arrow view.
     */
    public static View getView(View convertView, final TapatalkForum item,
                               LayoutInflater inflater, final ViewGroup parent,
                               final Context context) {
        final ForumItemViewHolder holder;
        if (convertView == null) {
            holder = new ForumItemViewHolder();
            convertView = inflater.inflate(R.layout.layout_forum_item, parent,
                    false);
            holder.icon = (RoundedImageView) convertView.findViewById(R.id.rv_forumicon);
            holder.name = (TtfTypeTextView) convertView.findViewById(R.id.ttv_forumname);
            holder.url = (TtfTypeTextView) convertView.findViewById(R.id.ttv_forumurl);
            holder.arrow= (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ForumItemViewHolder) convertView.getTag();
        }
        if(new FollowManager().getFollowedForum(context,item.getId())==null){
            holder.arrow.setImageResource(R.drawable.search_follow);
        }else{
            holder.arrow.setImageResource(R.drawable.search_following);
        }
        ForumFollowHelper forumFollowHelper=new ForumFollowHelper((Activity) context,false);
        holder.arrow.setOnClickListener(forumFollowHelper.createClickListener(item,holder.arrow));

        holder.name.setText(item.getName());
        // The url goes through StringUtil.toDisplayUrl before display, unlike the
        // PublicProfilesForum row, which shows the stored url unchanged.
        holder.url.setText(StringUtil.toDisplayUrl(item.getUrl()));

        ImageUtils.loadImage(context, item.getIconUrl(),
                holder.icon, (ThemeSettings.isLightTheme(context)) ? R.drawable.forum_defaulticon:R.drawable.forum_defaulticon_dark);
        return convertView;
    }
    public String getDescription() {
        return description;
    }

    public int getFollowers() {
        return followers;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getSiteType() {
        return siteType;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
