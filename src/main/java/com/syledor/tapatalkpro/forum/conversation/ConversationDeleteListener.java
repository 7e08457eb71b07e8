/*
 * Reacts to the result of deleting a private conversation. On failure it clears the fragment's
 * deleted flag and shows the error. On success it marks the fragment and its conversation as
 * deleted, rebuilds the options menu and shows a confirmation toast. The activity and fragment are
 * held weakly, so the listener does not keep a finished screen alive, and each callback does
 * nothing once either is gone.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.ForumPmDeleteListener;
import com.syledor.tapatalkpro.util.EventHelper;
import com.tapatalk.chalkbucketcomforums.R;

import java.lang.ref.WeakReference;

public final class ConversationDeleteListener implements ForumPmDeleteListener {

    private WeakReference<Activity> activityRef;
    private WeakReference<ConversationDetailFragment> conversationRef;

    public ConversationDeleteListener(final Activity a, final ConversationDetailFragment conversation) {
        this.activityRef = new WeakReference<>(a);
        this.conversationRef = new WeakReference<>(conversation);
    }

    private void checkReferences() {
        if (activityRef == null || activityRef.get() == null
                || conversationRef == null || conversationRef.get() == null) {
            return;
        }
    }

    @Override
    public void onError(String error) {
        checkReferences();

        final Activity activity = activityRef.get();
        final ConversationDetailFragment fragment = conversationRef.get();
        if (activity == null || fragment == null) {
            return;
        }
        // Clearing the flag matters because onDeleted also routes server refusals here, so the
        // fragment is never left marked deleted after a failed attempt.
        fragment.deleted = false;
        Toast.makeText(activity, error, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onDeleted(boolean successful, String message) {
        checkReferences();

        final Activity activity = activityRef.get();
        final ConversationDetailFragment fragment = conversationRef.get();
        if (activity == null || fragment == null) {
            return;
        }

        // A delete the server did not take is shown as the error it is, with its message.
        if (!successful) {
            onError(message);
            return;
        }
        EventHelper.leaveDeleteConversation(fragment.convId, fragment.forumStatus.getForumId());

        fragment.deleted = true;
        fragment.conversation.setIs_delete(true);
        // Asks the activity to rebuild its options menu now that the deleted flags above have
        // changed.
        activity.invalidateOptionsMenu();
        Toast.makeText(activity, activity
                        .getString(R.string.profiles_delete),
                Toast.LENGTH_SHORT).show();
    }
}
