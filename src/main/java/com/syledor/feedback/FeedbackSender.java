/*
 * Builds a feedback e-mail intent and opens a chooser for it. The subject is used both as the mail
 * subject and as the chooser title. buildBody assembles the body from optional user text followed
 * by lines for the app, device, Android, account and SIM. The intent is returned whether or not
 * the chooser could be started.
 */
package com.syledor.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.util.VersionUtil;

/**
 * Prepares the feedback e-mail: the subject given, and a body with the app version, the device,
 * the Android version, the app account and, when given, the SIM operator. The user's mail app
 * sends it.
 */
public final class FeedbackSender {

    public static final String FEEDBACK_ADDRESS = "feedback@app.example";

    private FeedbackSender() {
    }

    public static Intent sendFeedback(Activity activity, String subject, String simOperator) {
        // Passes no user text, so the body starts with the app version line.
        return sendFeedbackWithSim(activity, subject, "", simOperator);
    }

    public static Intent sendFeedbackWithSim(Activity activity, String subject, String text, String simOperator) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_ADDRESS));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_ADDRESS});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, buildBody(activity, text, simOperator));
        // A failure to start the chooser is swallowed, and the caller still gets the intent back.
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (Exception e) {
            // no mail app
        }
        return intent;
    }

    static String buildBody(Activity activity, String text, String simOperator) {
        StringBuilder body = new StringBuilder();
        // User text, when present, comes first, with a blank line after it.
        if (text != null && text.length() > 0) body.append(text).append("\n\n");
        body.append("App version: ").append(VersionUtil.getVersion(activity)).append('\n');
        body.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        body.append("Android: ").append(Build.VERSION.RELEASE).append('\n');
        String username = AccountManager.getInstance().getUsername();
        // The account line and the SIM line are each left out when their value is null or empty.
        if (username != null && username.length() > 0) body.append("Account: ").append(username).append('\n');
        if (simOperator != null && simOperator.length() > 0) body.append("SIM operator: ").append(simOperator).append('\n');
        return body.toString();
    }
}
