/*
 * Serializable data holder for one user's public profile: names, avatar, VIP text, block and
 * follow flags, follow and post counts, and lists of forums, forum accounts, interest tags and
 * chat rooms. It has only plain getters and setters and computes or checks nothing, so callers
 * fill it field by field and read back exactly what they stored.
 */
package com.syledor.tapatalkpro.bean;

import com.syledor.tapatalkpro.chat.ChatRoomListBean;

import java.io.Serializable;
import java.util.List;

public class PublicProfilesBean implements Serializable{

	
	/**
	 * Fixed version id for Java serialization; changing it makes profiles serialized earlier fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 984317390014048344L;
	
	private String vip;
    private String displayName;
    private String userName;
	private boolean isBlocked;
	private boolean isBlocking;
		
	/**
	 * Counts are plain ints that default to 0, so an unset count reads the same as a real zero.
	 */
	private int followingCount;
    private int followerCount;
    private int postCount;
    private boolean isFollowing;
    /**
     * Explicitly false, the same as the Java default, so isPublicProfilesEnable() reports false
     * until setPublicProfilesEnable(true) is called.
     */
    private boolean publicProfilesEnable = false;
	private String avatar;
	/**
	 * Each list stays null until its setter runs, and each getter returns the stored reference
	 * itself, so callers must handle null and any change made through a returned list shows up in
	 * this bean. Serializing the bean also serializes these lists, so their elements must be
	 * Serializable as well, or writing fails with NotSerializableException.
	 */
	private List<TapatalkForum> mTapatalkForums;
	private List<PublicProfilesForumAccount> publicProfilesForumAccounts;
    private List<InterestTag> mInterestTags;
    private List<PublicProfilesForum> publicProfilesForumses;
    private List<ChatRoomListBean> mChatRoomListBeen;

    /**
     * The text constant "0"; vip is a String, so compare it with equals rather than ==.
     */
    public final static String VIPTYPE_NOTVIP = "0";

	public String getAvatar() {
		return avatar;
	}
	public List<ChatRoomListBean> getChatRoomListBeen() {
        return mChatRoomListBeen;
    }
    public String getDisplayName() {
		return displayName;
	}
	public int getFollowerCount() {
		return followerCount;
	}
	public int getFollowingCount() {
		return followingCount;
	}
    public List<InterestTag> getInterestTags() {
        return mInterestTags;
    }

    public int getPostCount() {
		return postCount;
	}
	
	public List<PublicProfilesForumAccount> getPublicProfilesForumAccounts() {
		return publicProfilesForumAccounts;
	}
	
	public List<PublicProfilesForum> getPublicProfilesForumses() {
		return publicProfilesForumses;
	}
	
	public List<TapatalkForum> getTapatalkForums() {
		return mTapatalkForums;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public String getVip() {
		return vip;
	}
	
	public boolean isBlocked() {
		return isBlocked;
	}
	
	public boolean isBlocking() {
		return isBlocking;
	}
    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPublicProfilesEnable() {
        return publicProfilesEnable;
    }
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
    public void setChatRoomListBeen(List<ChatRoomListBean> chatRoomListBeen) {
        mChatRoomListBeen = chatRoomListBeen;
    }
    public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}
    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }
    public void setInterestTags(List<InterestTag> interestTags) {
        mInterestTags = interestTags;
    }
    public void setIsBlocked(boolean isBlocked) {
		this.isBlocked = isBlocked;
	}
	
	public void setIsBlocking(boolean isBlocking) {
		this.isBlocking = isBlocking;
	}
    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setPostCount(int postCount) {
		this.postCount = postCount;
	}
    public void setPublicProfilesEnable(boolean publicProfilesEnable) {
        this.publicProfilesEnable = publicProfilesEnable;
    }
    public void setPublicProfilesForumAccounts(
    		List<PublicProfilesForumAccount> publicProfilesForumAccounts) {
    	this.publicProfilesForumAccounts = publicProfilesForumAccounts;
    }
    
    public void setPublicProfilesForumses(
    		List<PublicProfilesForum> publicProfilesForumses) {
    	this.publicProfilesForumses = publicProfilesForumses;
    }
    
    public void setTapatalkForums(List<TapatalkForum> tapatalkForums) {
		this.mTapatalkForums = tapatalkForums;
	}
    
    public void setUserName(String userName) {
		this.userName = userName;
	}
    
    public void setVip(String vip) {
		this.vip = vip;
	}
}
