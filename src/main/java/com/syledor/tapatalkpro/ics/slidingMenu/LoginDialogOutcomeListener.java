/*
 * Maps each outcome of the login dialog onto the sliding-menu activity. Cancel, close and Back
 * finish it. Success dismisses the dialog, shows a cancelable progress and rechecks the login
 * state. Skip dismisses the dialog and calls enterForum(false).
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.view.KeyEvent;

final class LoginDialogOutcomeListener implements LoginDialogListener {
    final SlidingMenuActivity activity;

    LoginDialogOutcomeListener(final SlidingMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.finish();
    }

    @Override
    public final void onKeyBack(final int keyCode) {
        // Back only acts while the dialog is showing; other keys, or Back after dismissal, are
        // ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.activity.loginDialog.isShowing()) {
            this.activity.loginDialog.dismiss();
            this.activity.finish();
        }
    }

    @Override
    public final void onSuccess() {
        this.activity.loginDialog.dismiss();
        this.activity.showCancelableProgress();
        this.activity.checkLoginState();
    }

    @Override
    public final void onClose() {
        this.activity.loginDialog.dismiss();
        this.activity.finish();
    }

    @Override
    public final void onSkip() {
        this.activity.loginDialog.dismiss();
        this.activity.enterForum(false);
    }
}
