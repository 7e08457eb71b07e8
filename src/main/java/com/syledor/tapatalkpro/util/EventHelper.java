package com.syledor.tapatalkpro.util;

import com.braunster.chatsdk.dao.BMessage;
import com.braunster.chatsdk.dao.BThread;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.ForumInfo;
import com.syledor.tapatalkpro.bean.MyPhotoBean;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.chat.plugin.ChatUserStatus;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static helpers that each post one BusEvent on the default EventBus. Subscribers match an event
 * by its exact name string and read extras by string key, so renaming either here means changing
 * every subscriber as well. Most names carry the package prefix and some do not (update_send_box,
 * subforumtopic_stick_action, eventname_*, login_card_follow_forum, refresh_inbox and others);
 * each must be matched exactly as written. Primitive extras arrive boxed as Integer, Long or
 * Boolean.
 */
public final class EventHelper {

    public static void byoUpdateTapatalkId() {
        newMainEvent("eventname_byo_update_tapatalkid");
    }

    public static void removeFeedRecommendItem() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|eventname_remove_feed_recommend_item");
    }

    /**
     * The user changed what the feed shows (a forum's or an interest's feed switches, an unfollow):
     * the feed list reloads.
     */
    public static void notifyFeedSettingsChanged() {
        refreshFeedlist();
    }

    public static void refreshFeedlist() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|refresh_feedlist");
    }

    public static void updateMessageStatus(int nums) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_message_status");
        busEvent.put("unread_msg_count", nums);
        EventBus.getDefault().post(busEvent);
    }

    /**
     * Arguments take the total size first and the progress second, the reverse of the order the
     * keys are written.
     */
    public static void updateProgress(int totalFilehize, int progress) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_progress");
        busEvent.put("upload_progress", progress);
        busEvent.put("total_filesize", totalFilehize);
        EventBus.getDefault().post(busEvent);
    }

    public static void updateBloglist(int position, BlogListItem blInfo) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_bloglist");
        busEvent.put("position", position);
        busEvent.put("bloglistItem", blInfo);
        EventBus.getDefault().post(busEvent);
    }

    public static void loginRequest(int requestCode, boolean isRetry) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|login_request");
        // The request code is sent under the "forumid" key, which is the key retryLogin relies on
        // when it passes a forum id.
        busEvent.put("forumid", requestCode);
        busEvent.put("is_retry", isRetry);
        EventBus.getDefault().post(busEvent);
    }

    /**
     * A forum login succeeded: the same login_request event with is_retry false, so open forum
     * screens take the refreshed status from ConversationManager.
     */
    public static void notifyLogin(int forumid) {
        loginRequest(forumid, false);
    }

    public static void loginModeRequest(int forumid) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|login_mode_request");
        busEvent.put("forumid", forumid);
        EventBus.getDefault().post(busEvent);
    }

    public static void retryLogin(int forumid) {
        // Always posts is_retry as false.
        loginRequest(forumid, false);
    }

    public static void updateSendBox(long sendBoxListSizePerForum, boolean finished) {
        BusEvent busEvent = new BusEvent("update_send_box");
        // Posted as a Long, so reading it back as an Integer fails.
        busEvent.put("key_sendbox_list_size_per_forum", sendBoxListSizePerForum);
        busEvent.put("finished", finished);
        EventBus.getDefault().post(busEvent);
    }

    public static void loadUserLastMessage(BMessage bMessage) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|load_user_last_message");
        busEvent.put("bmessage", bMessage);
        EventBus.getDefault().post(busEvent);
    }

    public static void updateSingleChatroom(BThread bThread) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_single_chatroom");
        busEvent.put("chatroom", bThread);
        EventBus.getDefault().post(busEvent);
    }

    public static void updateChatBthread(BThread bThread, ChatUserStatus userStatus) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_chat_bthread");
        busEvent.put("bthread", bThread);
        busEvent.put("chatuserstatus", userStatus);
        EventBus.getDefault().post(busEvent);
    }

    public static void deleteConversation(Conversation conversation, int position) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|delete_conversation");
        beanEvent.put("conversation", conversation);
        // The position is posted as given, with no range check against any list.
        beanEvent.put("position", position);
        EventBus.getDefault().post(beanEvent);
    }

    public static void deleteTopic(Topic topic) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|delete_topic");
        beanEvent.put("topic", topic);
        EventBus.getDefault().post(beanEvent);
    }

    public static void myPhotosDeletePhoto(MyPhotoBean myPhotoBean) {
        BusEvent mapEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|myphotos_delete_photo");
        HashMap<String, Object> photoMap = new HashMap<String, Object>();
        photoMap.put("dateline", myPhotoBean.getDateline());
        // Only the dateline travels, not the bean itself. A null myPhotoBean throws here, before
        // anything is posted.
        mapEvent.putAll(photoMap);
        EventBus.getDefault().post(mapEvent);
    }

    public static void getForum(TapatalkForum tapatalkforum, ArrayList<Subforum> datalist) {

        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|get_forum");
        beanEvent.put("tapatalkforum", tapatalkforum);
        beanEvent.put("data_list", datalist);
        EventBus.getDefault().post(beanEvent);
    }

    public static void getForumResult(ArrayList<Subforum> datalist, boolean isParseEorr) {

        // Shares the get_forum name with getForum, so both reach the same subscribers. They tell
        // the two apart by the keys present: this one has "isparseeor" and no "tapatalkforum".
        // Keep the key spelled exactly as subscribers read it.
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|get_forum");
        beanEvent.put("data_list", datalist);
        beanEvent.put("isparseeor", isParseEorr);
        EventBus.getDefault().post(beanEvent);
    }

    public static void updateForumLoginStatus(TapatalkForum tapatalkforum) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_forum_login_status");
        beanEvent.put("tapatalkforum", tapatalkforum);
        EventBus.getDefault().post(beanEvent);
    }

    public static void globalNewDiscussion(TapatalkForum tapatalkforum,
                                           String subforumid,
                                           String topicid,
                                           String topictitle,
                                           boolean needApproval) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|global_newdiscussion");
        beanEvent.put("subforumid", subforumid);
        beanEvent.put("tapatalkforum", tapatalkforum);
        beanEvent.put("topicid", topicid);
        beanEvent.put("topictitle", topictitle);
        beanEvent.put("need_approval", needApproval);
        EventBus.getDefault().post(beanEvent);
    }

    public static void refreshForumSearch(AdvancesearchContrast advancesearchContrast) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|refresh_forumsearch");
        beanEvent.put("advance_search_contrast", advancesearchContrast);
        EventBus.getDefault().post(beanEvent);
    }

    public static void updateForumList(ArrayList<ForumInfo> forumlist) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_forum_list");
        beanEvent.put("forum_list", forumlist);
        EventBus.getDefault().post(beanEvent);
    }

    public static void new_chat_room(final String room_id) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|load_newchatroom");
        // The new room's id is sent under "rooms_updated", not under a room-id key.
        beanEvent.put("rooms_updated", room_id);
        EventBus.getDefault().post(beanEvent);
    }

    public static void refresh_hide_status_chat_room(final String room_id, final int visible_status) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|refresh_hidestatus_chatroom");
        beanEvent.put("chat_room_id", room_id);
        beanEvent.put("chat_room_visible_status", visible_status);
        EventBus.getDefault().post(beanEvent);
    }

    public static void new_chat_message(final String room_id, final BMessage bMessage) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|new_chat_message");
        beanEvent.put("roomid", room_id);
        beanEvent.put("bmessage", bMessage);
        EventBus.getDefault().post(beanEvent);
    }

    public static void loadChatroomMessage(final String roomId, String msgId) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|load_chatroom_message");
        beanEvent.put("roomid", roomId);
        beanEvent.put("last_msgid", msgId);
        EventBus.getDefault().post(beanEvent);
    }

    public static void followUser(String authorId, boolean isFollow) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|follow_user");
        beanEvent.put("userid", authorId);
        beanEvent.put("isfollow", isFollow);
        EventBus.getDefault().post(beanEvent);
    }

    public static void auGetInfoActionResult(boolean shouldsync) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|au_get_info_action_result");
        beanEvent.put("should_sync", shouldsync);
        EventBus.getDefault().post(beanEvent);
    }

    public static void clearForumList() {
        // A null forum_list is how a clear is signalled, so every update_forum_list subscriber
        // must accept null.
        EventHelper.updateForumList(null);
    }

    public static void deleteChatroom(String... threadIds) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|delete_chatroom");
        // Stored as a String[], which is empty when called with no ids. clearChatroomAllMessages
        // puts a single String under the same "threadid" key, so readers must cast according to
        // the event name.
        beanEvent.put("threadid", threadIds);
        EventBus.getDefault().post(beanEvent);
    }

    public static void homeMarkAllRead() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|home_markallread");
    }

    public static void updateUnreadTopic(int unreadNums) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_unread_topic");
        busEvent.put("unread_topic_count", unreadNums);
        EventBus.getDefault().post(busEvent);
    }

    public static void markUnreadConversation(Conversation conversation, int position) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|mark_unread_conversation");
        beanEvent.put("conversation", conversation);
        beanEvent.put("position", position);
        EventBus.getDefault().post(beanEvent);
    }

    public static void stick_subforum_topic(Topic topic) {
        BusEvent beanEvent = new BusEvent("subforumtopic_stick_action");
        beanEvent.put("topic", topic);
        EventBus.getDefault().post(beanEvent);
    }

    public static void markChatroomRead(final String roomId) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|mark_chatroom_read");
        beanEvent.put("roomid", roomId);
        EventBus.getDefault().post(beanEvent);
    }

    public static void leaveDeleteConversation(String convId, String xmppServerId) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|leave_delete_conversation");
        beanEvent.put("conversation_id", convId);
        // The server id goes under "forumid" as a String, while loginModeRequest puts an int under
        // the same key. Each subscriber must read the type its own event uses.
        beanEvent.put("forumid", xmppServerId);
        EventBus.getDefault().post(beanEvent);
    }

    public static void forumProfileFollowForum(String forumId, boolean isFollow) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|forum_profile_follow_forum");
        beanEvent.put("forumid", forumId);
        beanEvent.put("isfollow", isFollow);
        EventBus.getDefault().post(beanEvent);
    }

    public static void getCategorySubforum(ArrayList<Subforum> datalist) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|get_category_subforum");
        beanEvent.put("data_list", datalist);
        EventBus.getDefault().post(beanEvent);
    }

    public static void unsubscribeTopic() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|unsubscrbe_topic");
    }

    public static void subscribeTopic() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|subscribe_topic");
    }

    public static void delOrLogoutForum(String forumid) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|del_or_logout_forum");
        beanEvent.put("forumid", forumid);
        EventBus.getDefault().post(beanEvent);
    }

    public static void deleteChatImage(String bmessageid, String from) {
        BusEvent beanEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|delete_chat_image");
        beanEvent.put("bmessageid", bmessageid);
        beanEvent.put("from", from);
        EventBus.getDefault().post(beanEvent);
    }

    public static void reduceUnreadTopicNums() {
        BusEvent busEvent = new BusEvent("eventname_reduce_unread_topic_nums");
        EventBus.getDefault().post(busEvent);
    }

    public static void updateUnreadTopicNums(int unreadNums) {
        // Uses the same "unread_topic_count" key as updateUnreadTopic but a different event name,
        // so each reaches only the subscribers of its own name.
        BusEvent busEvent = new BusEvent("eventname_unread_topic_nums");
        busEvent.put("unread_topic_count", unreadNums);
        EventBus.getDefault().post(busEvent);
    }

    public static void saveProfileSuccess() {
        BusEvent busEvent = new BusEvent("eventname_save_profile_success");
        EventBus.getDefault().post(busEvent);
    }

    /**
     * Posts an event that carries only its name and no extras. Which thread a subscriber runs on
     * is set by its own handler method, not here.
     */
    private static void newMainEvent(String event) {
        BusEvent busEvent = new BusEvent(event);
        EventBus.getDefault().post(busEvent);
    }

    public static void updateSubforum() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|update_subforum");
    }

    public static void updateNotificationBadge() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|notificationtab_update_badge");
    }

    public static void updateFloatingButton() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|update_floating_button");
    }

    public static void updateChatroom() {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_chatroom");
        EventBus.getDefault().post(busEvent);
    }

    public static void likeChatroomMessage() {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|like_chatroom_message");
        EventBus.getDefault().post(busEvent);
    }

    public static void refreshChatroom() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|refresh_chatroom");
    }

    public static void updateHomeTab() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|update_hometab");
    }

    public static void reduceUnreadTopic() {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|reduce_unread_topic");
        EventBus.getDefault().post(busEvent);
    }

    public static void homeMarkAsRead() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|home_mark_as_read");
    }

    public static void refreshChatImage() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|refresh_chat_image");
    }

    public static void chatFollowForum() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|chat_follow_forum");
    }

    public static void recommendationsSetting() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|recommendations_setting");
    }

    public static void confirmProfileInfo() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|confirm_profile_info");
    }

    public static void updateEmail() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|update_email");
    }

    public static void updateMsgTabAfterAuinfo() {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|update_msg_tab_after_auinfo");
        EventBus.getDefault().post(busEvent);
    }

    public static void markNotificationAllRead() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|mark_notification_allread");
    }

    public static void loginCardFollowForum() {
        newMainEvent("login_card_follow_forum");
    }

    public static void refreshInbox() { newMainEvent("refresh_inbox"); }

    public static void refreshPhotoSelector() {
        BusEvent busEvent = new BusEvent("refresh_photo_selector");
        EventBus.getDefault().post(busEvent);
    }

    public static void reconnectFirebase() {
        BusEvent busEvent = new BusEvent("reconnect_firebase");
        EventBus.getDefault().post(busEvent);
    }

    public static void updateTopicTitle() {
        newMainEvent("com.tapatalk.chalkbucketcomforums|update_topic_title");
    }

    public static void clearChatroomAllMessages(String threadId) {
        BusEvent busEvent = new BusEvent("clear_chatroom_all_messages");
        busEvent.put("threadid", threadId);
        EventBus.getDefault().post(busEvent);
    }

    public static void deletePm(String privateMessageId, String forumId) {
        BusEvent busEvent = new BusEvent("com.tapatalk.chalkbucketcomforums|delete_pm");
        busEvent.put("pm_id", privateMessageId);
        busEvent.put("forumid", forumId);
        EventBus.getDefault().post(busEvent);
    }
}
