/*
 * Shows a one-button alert with the storage permission tip. The request code is only stored and
 * handed back by getRequestCode, and the message is the same for any code.
 */
package com.syledor.tapatalkpro.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.tapatalk.chalkbucketcomforums.R;

/** Tells the user what a denied permission (by its request code; 2 = storage) keeps from working. */
public class PermissionTipDialog {

    private final Activity activity;
    private final int requestCode;

    public PermissionTipDialog(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void show() {
        // Showing a dialog on a null or finishing activity would attach a window to something
        // going away, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_tip_storage)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public int getRequestCode() {
        return requestCode;
    }
}
