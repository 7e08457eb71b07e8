/*
 * Loads a forum's config and settles its login state before handing a ForumStatus to the caller.
 * fetch reuses or creates the status and asks the engine for get_config. On a usable map it stores
 * the config, sets the exception flag when the forum is closed, and registers the status. It then
 * takes one of three paths: deliver the status as it is, mark loginExpire and deliver, or log in
 * with the saved name and password and deliver the result. The ActionCallBack overload maps the
 * loaded and failed calls of ForumStatusCallback to doAction and onError.
 */
package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.HashMap;

/**
 * Makes the ForumStatus of a forum: fetches its config ("get_config") into a new status (or into
 * the public forumStatus when a caller set one) and registers it with ConversationManager. A
 * forum entry that holds a user name and password is then logged in when fetch is asked to
 * (login = true); otherwise such a status (or an SSO forum's entry holding a user name only) is
 * marked loginExpire so the screen logs in itself.
 */
public class ForumConfigFetcher {

    /** The status to fill; null makes a new one. */
    public ForumStatus forumStatus;

    private final Context context;
    private final TapatalkForum forum;
    private final TapatalkEngine.CallMethod callMethod;
    /**
     * -1 means not set: fetch passes timeouts to the engine only when connectTimeout is above
     * zero.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;

    public ForumConfigFetcher(Context context, TapatalkForum forum) {
        this(context, forum, TapatalkEngine.CallMethod.ASNC);
    }

    public ForumConfigFetcher(Context context, TapatalkForum forum, TapatalkEngine.CallMethod callMethod) {
        this.context = context;
        this.forum = forum;
        this.callMethod = callMethod;
    }

    /** Connect and read timeouts in seconds. */
    public void setTimeout(int connectSeconds, int readSeconds) {
        this.connectTimeout = connectSeconds;
        this.readTimeout = readSeconds;
    }

    public void fetchForumConfig(boolean login, ForumStatusCallback callback) {
        // Delegates to the ForumStatusCallback overload of fetch.
        fetch(login, callback);
    }

    public void fetch(boolean login, final ActionCallBack callback) {
        // Wraps the ActionCallBack; the networkError flag is dropped, so onError sees only the
        // message.
        fetch(login, new ForumStatusCallback() {
            @Override
            public void onForumStatusLoaded(ForumStatus status) {
                if (callback != null) {
                    callback.doAction(status);
                }
            }

            @Override
            public void onForumStatusFailed(boolean networkError, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            }
        });
    }

    public void fetch(final boolean login, final ForumStatusCallback callback) {
        // With no forum, no request is made and the failure is reported as not a network error.
        if (forum == null) {
            if (callback != null) {
                callback.onForumStatusFailed(false, "No forum");
            }
            return;
        }
        final ForumStatus status = forumStatus != null ? forumStatus : new ForumStatus(context);
        status.tapatalkForum = forum;
        // The status being filled is stored back, so a later fetch on the same fetcher refills the
        // same object.
        forumStatus = status;
        TapatalkEngine engine = new TapatalkEngine(new EngineResponseListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onEngineResponse(EngineResponse response) {
                if (!response.isSuccess()) {
                    // A network error leaves the exception flag off; any other failure sets it.
                    status.setExceptionConfig(!response.isNetworkError());
                    if (callback != null) {
                        callback.onForumStatusFailed(response.isNetworkError(), response.getErrorMessage());
                    }
                    return;
                }
                // A successful answer that is not a map holds no config to read and counts as a
                // failure that is not a network error.
                if (!(response.getResponse() instanceof HashMap)) {
                    status.setExceptionConfig(true);
                    if (callback != null) {
                        callback.onForumStatusFailed(false, "The forum sent no configuration");
                    }
                    return;
                }
                ForumConfig config = new ForumConfig((HashMap<String, Object>) response.getResponse());
                status.setForumConfig(config);
                // is_open defaults to true, so a config without that key does not mark the forum
                // as closed.
                status.setExceptionConfig(!config.getBoolean("is_open", true));
                ConversationManager.getInstance().setForumStatus(status);
                // An SSO forum's account is its user name alone: the app account signs it in.
                boolean sso = !forum.hasPassword() && (status.isSsoLogin() || status.isSsoSign());
                boolean hasAccount = forum.getUserName() != null && forum.getUserName().length() > 0
                        && (forum.hasPassword() || sso);
                // No saved account, or a status already logged in, needs no login step.
                if (!hasAccount || status.isLogin()) {
                    deliver(callback, status);
                } else if (!login || sso) {
                    // The caller gets the status without a session and has to log in itself.
                    status.loginExpire = true;
                    deliver(callback, status);
                } else {
                    new ForumUserLoginAction(context, status, callMethod).login(forum.getUserName(), forum.getPassword(),
                            new LoginListener() {
                                @Override
                                public void onLoginSuccess(ForumStatus forumStatus) {
                                    // The logged-in status is registered before the caller hears
                                    // of it.
                                    ConversationManager.getInstance().onForumLogin(forumStatus);
                                    deliver(callback, forumStatus);
                                }

                                @Override
                                public void onLoginFailed(String errorMessage, String code, boolean networkError) {
                                    // A failed login still delivers the status rather than an
                                    // error; loginExpire tells the caller to log in again.
                                    status.loginExpire = true;
                                    deliver(callback, status);
                                }
                            });
                }
            }
        }, status, context, callMethod);
        if (connectTimeout > 0) {
            engine.setTimeout(connectTimeout, readTimeout);
        }
        // The call is made last, so the engine already carries any timeouts set above.
        engine.call("get_config", null);
    }

    /**
     * Null-safe delivery used by every success path, including the two that set loginExpire.
     */
    private static void deliver(ForumStatusCallback callback, ForumStatus status) {
        if (callback != null) {
            callback.onForumStatusLoaded(status);
        }
    }
}
