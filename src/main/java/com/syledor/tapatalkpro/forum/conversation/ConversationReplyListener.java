/*
 * Handles the outcome of sending a reply in a conversation. Both outcomes hide the loading
 * indicator. A successful result scrolls to the end, reloads the current page with code 4 and
 * closes dialog 0, while a failed one shows the server's result text. The activity and fragment
 * are held weakly, and both callbacks return at once if either is gone.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.ForumPmReplyListener;
import com.syledor.tapatalkpro.util.Util;
import com.syledor.tapatalkpro.net.ApiResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

final class ConversationReplyListener implements ForumPmReplyListener {

    private WeakReference<Activity> activityRef;
    private WeakReference<ConversationDetailFragment> conversationRef;

    public ConversationReplyListener(final Activity a, final ConversationDetailFragment conversation) {
        this.activityRef = new WeakReference<>(a);
        this.conversationRef = new WeakReference<>(conversation);
    }

    @Override
    public void onReplyError(String error) {
        if (activityRef == null || activityRef.get() == null
                || conversationRef == null || conversationRef.get() == null) {
            return;
        }

        final ConversationDetailFragment fragment = conversationRef.get();
        ConversationDetailFragment.showLoading(fragment, false);
    }

    @Override
    public void onReplyResult(HashMap hashMap) {
        if (activityRef == null || activityRef.get() == null
                || conversationRef == null || conversationRef.get() == null) {
            return;
        }

        final Activity activity = activityRef.get();
        final ConversationDetailFragment fragment = conversationRef.get();

        final ApiResponse listResponse = new ApiResponse(hashMap);
        fragment.replyView.getProgressBar().setVisibility(View.GONE);
        fragment.replyView.getIvReply().setVisibility(View.VISIBLE);

        // result defaults to false, so a response without it counts as a failure.
        Boolean success = listResponse.getBoolean("result", false);
        String failedHint = "";
        // result_text arrives as UTF-8 bytes. If it is missing or cannot be decoded, the hint
        // stays empty and an empty toast is shown.
        try {
            failedHint = new String(
                    (byte[]) hashMap.get("result_text"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (success) {
            // The loading footer is added only when none is present, so a second successful reply
            // does not stack another.
            if (fragment.listView.getFooterViewsCount() == 0) {
                fragment.listView.addFooterView(fragment.loadingView);
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.setSelection(fragment.conversationList.size());
            fragment.loadPage(fragment.currentPage, true, 4);
            try {
                // dismissDialog throws when no dialog with this id was shown, so the error is
                // ignored.
                activity.dismissDialog(0);
            } catch (Exception err) {
            }
            // Util.onPrivateMessageSent runs only when push is off for this forum.
            if (!fragment.forumStatus.isPush()) {
                Util.onPrivateMessageSent();
            }
        } else {
            fragment.replyView.getIvReply().setVisibility(View.VISIBLE);
            Toast.makeText(activity, failedHint, Toast.LENGTH_LONG).show();
            ConversationDetailFragment.showLoading(fragment, false);
        }
    }
}
