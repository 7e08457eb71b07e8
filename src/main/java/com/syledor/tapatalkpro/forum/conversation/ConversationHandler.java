/*
 * Applies conversation data that arrives as messages to a conversation detail fragment, choosing
 * the action by message code. Code 0 replaces the shown list with a freshly parsed page and
 * scrolls to the first unread entry. Code 3 puts an older page in front of the list, and code 5
 * appends pages and can chain further requests. Code 1 records the conversation details and asks
 * for the next page, and code 4 refreshes the cached list after a reply. Every branch reads and
 * writes the fragment's fields and list views directly, so the handler has to run on the UI
 * thread's looper.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.bean.parser.ConversationDataParser;
import com.syledor.tapatalkpro.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConversationHandler extends Handler {

    private WeakReference<ConversationDetailFragment> conversationRef;
    private WeakReference<Activity> activityRef;

    /**
     * Handler's no-argument constructor binds this handler to the looper of the thread that
     * creates it, so that thread must be the UI thread.
     */
    public ConversationHandler(ConversationDetailFragment conversation, Activity activity) {
        this.conversationRef = new WeakReference<>(conversation);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(final Message msg) {
        // Messages that arrive after the fragment or activity has been collected are dropped with
        // no effect.
        if ((conversationRef != null && conversationRef.get() != null) && (activityRef != null && activityRef.get() != null)) {
            final ConversationDetailFragment fragment = conversationRef.get();
            final Activity activity = activityRef.get();
            Conversation conversation;
            switch (msg.what) {
                case 0:
                    // Without an adapter there is nothing to show the page in, so the message is
                    // ignored and the loading state is left as it is.
                    if (fragment.adapter == null) {
                        return;
                    }
                    // Loading indicators are cleared before the data checks below, so a null or
                    // failed response still ends the loading state.
                    if (fragment.listView.getFooterViewsCount() > 0) {
                        fragment.listView.removeFooterView(fragment.loadingView);
                    }
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.startPos = fragment.startIndex;
                    ConversationDetailFragment.setLoadingState(fragment, false);
                    ConversationDetailFragment.showLoading(fragment, false);

                    if (msg.obj == null || activity == null) {
                        return;
                    }
                    conversation = (Conversation) msg.obj;
                    ConversationDetailFragment.updateConversationInfo(fragment, conversation);
                    if (conversation.getPartcipated() != null) {
                        HashMap<String, Participant> parMap = conversation.getPartcipated();

                        // Each participant becomes a map with userid and username keys. It is
                        // appended to participantMaps rather than replacing earlier entries.
                        for (String key : parMap.keySet()) {
                            final Participant participant = parMap.get(key);
                            HashMap<String, String> participantMap = new HashMap<String, String>();
                            participantMap.put("userid", participant.getUserId());
                            participantMap.put("username", participant.getUserName());
                            fragment.participantMaps.add(participantMap);
                        }
                    }
                    if (!Util.isEmpty(conversation.getConv_subject())) {
                        fragment.title = conversation.getConv_subject();
                    } else {
                        fragment.title = conversation.getConvTitle();
                    }

                    // The upload permission from this response overrides the one held in the
                    // shared forum status.
                    fragment.forumStatus.setCanUploadAttachmentConv(conversation.isCanUpload());
                    fragment.conversation.setHashMapPartciated(conversation
                            .getHashMapPartciated());

                    fragment.totalCount = conversation.getTotalMessageNum();

                    Object[] array = conversation.getConvList();
                    // A failed result with no list shows the server's text and stops here, leaving
                    // the current list and adapter untouched.
                    if (!conversation.isResult() && array == null) {
                        Toast.makeText(activity,
                                conversation.getResult_text(), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    // The existing list object is cleared. If this response has no entries it
                    // stays empty; otherwise it is replaced by the parsed list.
                    if (fragment.conversationList != null && fragment.conversationList.size() > 0) {
                        fragment.conversationList.clear();
                    }

                    if (array != null && array.length > 0) {
                        fragment.conversationList = ConversationDataParser.parse(conversation,
                                fragment.forumStatus, activity);
                    }
                    // The menu state is enabled and the options menu rebuilt before the adapter
                    // receives the new list.
                    ConversationDetailFragment.setupMenuState(fragment, true);
                    activity.invalidateOptionsMenu();
                    fragment.adapter.setConversations(fragment.conversationList);
                    fragment.adapter.loadingMore = false;
                    fragment.adapter.notifyDataSetChanged();
                    int size = 0;
                    // Scrolls so the first unread entry is at the top. With 20 entries and
                    // unreadNum 3, size is 17, which is the first of the last three rows. A
                    // negative unreadNum, or one at least as large as the list, leaves the
                    // selection at 0.
                    if (fragment.unreadNum >= 0 && fragment.unreadNum < fragment.conversationList.size()) {
                        size = fragment.conversationList.size() - fragment.unreadNum;
                    }
                    ConversationDetailFragment.cacheConversations(fragment, fragment.conversationList);
                    ConversationDetailFragment.setListPosition(fragment, 0);
                    fragment.listView.setSelection(size);
                    break;

                // Records the conversation header: the title comes from the subject, or from the
                // conversation title when the subject is empty, along with the total message
                // count. It then requests the next page. A null object only hides the loading
                // indicator.
                case 1:
                    if (msg.obj != null) {
                        fragment.conversation = (Conversation) msg.obj;
                        if (!Util.isEmpty(fragment.conversation
                                .getConv_subject())) {
                            fragment.title = fragment.conversation
                                    .getConv_subject();
                        } else {
                            fragment.title = fragment.conversation
                                    .getConvTitle();
                        }
                        fragment.totalCount = fragment.conversation.getTotalMessageNum();
                        ConversationDetailFragment.updateConversationInfo(fragment, fragment.conversation);
                        if (fragment.isVisible())
                            fragment.setupActionBar();
                        fragment.loadNextPage();
                    } else {
                        ConversationDetailFragment.showLoading(fragment, false);
                    }
                    break;
                // Handles an older page, whose parsed entries are placed in front of the entries
                // already shown.
                case 3:
                    if (fragment.adapter == null)
                        return;
                    ConversationDetailFragment.showLoading(fragment, false);
                    if (fragment.listView.getHeaderViewsCount() > 0) {
                        fragment.listView.removeHeaderView(fragment.loadingView);
                    }

                    ConversationDetailFragment.setLoadingState(fragment, false);
                    if (msg.obj == null || activity == null) {
                        return;
                    }
                    fragment.startPos = fragment.startIndex;
                    conversation = (Conversation) msg.obj;
                    ConversationDetailFragment.updateConversationInfo(fragment, conversation);
                    Object[] convArray = conversation.getConvList();
                    if (convArray != null && convArray.length > 0) {

                        List<ConversationData> cds = ConversationDataParser.parse(conversation, fragment.forumStatus, activity);
                        // convL holds the old entries while the shared list is refilled with the
                        // new page first, so the fragment and adapter keep the same list object.
                        List<ConversationData> convL = new ArrayList<ConversationData>();
                        convL.addAll(fragment.conversationList);
                        fragment.conversationList.clear();
                        for (ConversationData cd : cds)
                            fragment.conversationList.add(cd);
                        for (ConversationData cd : convL)
                            fragment.conversationList.add(cd);

                        // Only a page of exactly pageSize entries is cached.
                        if (cds.size() == fragment.pageSize) {
                            ConversationDetailFragment.cacheConversations(fragment, (ArrayList<ConversationData>) cds);
                        }
                    }
                    fragment.adapter.setConversations(fragment.conversationList);
                    fragment.adapter.notifyDataSetChanged();
                    // With pageSize 20 and a full older page placed in front, row 20 is the entry
                    // that was first before, so the view stays at the same message.
                    fragment.listView.setSelection(fragment.pageSize);
                    break;
                // Handles the state after a reply. It updates the title and details, sets
                // loadedCount to the server's total message count and refreshes the cached list. A
                // null object ends loading instead.
                case 4:
                    if (msg.obj != null) {
                        fragment.conversation = (Conversation) msg.obj;
                        if (!Util.isEmpty(fragment.conversation
                                .getConv_subject())) {
                            fragment.title = fragment.conversation
                                    .getConv_subject();
                        } else {
                            fragment.title = fragment.conversation
                                    .getConvTitle();
                        }
                        ConversationDetailFragment.updateConversationInfo(fragment, fragment.conversation);
                        fragment.loadedCount = fragment.conversation
                                .getTotalMessageNum();
                        ConversationDetailFragment.refreshCachedList(fragment);
                    } else {
                        ConversationDetailFragment.showLoading(fragment, false);
                        ConversationDetailFragment.onLoadComplete(fragment);
                    }
                    break;

                // Appends loaded pages after the entries already shown. A missing object or an
                // empty page ends loading through onLoadComplete.
                case 5:
                    if (fragment.adapter == null) {
                        return;
                    }
                    if (msg.obj == null || activity == null) {
                        ConversationDetailFragment.onLoadComplete(fragment);
                        return;
                    }
                    ConversationDetailFragment.showLoading(fragment, false);
                    conversation = (Conversation) msg.obj;
                    Object[] convObjArray = conversation.getConvList();
                    if (convObjArray == null || convObjArray.length <= 0) {
                        ConversationDetailFragment.onLoadComplete(fragment);
                        return;
                    }

                    List<ConversationData> convData = ConversationDataParser.parse(conversation, fragment.forumStatus, activity);

                    List<ConversationData> combined = new ArrayList<ConversationData>();
                    // combined starts as a copy of the current entries, so the trimming below does
                    // not touch the shared list until it is refilled.
                    combined.addAll(fragment.conversationList);
                    // Trimming is skipped for follow-on responses in a chain, which set
                    // loadingPrevious below.
                    if (!fragment.loadingPrevious) {
                        // drop the entries of the last, partly filled page
                        // totalCount still holds the value from before this response; it is
                        // updated only at the end. Example: totalCount 47 and pageSize 20 give
                        // 2.35, truncated to 2, so currentShow is 40 and the last 7 entries are
                        // removed. An exact multiple removes nothing.
                        int currentShow = (int) ((float) fragment.totalCount / (float) fragment.pageSize) * fragment.pageSize;
                        if (currentShow < fragment.totalCount) {
                            int removeCount = fragment.totalCount - currentShow;
                            // The size check stops removal from running past an empty list when
                            // removeCount exceeds the entries held.
                            for (int i = 0; i < removeCount && combined.size() > 0; i++)
                                combined.remove(combined.size() - 1);
                        }
                    }
                    for (ConversationData cd : convData)
                        combined.add(cd);
                    fragment.conversationList.clear();
                    fragment.conversationList.addAll(combined);
                    // While hasPrevious is set, it disables load-more and requests page
                    // currentPage + 1 with code 5, the same code this case handles. Otherwise the
                    // chain ends and loading is completed.
                    if (fragment.hasPrevious) {
                        fragment.loadingPrevious = true;
                        ConversationDetailFragment.setLoadMoreEnabled(fragment, false);
                        fragment.loadPage(fragment.currentPage + 1, false, 5);
                    } else {
                        fragment.loadingPrevious = false;
                        fragment.adapter.loadingMore = false;
                        ConversationDetailFragment.onLoadComplete(fragment);
                    }
                    fragment.totalCount = conversation.getTotalMessageNum();
                    break;
            }
        }
    }


}
