package com.syledor.tapatalkpro;

import android.content.Context;
import android.os.Looper;

import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.okhttp.OkDirectoryHttpUtils;
import com.syledor.tools.net.okhttp.OkForumHttpUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum screens' tests' wait: runs the main looper until done holds, failing after 30 s. */
public final class TestWait {

    private TestWait() {
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /**
     * Waits until none of the app's HTTP clients has a call under way and every answer has run on the
     * main looper: a test that ends with calls in flight would have their answers run in the next test.
     */
    public static void waitForCalls() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        final List<Dispatcher> clients = Arrays.asList(HostRedirect.client().dispatcher(),
                OkForumHttpUtils.getInstance(app).getOkHttpClient().dispatcher(),
                OkDirectoryHttpUtils.getInstance(app).getOkHttpClient().dispatcher());
        waitFor(() -> {
            for (Dispatcher calls : clients) {
                if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                    return false;
                }
            }
            return shadowOf(Looper.getMainLooper()).isIdle();
        });
    }
}
