/*
 * Builds an alert dialog that shows a fixed welcome title and message from string resources in a
 * custom inflated layout, with a single button that closes it. newInstance takes no arguments, so
 * the dialog keeps no state and all of its content comes from resources.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapatalk.chalkbucketcomforums.R;

public final class ForceJoinDialogFragment extends DialogFragment {
    public static ForceJoinDialogFragment newInstance() {
        return new ForceJoinDialogFragment();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Activity activity = getActivity();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with a null parent because AlertDialog.Builder.setView attaches
        // it to the dialog itself.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.joindialogfornoedit, null);
        TextView titleTv = (TextView) layout.findViewById(R.id.titletext);
        TextView contentTv = (TextView) layout.findViewById(R.id.msgtext);
        titleTv.setText(getString(R.string.forceview_welcome));
        contentTv.setText(getString(R.string.forceview_content));
        dialog.setView(layout);
        // The listener body is empty because an AlertDialog button dismisses the dialog by
        // default, so pressing it just closes the dialog.
        dialog.setNegativeButton(activity.getString(R.string.loginerrordialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {

            }
        });

        return dialog.create();
    }
}
