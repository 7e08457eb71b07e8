package com.syledor.tapatalkpro.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Small helpers for the private-message screens.
 */
public final class Util {

    private static int sentPrivateMessages;

    private Util() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Counts a sent private message. Called when the forum has no push, so nothing else reports
     * the new message.
     */
    public static void onPrivateMessageSent() {
        sentPrivateMessages++;
        Log.d("Util", "private message sent, count " + sentPrivateMessages);
    }
}
