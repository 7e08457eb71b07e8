/*
 * Builds the two-item action menu for a topic card. Its click listener records the tracker label
 * for either choice. It then either opens the topic through ReplyLauncher or hands the topic,
 * forum status and caller's callback to MarkReadAction, which reports back through that callback.
 */
package com.syledor.tapatalkpro.activity.forum.home.forumlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.util.MarkReadAction;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tools.ActionResultCallback;
import com.tapatalk.chalkbucketcomforums.R;

/** The action menu of a forum topic card: open the topic, or mark it read. */
public class ForumListDialog {

    /**
     * The host activity supplies the item strings and builds the dialog, and both actions receive
     * it; forumStatus is passed on only to the mark-read action.
     */
    private final Activity activity;
    private final ForumStatus forumStatus;

    public ForumListDialog(Activity activity, ForumStatus forumStatus) {
        this.activity = activity;
        this.forumStatus = forumStatus;
    }

    /** tracker labels the tracked choice; subforumCard is not used by these actions. */
    public Dialog createTopicActionDialog(final ActionResultCallback callback, final Topic topic, final String tracker,
                                         boolean subforumCard) {
        // Item order matters: the listener treats position 0 as opening the topic and any other
        // position as marking it read.
        CharSequence[] items = {activity.getString(R.string.topics), activity.getString(R.string.mark_read)};
        return new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TapatalkTracker.getInstance().trackEvent(tracker);
                if (which == 0) {
                    ReplyLauncher.openTopic(activity, topic, "account", false);
                } else {
                    new MarkReadAction(activity, forumStatus, topic, callback).onClick(which);
                }
            }
        }).create();
    }
}
