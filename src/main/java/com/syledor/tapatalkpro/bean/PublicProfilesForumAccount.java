/*
 * Serializable record of one forum account linked to a public profile: forum id, name and url, the
 * member's uid, names, avatar and email, status, order and post figures, timestamps kept as
 * strings, and a role code. The static getView binds it into a layout_person_item row, reusing a
 * PersonItemViewHolder kept as the row's tag. From the record it picks the name to show and
 * whether a moderator or admin badge appears.
 */
package com.syledor.tapatalkpro.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.view.TtfTypeTextView;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

import java.io.Serializable;

public class PublicProfilesForumAccount implements Serializable {
	private static final long serialVersionUID = -8483626313747975491L;
	private String fid;
	private String url;
	private String forumName;
	private int siteType;
	private String uid;
	private String username;
	private String displayName;
	private String avatar;
	private String email;
	/**
	 * Numeric flags and counts default to 0 until a setter runs; created and updated are stored as
	 * strings exactly as set, with no parsing.
	 */
	private int userAuEmail;
	private int status;
	private int hide;
	private int listOrder;
	private int post;
	private String created;
	private String updated;
	private String auid;
	private int feed;
	/**
	 * Starts at 0, which getView's switch treats like any value other than 1 or 2, so both badges
	 * stay hidden.
	 */
	private int userIdentity=0;
	
	
	public String getAuid() {
		return auid;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getCreated() {
		return created;
	}
    public String getFid() {
        return fid;
    }
    public String getDisplayName() {
        return displayName;
    }
    public String getEmail() {
        return email;
    }
    public String getForumName() {
        return forumName;
    }
    public int getFeed() {
        return feed;
    }
    public int getHide() {
        return hide;
    }
    public int getListOrder() {
        return listOrder;
    }
    public int getPost() {
        return post;
    }
    public int getSiteType() {
        return siteType;
    }
    public int getStatus() {
        return status;
    }
    public String getUid() {
        return uid;
    }
    public int getUserIdentity() {
        return userIdentity;
    }

    public String getUpdated() {
        return updated;
    }
    public String getUrl() {
        return url;
    }
    public int getUserAuEmail() {
        return userAuEmail;
    }
    public String getUsername() {
        return username;
    }
    public void setAuid(String auid) {
         this.auid = auid;
    }
    public void setAvatar(String avatar) {
         this.avatar = avatar;
    }
    public void setCreated(String created) {
         this.created = created;
    }
    public void setFid(String fid) {
         this.fid = fid;
    }
    public void setDisplayName(String displayName) {
         this.displayName = displayName;
    }
    public void setEmail(String email) {
         this.email = email;
    }
    public void setForumName(String forumName) {
         this.forumName = forumName;
    }
    public void setFeed(int feed) {
         this.feed = feed;
    }
    public void setHide(int hide) {
         this.hide = hide;
    }
    public void setListOrder(int listOrder) {
         this.listOrder = listOrder;
    }
    public void setPost(int post) {
         this.post = post;
    }
    public void setSiteType(int siteType) {
         this.siteType = siteType;
    }
    public void setStatus(int status) {
         this.status = status;
    }
    public void setUid(String uid) {
         this.uid = uid;
    }
    public void setUserIdentity(int i) {
        this.userIdentity = i;
    }
    public void setUpdated(String updated) {
         this.updated = updated;
    }
    public void setUrl(String url) {
         this.url = url;
    }
    public void setUserAuEmail(int userAuEmail) {
         this.userAuEmail = userAuEmail;
    }
    public void setUsername(String username) {
         this.username = username;
    }
	 /**
	  * Binds one account row. The divider and default avatar drawables are chosen by ThemeUtil for
	  * the current theme. In this row the VIP icon is always hidden and the follow icon always
	  * shows chat_arrow.
	  */
	 public static View getView(View convertView, PublicProfilesForumAccount item, LayoutInflater inflater, int position, final ViewGroup parent, Context context){
         final PersonItemViewHolder holder;
         if(convertView==null){
             holder = new PersonItemViewHolder();
             convertView = inflater.inflate(R.layout.layout_person_item, parent, false);
             holder.avatar = (RoundedImageView) convertView.findViewById(R.id.person_item_avatar);
             holder.forumName = (TtfTypeTextView) convertView.findViewById(R.id.person_item_forum_name);
             holder.username = (TtfTypeTextView) convertView.findViewById(R.id.person_item_username);
             holder.followIcon = (ImageView) convertView.findViewById(R.id.person_item_follow);
             holder.vipIcon =(ImageView)convertView.findViewById(R.id.person_item_vip_img);
             holder.divider = convertView.findViewById(R.id.person_item_divider);
             // moderatorLogo and adminLogo are held as plain Views, since only their visibility is
             // changed.
             holder.moderatorLogo = convertView.findViewById(R.id.moderator_logo);
             holder.adminLogo = convertView.findViewById(R.id.admin_logo);

             convertView.setTag(holder);
         }else{
             holder = (PersonItemViewHolder) convertView.getTag();
         }
         // These resets run on every bind, not only when a row is inflated, so a recycled row
         // never keeps the previous item's divider, VIP icon or follow icon.
         holder.divider.setBackgroundResource(ThemeUtil.getThemeResource(context, R.drawable.forum_item_diver, R.drawable.forum_item_diver_dark));
        holder.vipIcon.setVisibility(View.GONE);
		holder.followIcon.setImageResource(R.drawable.chat_arrow);
		
        ImageUtils.loadImage(context, item.getAvatar(), holder.avatar, ThemeUtil.getThemeResource(context, R.drawable.default_avatar, R.drawable.default_avatar_dark));
        // A uid that is null, "0" or empty counts as a guest and shows fav_guest_label. Otherwise
        // the shown name falls back from username to displayName to the guest label. For example,
        // uid "42" with an empty username and displayName "dn" shows "dn".
        if (item.getUid() != null && !"0".equals(item.getUid())&&!StringUtil.isEmpty(item.getUid())) {
            if(!StringUtil.isEmpty(item.getUsername())){
                holder.username.setText(item.getUsername());
            }else if(!StringUtil.isEmpty(item.getDisplayName())){
                holder.username.setText(item.getDisplayName());
            }else{
                holder.username.setText(context.getString(R.string.fav_guest_label));
            }
        }else{
            holder.username.setText(context.getString(R.string.fav_guest_label));
        }
        holder.forumName.setText(item.getForumName());
        // 1 = moderator, 2 = admin
        switch (item.getUserIdentity()){
            case 1:
                holder.moderatorLogo.setVisibility(View.VISIBLE);
                holder.adminLogo.setVisibility(View.GONE);
                break;
            case 2:
                holder.moderatorLogo.setVisibility(View.GONE);
                holder.adminLogo.setVisibility(View.VISIBLE);
                break;
            default:
                holder.moderatorLogo.setVisibility(View.GONE);
                holder.adminLogo.setVisibility(View.GONE);
                break;
        }
         return convertView;
    }
}
