/*
 * Drives SignatureHelper.getSignature through each signature mode. Before each call it writes the
 * mode string and the forum's signature kind into default shared preferences. The forum id is 5,
 * so the kind is stored under "signature_type|5", and the custom text always comes from
 * "prefernece.customersignature". The second test checks that ForumStatus.isSupportSignature
 * follows that stored kind.
 */
package com.syledor.tapatalkpro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signature modes: 0 none, 1 default, 2/3 device or custom by signature kind, other custom. */
@RunWith(RobolectricTestRunner.class)
public class SignatureHelperTest {

    private Context context;
    private ForumStatus status;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        status = new ForumStatus();
        status.tapatalkForum = new TapatalkForum();
        status.tapatalkForum.setId(5);
        // commit() writes synchronously, so the values are in place before getSignature reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("prefernece.customersignature", "My own words").commit();
    }

    private void mode(String mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefernece.signature_140624", mode).commit();
    }

    private void sigType(int type) {
        // The key ends in the forum id, so the kind is kept per forum.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("signature_type|5", type).commit();
    }

    @Test
    public void modes() {
        mode("0");
        // Mode "0" means no signature, returned as null.
        assertNull(SignatureHelper.getSignature(context, status, true));
        mode("1");
        // With true as the last argument the app name is wrapped in a URL tag; the call with false
        // below gets the same line as plain text.
        assertEquals("Sent from my " + Build.MODEL + " using [URL=http://r.example/byo?rid=00000]Sample Forum mobile app[/URL]",
                SignatureHelper.getSignature(context, status, true));
        assertEquals("Sent from my " + Build.MODEL + " using Sample Forum mobile app",
                SignatureHelper.getSignature(context, null, status.getSigType(context), status, false));
        mode("2");
        sigType(2);
        // Mode "2" with kind 2 gives only the device line, with no app part.
        assertEquals("Sent from my " + Build.MODEL, SignatureHelper.getSignature(context, status, true));
        mode("3");
        sigType(1);
        // Mode "3" with kind 1 gives the custom text.
        assertEquals("My own words", SignatureHelper.getSignature(context, status, true));
        mode("4");
        // A mode outside 0 to 3, here "4", also gives the custom text.
        assertEquals("My own words", SignatureHelper.getSignature(context, status, true));
    }

    @Test
    public void messageSignatureFollowsTheForumsSignatureKind() {
        sigType(0);
        // Kind 0 reports no signature support, and kind 1 reports support.
        assertEquals(false, status.isSupportSignature(context));
        sigType(1);
        assertEquals(true, status.isSupportSignature(context));
    }
}
