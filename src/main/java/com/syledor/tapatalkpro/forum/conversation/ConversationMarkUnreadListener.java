package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.ForumPmMarkUnreadListener;
import com.tapatalk.chalkbucketcomforums.R;

import java.lang.ref.WeakReference;

/**
 * Shows the outcome of marking the conversation unread. Only the activity is held, weakly, since
 * no fragment state changes.
 */
final class ConversationMarkUnreadListener implements ForumPmMarkUnreadListener {

    private WeakReference<Activity> activityRef;

    public ConversationMarkUnreadListener(final Activity a) {
        this.activityRef = new WeakReference<>(a);
    }

    private void checkReferences() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
    }

    @Override
    public void onMarkedUnread() {
        checkReferences();

        final Activity activity = activityRef.get();
        Toast.makeText(
                activity,
                activity.getString(R.string.profiles_mark_as_unread),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMarkUnreadError(String error) {
        checkReferences();

        final Activity activity = activityRef.get();
        // The error text from the request is shown as is.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
