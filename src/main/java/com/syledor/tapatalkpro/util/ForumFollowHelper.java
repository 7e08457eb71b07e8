/*
 * Follows or unfollows one forum and keeps the icon, the local follow store, the server action,
 * automatic sign-on, chat rooms and tracking in step. Each entry point first stores the forum, and
 * sometimes an icon, in shared fields. It then reads the current state from FollowManager, inverts
 * it into followed and runs onFollow or onUnfollow, which read those fields. The forum must
 * therefore be set before either step runs, and a helper reused across forums acts on whichever
 * forum was stored last. The profile follow event is sent only from toggleFollow and
 * toggleFollowFromMenu.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.action.ForumIdResolver;
import com.syledor.tapatalkpro.action.ForumSwitcher;
import com.syledor.tapatalkpro.action.directory.FollowForumAction;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.directory.search.RecommendDialogAdapter;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.sso.SsoManager;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.HashMap;

public final class ForumFollowHelper {
    private boolean autoSsoEnabled;
    private ImageView followIcon;
    private int followIconRes;
    private int followedIconRes;
    private String trackingSource = "";
    private String trackingLabel = "";
    private String cardType = "";
    private int cardPosition = 0;
    /**
     * Holds the state after the current tap. True means the forum was not followed before and is
     * being followed now. ForumItemClickListener also writes it.
     */
    boolean followed;
    FollowManager followManager = new FollowManager();
    private boolean recommendEnabled = true;
    TapatalkForum forum;
    Activity activity;

    public ForumFollowHelper(Activity activity, boolean autoSsoEnabled) {
        this.activity = activity;
        // the argument is not used; auto SSO always starts disabled
        this.autoSsoEnabled = false;
        followIconRes = R.drawable.search_follow;
        followedIconRes = R.drawable.search_following;
    }

    /**
     * Needs forum to be set. It offers recommended subforums in a dialog when there are any and
     * recommendations are on, and it flags a local-account sync when no account is active. It then
     * records the follow locally and through FollowForumAction. For a site type other than 3, it
     * starts automatic sign-on when the follow status allows it and the account does not block it.
     * Last, it shows a toast and refreshes the forum and feed lists.
     */
    final void onFollow() {
        if (this.forum.getRecommendSubforums() != null
                && this.forum.getRecommendSubforums().size() > 0 && recommendEnabled) {
            RecommendDialogAdapter dialogAdapter = new RecommendDialogAdapter(
                    activity, forum);
            dialogAdapter.show();
        }
        final AccountManager accountManager = AccountManager.getInstance();
        if (!accountManager.isActive()) PreferenceUtil.getPrefs(activity).edit().putBoolean("should_sync_local_account", true).apply();
        if (followIcon != null) followIcon.setImageResource(followedIconRes);
        FollowManager.addFollowedForum(forum);
        new FollowForumAction(activity).followForum(forum);
        if (forum.getSiteType() != 3 && forum.getForumFollowStatus().shouldAutoSso(autoSsoEnabled)
                && !accountManager.isAutoSsoBlocked()) {
            SsoManager.getInstance().autoSso(activity, forum);
        }
        StringUtil.showToast(activity, activity.getResources().getString(R.string.followed));
        EventHelper.clearForumList();
        EventHelper.refreshFeedlist();

    }

    /**
     * Sends the event only while an activity is attached; the id is the forum id as a string.
     */
    private void notifyFollowState(String id, boolean isFollow) {
        if (activity != null) {
            EventHelper.forumProfileFollowForum(id, isFollow);
        }
    }

    /**
     * Needs forum to be set. It resets the icon, drops the forum from sign-on and the local follow
     * record, and updates the switcher. For a site type other than 3, it deletes the forum's
     * stored chat room.
     */
    final void onUnfollow() {
        if (followIcon != null) followIcon.setImageResource(followIconRes);
        SsoManager.getInstance().removeForum(forum);
        followManager.removeFollowedForum(activity, forum);
        new ForumSwitcher(activity).updateFollowState(forum, false, null);
        if (forum.getSiteType() != 3) {
            ChatRoomManager chatRoomManager = ChatRoomManager.getInstance();
            // The chat room id is derived from the forum id. A null lookup means no stored room,
            // so nothing is removed.
            BThread chatRoom = DaoCore.fetchEntityWithEntityID(BThread.class, chatRoomManager.getChatRoomId(forum.getId()));
            if (null != chatRoom) ChatRoomManager.getInstance().removeChatRoom(chatRoom, true);
        }
        EventHelper.clearForumList();
        EventHelper.refreshFeedlist();
    }

    /**
     * Reports only when both label and source have text and the new state is followed, so
     * unfollows are never tracked here. For the search results source, a second event adds the
     * card type and the card position if it is above zero; a position of 0 leaves CardPosition
     * out.
     */
    final void trackFollowEvent() {
        if (!StringUtil.isEmpty(trackingLabel) && !StringUtil.isEmpty(trackingSource) && followed) {
            TapatalkTracker.getInstance().trackEvent(trackingSource, trackingLabel, TapatalkTracker.TrackerType.ALL);
            if ("Search Results View: Follow".equals(trackingSource)) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("CardType", cardType);
                if (cardPosition > 0) {
                    data.put("CardPosition", cardPosition);
                }
                TapatalkTracker.getInstance().trackEventWithProperties(trackingSource, data, TapatalkTracker.TrackerType.ALL);
            }
        }
    }

    /**
     * Stores the forum and icon on the helper before returning the listener. The click then acts
     * on this forum unless a later call replaces these fields first.
     */
    public final View.OnClickListener createClickListener(
            TapatalkForum forum, ImageView followIcon) {
        this.forum = forum;
        this.followIcon = followIcon;
        return new ForumItemClickListener(this, forum);
    }

    // the arguments are ignored; the card view icons are always used
    public final void setIconResources(int followedResId, int unfollowedResId) {
        this.followIconRes = R.drawable.cardview_followicon;
        this.followedIconRes = R.drawable.cardview_followedicon;
    }

    /**
     * Tracks by site type before toggling, without the followed check that trackFollowEvent
     * applies. It then toggles the forum and sends the profile follow event.
     */
    public final void toggleFollow(TapatalkForum forum) {
        if (forum.getSiteType() == 3) {
            TapatalkTracker.getInstance().trackEvent(trackingSource, "Blog", TapatalkTracker.TrackerType.ALL);
        } else {
            TapatalkTracker.getInstance().trackEvent(trackingSource, "Forum", TapatalkTracker.TrackerType.ALL);
        }
        this.forum = forum;
        // Inverts the stored state: a forum that is currently followed gets followed == false and
        // is unfollowed.
        this.followed = !this.followManager.isFollowed(activity, this.forum.getId());
        if (followed) {
            onFollow();
        } else {
            onUnfollow();
        }
        notifyFollowState(String.valueOf(forum.getId()), followed);
    }
    
    /**
     * Tracks through trackFollowEvent and updates the menu. After following a site of type 3, it
     * rebuilds the options menu instead of setting the icon. A null menu item only skips the icon
     * change.
     */
    public final void toggleFollowFromMenu(TapatalkForum forum, MenuItem menuItem) {
        this.forum = forum;
        this.followed = !this.followManager.isFollowed(activity, this.forum.getId());
        trackFollowEvent();
        if (followed) {
            onFollow();
            if(this.forum.getSiteType() == 3) {
                activity.invalidateOptionsMenu();
            } else {
                if(menuItem != null) {
                    menuItem.setIcon(R.drawable.menu_followed);
                }
            }
        } else {
            onUnfollow();
            if(menuItem != null) {
                menuItem.setIcon(R.drawable.menu_follow);
            }
        }
        notifyFollowState(String.valueOf(forum.getId()), followed);
    }

    /**
     * With a forum, it toggles it directly. Without one, it resolves the URL asynchronously and
     * ForumSearchCallback toggles the result. A null forum with an empty URL does nothing.
     */
    public final void followForumOrSearch(TapatalkForum forum, String url) {
        if (forum == null) {
            if (!StringUtil.isEmpty(url)) {
                new ForumIdResolver(activity).resolveForum(url, new ForumSearchCallback(this));
            }
        } else {
            toggleFollow(forum);
        }
    }

    public final void setTrackingSource(String source) {
        this.trackingSource = source;
    }

    /**
     * The source must be non-null per its annotation. Source and label both need text for
     * trackFollowEvent to report.
     */
    public final void setTrackingInfo(@NonNull String source, String label, @Nullable String cardType, int cardPosition) {
        this.trackingSource = source;
        this.trackingLabel = label;
        this.cardType = cardType;
        this.cardPosition = cardPosition;
    }

    public final void disableRecommend(boolean disableRecommend) {
        recommendEnabled = false;
    }

    /**
     * Binds the icon before toggling, so onFollow and onUnfollow update it. It sends no profile
     * follow event.
     */
    public final void toggleFollowWithIcon(TapatalkForum forum, ImageView followIcon) {
        this.followIcon = followIcon;
        this.forum = forum;
        this.followed = !this.followManager.isFollowed(
                activity, this.forum.getId());
        trackFollowEvent();
        if (followed) {
            onFollow();
        } else {
            onUnfollow();
        }
    }

}
