/*
 * Dialog button handler that opens an email chooser with a prefilled report saying the current
 * forum's URL was unpublished, then dismisses the dialog.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.DialogInterface;
import android.content.Intent;

import com.tapatalk.chalkbucketcomforums.R;

final class ReportUnpublishedForumClickListener implements DialogInterface.OnClickListener {
    final SlidingMenuActivity activity;

    ReportUnpublishedForumClickListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@forumapp.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "ForumApp Feedback(Unpublish Forum)");
        // activity.tapatalkForum is read without a null check, so it must be set before this
        // dialog can be clicked.
        intent.putExtra(Intent.EXTRA_TEXT, "forumURL " + this.activity.tapatalkForum.getUrl() + " has been unpublished from ForumApp.");
        // Wrapping the intent in createChooser shows the app picker, titled by
        // choose_email_client, each time instead of going to a saved default app.
        this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.choose_email_client)));
        dialogInterface.dismiss();
    }
}
