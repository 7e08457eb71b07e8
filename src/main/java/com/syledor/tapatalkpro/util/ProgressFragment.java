/*
 * A DialogFragment whose dialog is an indeterminate ProgressDialog showing the
 * connecting_to_server text.
 */
package com.syledor.tapatalkpro.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.tapatalk.chalkbucketcomforums.R;

/** An indeterminate "connecting" progress shown as a dialog fragment. */
public class ProgressFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.connecting_to_server));
        dialog.setIndeterminate(true);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Dismissing only while a FragmentManager is attached, and allowing state loss, lets
        // callers dismiss after onSaveInstanceState without an IllegalStateException. A detached
        // fragment is left alone.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
