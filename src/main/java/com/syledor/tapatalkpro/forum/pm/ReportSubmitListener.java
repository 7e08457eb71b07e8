/*
 * Sends a report on the shown message using the report dialog's text, or shows a warning when the
 * text is empty.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

final class ReportSubmitListener implements DialogInterface.OnClickListener {
    final PrivateMessageFragment fragment;
    final String msgId;
    final EditText reportEdit;

    ReportSubmitListener(PrivateMessageFragment fragment, String msgId, EditText reportEdit) {
        this.fragment = fragment;
        this.msgId = msgId;
        this.reportEdit = reportEdit;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // reportMessage receives the message id first and the report text, as bytes, second.
        ArrayList<Object> reportList = new ArrayList();
        reportList.add(this.msgId);
        String reportString = this.reportEdit.getText().toString();
        // An empty text only shows a toast, and nothing is sent.
        if (reportString == null || reportString.equals("")) {
            Toast.makeText(this.fragment.activity, this.fragment.activity.getString(R.string.report_message_empty), Toast.LENGTH_LONG).show();
        } else {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            reportList.add(reportString.getBytes());
            this.fragment.forumPmAction.reportMessage(reportList, null);
            // The success toast appears right after the call, because a null listener means there
            // is no reply to wait for.
            Toast.makeText(this.fragment.activity, this.fragment.activity.getString(R.string.report_successful), Toast.LENGTH_LONG).show();
        }
    }
}
