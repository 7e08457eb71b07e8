package com.syledor.tapatalkpro.directory.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.directoryserver.DirectoryServer;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.HostRedirect;
import com.syledor.tools.net.NetRequestTask;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/** The directory stand-in for the search tests, and a signed-in app account on it. */
public final class SearchTestSupport {

    private SearchTestSupport() {
    }

    public static DirectoryServer startDirectory() throws Exception {
        DirectoryServer server = new DirectoryServer(0).start();
        System.setProperty(HostRedirect.PROPERTY, server.getBaseUrl());
        return server;
    }

    /** Creates the account "name" on the stand-in (any name signs in) and returns its answer. */
    public static ApiResponse login(String name) throws Exception {
        Map<String, Object> login = new HashMap<>();
        login.put("username", name);
        login.put("password", "secret");
        return NetRequestTask.read(HostRedirect.client()
                .newCall(NetRequestTask.buildPost("https://sso.app.example/v2/login", login)).execute());
    }

    /** A directory request as the account with that token. */
    public static ApiResponse post(String url, String token, Object... keyValues) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        for (int i = 0; i + 1 < keyValues.length; i += 2) params.put((String) keyValues[i], keyValues[i + 1]);
        return NetRequestTask.read(HostRedirect.client().newCall(NetRequestTask.buildPost(url, params)).execute());
    }

    /** Signs "name" in on the stand-in and stores the account as the app does. */
    public static void signIn(String name) throws Exception {
        ApiResponse answer = login(name);
        AccountManager.init(RuntimeEnvironment.getApplication());
        AccountManager.getInstance().save(answer.getDataMap());
    }

    /** Lets a debounce (a delayed post that also checks the real time passed) run. */
    public static void settle() throws InterruptedException {
        Thread.sleep(350);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350));
    }

    /** Runs the main looper until the condition holds (30 s at most: a busy machine answers slowly). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the app's directory requests have all come back and their answers have run. */
    public static void waitForRequests() throws InterruptedException {
        Dispatcher requests = HostRedirect.client().dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
