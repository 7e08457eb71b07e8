/*
 * Thread-screen actions for the current forum: switching to another forum's config and then
 * offering to subscribe to a subforum, and following a post's author. The subscribe offer appears
 * at most once per subforum in a 90-day window. State is the activity plus a ForumStatus, which
 * the one-argument constructor leaves null until switchToForum fetches one. autoSubscribeSubforum
 * does nothing without a ForumStatus, and followUser needs it set. One dialog and its preference
 * key are cached, so repeated calls for the same subforum show the same dialog again.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.action.forum.FollowUserAction;
import com.syledor.tapatalkpro.action.subscribe.SubscribeAction;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.loader.ForumLoader;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

public final class ThreadActionHelper {
    Activity activity;
    ForumStatus forumStatus;
    /**
     * The cached dialog and the preference key it was built for. The key decides whether the
     * dialog can be shown again or must be replaced.
     */
    private AlertDialog subscribeDialog;
    private String subscribeDialogKey;

    public ThreadActionHelper(Activity activity, ForumStatus forumStatus) {
        this.activity = activity;
        this.forumStatus = forumStatus;
    }

    public ThreadActionHelper(Activity activity) {
        this.activity = activity;
    }

    public final void switchToForum(TapatalkForum forum, final String subforumId) {
        String globalID = ForumLoader.getInstance().getGlobalForum().getId();
        // Fetches config only for a non-empty subforum id, and only when the global forum id is
        // empty or differs from this forum's id.
        if (forum != null && !StringUtil.isEmpty(subforumId) && (StringUtil.isEmpty(globalID) || !Integer.valueOf(globalID).equals(forum.getId()))) {
            new ForumConfigFetcher(activity, forum).fetch(false, new ForumStatusCallback() {
                @Override
                public final void onGetForumStatus(ForumStatus maybeforumStatus) {
                    if (maybeforumStatus != null) {
                        // The fetched status replaces the current one before the offer, so the
                        // subforum is looked up in the new forum.
                        forumStatus = maybeforumStatus;
                        autoSubscribeSubforum(subforumId);
                    }
                }

                @Override
                public final void onFailed(boolean isNetworkError, String netErrorMsg) {
                    // On failure only a toast with the message is shown, and forumStatus keeps its
                    // previous value.
                    Toast.makeText(activity, netErrorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Records that the user posted in the subforum: offers to subscribe to it (at most once in 90
     * days).
     */
    public final void record(String subforumId) {
        autoSubscribeSubforum(subforumId);
    }

    public final void autoSubscribeSubforum(String forumId) {
        if (!StringUtil.isEmpty(forumId) && forumStatus != null) {
            final Subforum subforum = forumStatus.getForumById(activity, forumId);
            if (subforum != null && !StringUtil.isEmpty(subforum.getName()) && !forumStatus.tapatalkForum.isSubscribed(subforum)) {
                final SharedPreferences sharePreferences = PreferenceUtil.getPreferences(activity);
                // The key combines the forum name and the subforum id, so each subforum has its
                // own 90-day timer.
                final String lastShowTimeId = forumStatus.tapatalkForum.getName() + "-subscribe-subforum-time" + subforum.getSubforumId();
                long lastShowTime = sharePreferences.getLong(lastShowTimeId, 0L);
                long now = System.currentTimeMillis();
                // 7776000 seconds is 90 days. If the offer was dismissed 30 days ago, the
                // difference is 2592000 seconds, which is not above the limit, so nothing is
                // shown. A stored value of 0 means never dismissed, so the offer is shown.
                if (lastShowTime == 0 || (now - lastShowTime) / 1000 > 7776000) {
                    // A new dialog is built only when none exists or the cached one belongs to
                    // another subforum. The old one is dismissed first so two dialogs never stack.
                    if (subscribeDialog == null || !lastShowTimeId.equals(subscribeDialogKey)) {
                        if (subscribeDialog != null) {
                            subscribeDialog.dismiss();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(subforum.getName());
                        builder.setMessage(String.format(activity.getString(R.string.auto_subscribe_subforum_message), subforum.getName()));
                        builder.setNegativeButton(activity.getText(R.string.compose_not_now), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Only "Not now" stores the time, so the 90-day wait starts from a
                                // refusal. The positive button stores nothing here.
                                sharePreferences.edit().putLong(lastShowTimeId, System.currentTimeMillis()).apply();
                            }
                        });
                        builder.setPositiveButton(activity.getText(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Subscribes with mode 1 and then invalidates the options menu so
                                // subscription-dependent items are rebuilt.
                                new SubscribeAction(activity).subscribe(forumStatus.tapatalkForum, subforum, 1);
                                activity.invalidateOptionsMenu();
                            }
                        });
                        subscribeDialog = builder.create();
                        subscribeDialog.setCanceledOnTouchOutside(false);
                        subscribeDialogKey = lastShowTimeId;
                    }
                    subscribeDialog.show();
                }
            }
        }
    }

    public final void followUser(String authorId, Integer isFollow, String displayName) {
        // Requires forumStatus to be set. A null or empty author id, or a forum without an id,
        // sends no request.
        if (!(authorId == null || forumStatus.tapatalkForum.getId() == null)) {
            if (!StringUtil.isEmpty(authorId)) {
                new FollowUserAction(activity, forumStatus).followUser(forumStatus.tapatalkForum.getId(), forumStatus.tapatalkForum.getUserId(), authorId, isFollow, displayName);
            }
        }
    }
}
