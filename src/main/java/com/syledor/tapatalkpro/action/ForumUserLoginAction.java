package com.syledor.tapatalkpro.action;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Logs in to a forum: "login"(login_name, password[, anonymous]) through the forum's engine, or
 * "sign_in" with the app account's token in SSO mode. On success the ForumStatus gets the user
 * (id, name, avatar, email, PM permission), loginExpire is cleared and, when asked to save, the
 * forum entry keeps the name and password. On a refusal the status is logged out.
 */
public class ForumUserLoginAction {

    private final Context context;
    private final ForumStatus forumStatus;
    private final TapatalkEngine.CallMethod callMethod;
    private String registerEmail;
    private boolean forceLogin;
    private boolean ssoMode;
    private boolean loading;

    public ForumUserLoginAction(Context context, ForumStatus forumStatus) {
        this(context, forumStatus, TapatalkEngine.CallMethod.ASNC);
    }

    public ForumUserLoginAction(Context context, ForumStatus forumStatus, TapatalkEngine.CallMethod callMethod) {
        this.context = context;
        this.forumStatus = forumStatus;
        this.callMethod = callMethod;
    }

    /** The email used when the forum's answer names none. */
    public void setRegisterEmail(String registerEmail) {
        this.registerEmail = registerEmail;
    }

    /** Log in even when the status is already logged in as this user. */
    public void setForceLogin(boolean forceLogin) {
        this.forceLogin = forceLogin;
    }

