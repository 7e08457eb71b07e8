/*
 * Handles the results of forum engine requests started from a PrivateMessageFragment. The branch
 * is chosen by the request type given at construction: 1 loads the message content, 2 sends a
 * quick reply, 3 reloads the content, 4 and 5 prepare a reply-all or a forward, and 6 deletes the
 * message. The fragment is held weakly, and a response is dropped once the fragment is gone or
 * detached. Each branch reads and writes the fragment's package-visible fields directly
 * (privateMessage, progress views, action bar, menu flag) and calls its display methods, so
 * changes to those fragment members affect this class.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.view.View;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.PmActionHandler;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.tapatalk.chalkbucketcomforums.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** 专门拿来处理 PrivateMessageFragment 中Engine请求结果的CallBack 。
 * 这样做的原因是防止 Fragment 内存泄露 。
 * */
final class PmResponseHandler extends ForumRequestCallback {

    /**
     * Each use goes through get() and a null check, since the fragment may be collected before the
     * response arrives.
     */
    WeakReference<PrivateMessageFragment> fragmentRef;
    /**
     * Only the values 1 to 6 match a case; any other value makes onResponse do nothing.
     */
    int requestType;

    PmResponseHandler(PrivateMessageFragment fragment, int requestType) {
        fragmentRef = new WeakReference<>(fragment);
        this.requestType = requestType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(EngineResponse engineresponse) {
        // A response that arrives after the fragment is collected or detached is ignored entirely,
        // including its progress views.
        if (fragmentRef != null && fragmentRef.get() != null && !fragmentRef.get().isDetached()) {
            PrivateMessageFragment fragment = fragmentRef.get();
            switch (requestType) {
                case 1:
                    // pm content loaded
                    fragment.progressView.setVisibility(View.GONE);
                    HashMap<String, Object> returnString = (HashMap<String, Object>) engineresponse
                            .getResponse();
                    // The content is applied only when ApiResponse matches the "result" entry
                    // against true; every other outcome takes the else branch, which hides the
                    // content and leaves the screen.
                    if (new ApiResponse(returnString).matches("result", true)) {
                        if (returnString != null) {
                            // The id of the message being shown is put into the map, so that
                            // createPMBean receives it along with the server fields.
                            returnString.put("msg_id", fragment.privateMessage.getMsgId());
                            fragment.privateMessage.getMsgTo().clear();
                            // The box id and inbox flag are read from the old bean while building
                            // its replacement, so they carry over to the new message.
                            fragment.privateMessage = PrivateMessage.createPMBean(returnString, fragment.activity, fragment.privateMessage.getBoxId(), fragment.privateMessage.isInbox());

                            // The node list is prepared on the new bean before showMessage renders
                            // it.
                            fragment.handleMessageNodeList();

                            fragment.showMessage();
                            fragment.hideProgress();
                            // The title is set only while the fragment is visible, so a fragment
                            // that is hidden does not overwrite another screen's title.
                            if (fragment.isVisible()) {
                                fragment.actionBar.setTitle(fragment.privateMessage.getMsgSubject());
                            }
                            fragment.activity.invalidateOptionsMenu();
                        }
                    }else {
                        // On failure the content is hidden first; the toast and the exit run only
                        // while an activity exists, going back inside ForumMenuActivity and
                        // finishing any other host.
                        fragment.scrollView.setVisibility(View.INVISIBLE);
                        if (fragment.activity != null) {
                            Toast.makeText(fragment.activity, fragment.activity.getString(R.string.no_pm_or_conv), Toast.LENGTH_SHORT)
                                    .show();
                            if (fragment.activity instanceof ForumMenuActivity) {
                                ((ForumMenuActivity) fragment.activity).goBack();
                            } else {
                                fragment.activity.finish();
                            }
                        }
                    }
                    break;
                case 2:
                    // quick reply sent
                    Object object = engineresponse.getResponse();
                    fragment.loadingBar.setVisibility(View.GONE);
                    fragment.replyIcon.setVisibility(View.VISIBLE);
                    // The reply result arrives either as a bare Boolean or as a map with a
                    // "result" entry. Casting anything else, including null, throws and lands in
                    // the catch block, where only a map is inspected and every other case counts
                    // as failure.
                    boolean b;
                    try {
                        b = (boolean) object;
                    } catch (Exception e) {
                        b = false;
                        if (object != null && object instanceof HashMap) {
                            HashMap hashMap = (HashMap) object;
                            b = (boolean) hashMap.get("result");
                        }
                    }
                    if (b) { // Success
                        // On success the reply box is cleared so the sent text is not sent twice.
                        fragment.quickReplyEdit.setText("");
                        Toast.makeText(fragment.activity,
                                fragment.activity.getString(R.string.newpmsuccess),
                                Toast.LENGTH_LONG).show();
                    } else { // Failed
                        Toast.makeText(
                                fragment.activity,
                                fragment.activity
                                        .getString(R.string.createpmactivity_updatepm_error),
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case 3:
                    // pm content reloaded
                    fragment.progressView.setVisibility(View.GONE);
                    // Progress is hidden before the checks below, so a reload that is ignored
                    // still removes the spinner.
                    fragment.hideProgress();
                    // A failed reload, or one that carries no map, leaves the shown message as is.
                    if (!engineresponse.isSuccess() || !(engineresponse.getResponse() instanceof HashMap)) {
                        break;
                    }
                    HashMap<String, Object> response = (HashMap<String, Object>) engineresponse
                            .getResponse();
                    // As in the first load, the current id and box settings carry over into the
                    // rebuilt bean.
                    response.put("msg_id", fragment.privateMessage.getMsgId());
                    fragment.privateMessage.getMsgTo().clear();
                    fragment.privateMessage = PrivateMessage.createPMBean(response,
                            fragment.activity, fragment.privateMessage.getBoxId(),
                            fragment.privateMessage.isInbox());

                    fragment.handleMessageNodeList();

                    if (fragment.isVisible()) {
                        fragment.actionBar.setTitle(fragment.privateMessage.getMsgSubject());
                    }
                    fragment.showMessage();
                    fragment.activity.invalidateOptionsMenu();
                    break;
                case 4:
                case 5:
                    // pass the result on to the pm action handler
                    int action;
                    // For example, request type 5 opens a forward and request type 4 opens a
                    // reply-all.
                    if (requestType == 5) {
                        action = PmActionHandler.COMPOSE_FORWARD;
                    } else {
                        action = PmActionHandler.COMPOSE_REPLY_ALL;
                    }
                    fragment.hideProgress();
                    // A failed request still opens the composer with the message unchanged; on
                    // success the returned map is merged into the current message first.
                    if (!engineresponse.isSuccess()) {
                        fragment.forumPmAction.startCompose(action, null,
                                fragment.privateMessage, fragment.followBean);
                    } else {
                        HashMap<String, Object> map = (HashMap<String, Object>) engineresponse
                                .getResponse();
                        PmActionHandler.updatePrivateMessage(map, fragment.privateMessage);
                        fragment.forumPmAction.startCompose(action, null,
                                fragment.privateMessage, fragment.followBean);
                        break;
                    }
                    break;
                case 6:
                    // pm deleted
                    fragment.hideProgress();
                    // The deletion is reported through EventHelper with the message id and forum
                    // id before the user is told.
                    EventHelper.deletePm(fragment.privateMessage.getMsgId(),
                            fragment.forumStatus.getForumId());
                    Toast.makeText(fragment.activity,
                            fragment.activity.getString(R.string.profiles_delete),
                            Toast.LENGTH_SHORT).show();
                    // Inside ForumMenuActivity, goBack runs first, and the check below uses
                    // whatever fragment it leaves current. If that is a PmPagerFragment, the inbox
                    // is refreshed when tab 0 is selected and the inbox exists. Otherwise the
                    // outbox is refreshed if it exists, so tab 0 without an inbox fragment also
                    // refreshes the outbox.
                    if (fragment.activity instanceof ForumMenuActivity) {
                        ((ForumMenuActivity) fragment.activity).goBack();
                        if (((ForumMenuActivity) fragment.activity).currentFragment != null
                                && ((ForumMenuActivity) fragment.activity)
                                .currentFragment instanceof PmPagerFragment) {
                            if (((PmPagerFragment) ((ForumMenuActivity) fragment.activity)
                                    .currentFragment).inboxFragment != null
                                    && ((PmPagerFragment) ((ForumMenuActivity) fragment
                                    .activity).currentFragment).currentTab == 0) {
                                ((PmPagerFragment) ((ForumMenuActivity) fragment.activity)
                                        .currentFragment).inboxFragment.refresh(false);
                            } else if (((PmPagerFragment) ((ForumMenuActivity) fragment.activity)
                                    .currentFragment).outboxFragment != null) {
                                ((PmPagerFragment) ((ForumMenuActivity) fragment.activity)
                                        .currentFragment).outboxFragment.refresh(false);
                            }
                        }
                    }
                    // The flag is set before invalidateOptionsMenu, so the rebuilt menu sees that
                    // the message is gone.
                    fragment.menuHidden = true;
                    fragment.activity.invalidateOptionsMenu();
                    break;
            }
        }
    }

}//end class
