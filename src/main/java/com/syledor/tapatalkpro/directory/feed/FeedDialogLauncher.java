package com.syledor.tapatalkpro.directory.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tools.ActionResultCallback;
import com.tapatalk.chalkbucketcomforums.R;

/** The action menu of a feed topic card: open the topic, or open its forum. */
public class FeedDialogLauncher {

    private final Activity activity;

    public FeedDialogLauncher(Activity activity) {
        this.activity = activity;
    }

    /** forumFeed: the card came from a forum's feed (the forum entry is then left out). */
    public void showTopicActions(final Topic topic, final ActionResultCallback callback, boolean forumFeed) {
        CharSequence[] items = forumFeed ? new CharSequence[]{activity.getString(R.string.topics)}
                : new CharSequence[]{activity.getString(R.string.topics), activity.getString(R.string.forums)};
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    ReplyLauncher.openTopic(activity, topic, "feed", false);
                } else if (topic.getTapatalkForum() != null) {
                    topic.getTapatalkForum().openTapatalkForum(activity);
                }
                if (callback != null) callback.onFinished();
            }
        }).show();
    }
}