    public void setSsoMode(boolean ssoMode) {
        this.ssoMode = ssoMode;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void login(String username, String password, LoginListener listener) {
        login(username, password, null, false, false, false, null, false, listener, null);
    }

    public void login(String username, String password, boolean save, boolean remember, boolean anonymous,
                      final ActionCallBack onSuccess, final ActionCallBack onFailure) {
        login(username, password, null, save, remember, anonymous, null, false,
                toListener(onSuccess, onFailure), null);
    }

    public void login(String username, String password, boolean save, boolean remember,
                      HashMap<String, Object> extras, LoginListener listener, LoginCallback callback) {
        login(username, password, null, save, remember, false, extras, false, listener, callback);
    }

    /** A login typed into the app's own login screen: the account is saved and kept. */
    public void loginNative(String username, String password, String topicId, HashMap<String, Object> extras,
                            LoginListener listener, LoginCallback callback) {
        login(username, password, topicId, true, true, false, extras, false, listener, callback);
    }

    /** A login with the password stored on the forum entry. */
    public void loginWithForumPassword(String username, String password, boolean save, boolean remember,
                                       boolean anonymous, LoginListener listener, LoginCallback callback) {
        login(username, password, null, save, remember, anonymous, null, false, listener, callback);
    }

    /** SSO: signs in with the app account (its token), creating the forum account when needed. */
    public void ssoLogin(String username, String password, boolean save, boolean remember,
                         HashMap<String, Object> extras, ActionCallBack onSuccess, ActionCallBack onFailure) {
        ssoMode = true;
        login(username, password, null, save, remember, false, extras, false,
                toListener(onSuccess, onFailure), null);
    }

    /**
     * The login. topicId: a topic to open once logged in (reported through callback); save: keep
     * the name and password on the forum entry; remember: keep them for the next start (stored
     * with save); anonymous: log in hidden; extras: further fields of the login answer's caller;
     * tidLogin: the password is the app account's token.
     */
    public void login(final String username, final String password, final String topicId, final boolean save,
                      final boolean remember, boolean anonymous, HashMap<String, Object> extras, final boolean tidLogin,
                      final LoginListener listener, final LoginCallback callback) {
        if (forumStatus == null || forumStatus.tapatalkForum == null) {
            if (listener != null) {
                listener.onLoginFailed("No forum to log in to", null, false);
            }
            return;
        }
        if (!forceLogin && !ssoMode && forumStatus.isLogin() && username != null
                && username.equals(forumStatus.getUser()) && !forumStatus.loginExpire) {
            finishSuccess(username, password, topicId, save || remember, listener, callback, null);
            return;
        }
        loading = true;
        ArrayList<Object> params = new ArrayList<Object>();
        String method;
        if (ssoMode) {
            method = "sign_in";
            AccountManager account = AccountManager.getInstance();
            params.add(bytes(account.getToken()));
            params.add(bytes(account.getEmail() != null ? account.getEmail() : registerEmail));
            params.add(bytes(username));
            params.add(bytes(password));
        } else {
            method = "login";
            params.add(bytes(username));
            params.add(bytes(password));
            params.add(anonymous);
        }
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                loading = false;
                if (!response.isSuccess()) {
                    if (listener != null) {
                        listener.onLoginFailed(response.getErrorMessage(), null, response.isNetworkError());
                    }
                    return;
                }
                Object value = response.getResponse();
                if (!(value instanceof Map)) {
                    if (listener != null) {
                        listener.onLoginFailed("The forum gave no login answer", null, false);
                    }
                    return;
                }
                Map<?, ?> map = (Map<?, ?>) value;
                if (!Boolean.TRUE.equals(map.get("result"))) {
                    forumStatus.setLogin(false);
                    forumStatus.loginExpire = true;
                    if (listener != null) {
                        Object status = map.get("status");
                        listener.onLoginFailed(text(map.get("result_text")),
                                status == null ? null : text(status), false);
                    }
                    return;
                }
                finishSuccess(username, password, topicId, save || remember, listener, callback, map);
            }
        }, forumStatus, context, callMethod).call(method, params);
    }

    private void finishSuccess(String username, String password, String topicId, boolean save,
                               LoginListener listener, LoginCallback callback, Map<?, ?> map) {
        if (map != null) {
            String loginName = text(map.get("login_name"));
            String name = text(map.get("username"));
            String userName = loginName.length() > 0 ? loginName : (name.length() > 0 ? name : username);
            forumStatus.setLogin(true);
            forumStatus.loginExpire = false;
            forumStatus.setUserId(text(map.get("user_id")));
            forumStatus.setUser(userName);
            forumStatus.setCurrentUserName(name.length() > 0 ? name : userName);
            forumStatus.setAvatarUrl(text(map.get("icon_url")));
            String email = text(map.get("email"));
            forumStatus.setRegisterEmail(email.length() > 0 ? email : registerEmail);
            forumStatus.setCanSendPm(!Boolean.FALSE.equals(map.get("can_send_pm")));
            forumStatus.tapatalkForum.setUserName(userName);
            forumStatus.tapatalkForum.setUserId(forumStatus.getUserId());
            forumStatus.tapatalkForum.setDisplayName(forumStatus.getCurrentUserName());
            forumStatus.tapatalkForum.setUserIconUrl(forumStatus.getAvatarUrl());
            if (save && password != null) {
                forumStatus.tapatalkForum.setRawPassword(password);
            }
            new com.syledor.tapatalkpro.action.directory.DirectoryAction(context)
                    .addForumUser(forumStatus.getId(), forumStatus.getUserId(), userName);
        }
        if (listener != null) {
            listener.onLoginSuccess(forumStatus);
        }
        if (callback != null && topicId != null && topicId.length() > 0) {
            callback.onOpenTopic(forumStatus, topicId);
        }
    }

    /**
     * The forum home screen reads a failed login from the failure callback's doAction (with this
     * status); its onError gets the message too.
     */
    private LoginListener toListener(final ActionCallBack onSuccess, final ActionCallBack onFailure) {
        return new LoginListener() {
            @Override
            public void onLoginSuccess(ForumStatus forumStatus) {
                if (onSuccess != null) {
                    onSuccess.doAction(forumStatus);
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, String status, boolean networkError) {
                if (onFailure != null) {
                    onFailure.doAction(forumStatus);
                    onFailure.onError(errorMessage);
                }
            }
        };
    }

    static byte[] bytes(String s) {
        return s == null ? new byte[0] : s.getBytes(com.syledor.tools.net.forum.XmlRpcCodec.UTF8);
    }

    static String text(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof byte[]) {
            return new String((byte[]) o, com.syledor.tools.net.forum.XmlRpcCodec.UTF8);
        }
        return o.toString();
    }
}
