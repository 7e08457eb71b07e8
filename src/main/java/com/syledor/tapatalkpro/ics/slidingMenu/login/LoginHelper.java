/*
 * Drives forum login and registration for a host Activity. The entry points showLoginOptions and
 * loginWithAccount store the forum, the prefetched account info and the callbacks in instance
 * fields. The later steps startRegister, openLogin and openLoginWithAccount read those fields, so
 * one of those entry points must run before them. When account info is missing, AccountInfoLoader
 * fetches it asynchronously while a progress indicator shows, and ForumLoginActivity is started
 * afterwards. loginWithParams picks native, credential or stored-password login on
 * ForumUserLoginAction. On success it runs the save, notify and profile-load steps unless the host
 * is flagged as a forum page.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.syledor.tapatalkpro.action.EmailConfirmAction;
import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.syledor.tapatalkpro.action.LoadUserAction;
import com.syledor.tapatalkpro.action.LoginCallback;
import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.action.SilentEmailListener;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoListener;
import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoLoader;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * LoginOptionsDialog calls the package-private openLogin and startRegister when an option is
 * picked, so those methods rely on the fields set by showLoginOptions.
 */
public final class LoginHelper {
    LoginCompleteCallback loginCompleteCallback;
    /**
     * Set by showLoginOptions and loginWithAccount. loginWithAccount calls onResult(null) on it
     * without a null check whenever it stops before opening the login page, so it must be non-null
     * on that route.
     */
    LoginResultCallback loginCallback;
    /**
     * Optional: it is null-checked before each use and told about account info that startRegister
     * or loginWithAccount loads.
     */
    LoginAccountInfoCallback accountCallback;
    Activity activity;
    ForumStatus forumStatus;
    /**
     * Null means not loaded yet, and startRegister then loads it before opening the login page. It
     * is sent to ForumLoginActivity as the "account_info" extra.
     */
    PrefetchAccountInfo accountInfo;
    /**
     * Only the latest dialog from showProgress is kept, and dismissProgress closes that one.
     */
    private ProgressDialog progressDialog;

    private LoginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to get an instance, since the constructor is private. Each call returns
     * a fresh helper with no forum or callbacks set.
     */
    public static LoginHelper create2(Activity activity) {
        return new LoginHelper(activity);
    }

    /**
     * Needs forumStatus to be set, because the forum name becomes the dialog title. Any exception
     * while building or showing the dialog is swallowed, so nothing appears and no callback fires.
     */
    private void showLoginDialog() {
        try {
            LoginOptionsDialog dialog =
                    LoginOptionsDialog.newInstance(this, forumStatus.tapatalkForum.getName());
            dialog.show(activity.getFragmentManager(), "Dialog");
        } catch (Exception ignored) {
        }
    }

    /**
     * A start value of true shows the host's own loading indicator and false hides it. Hosts that
     * are neither ForumPageActivity nor SlidingMenuActivity get no indicator.
     */
    private void updateMenuState(boolean start) {
        if (start) {
            if (activity instanceof ForumPageActivity) {
                ((ForumPageActivity) activity).showLoading();
            } else if (activity instanceof SlidingMenuActivity) {
                ((SlidingMenuActivity) activity).showCancelableProgress();
            }
        } else {
            if (activity instanceof ForumPageActivity) {
                ((ForumPageActivity) activity).hideLoading();
            } else if (activity instanceof SlidingMenuActivity) {
                ((SlidingMenuActivity) activity).dismissProgress();
            }
        }
    }

    /**
     * Returns false without any dialog when the activity is null or finishing. Otherwise it calls
     * prepareLoginAction, then returns true only if the forum allows native registration; if not,
     * it shows an alert titled with the forum name. forumStatus must be non-null.
     */
    public static boolean checkNativeRegister(Activity activity, ForumStatus forumStatus) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        StringUtil.prepareLoginAction();
        if (!forumStatus.isNativeRegister()) {
            AlertDialog dialog =
                    new AlertDialog.Builder(activity)
                            .setTitle(forumStatus.tapatalkForum.getName())
                            .setMessage(R.string.forum_sso_register_disable_tip)
                            .setPositiveButton(R.string.ok, null)
                            .create();
            StringUtil.showDialog(activity, dialog);
            return false;
        }
        return true;
    }

    /**
     * Runs the same gate as checkNativeRegister, then opens the login page in register mode. It
     * loads account info first when neither this helper nor a SlidingMenuActivity host holds it.
     */
    final void startRegister() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        StringUtil.prepareLoginAction();

        if (!forumStatus.isNativeRegister()) {
            AlertDialog dialog =
                    new AlertDialog.Builder(activity)
                            .setTitle(forumStatus.tapatalkForum.getName())
                            .setMessage(R.string.forum_sso_register_disable_tip)
                            .setPositiveButton(R.string.ok, null)
                            .create();
            StringUtil.showDialog(activity, dialog);
            return;
        }

        // Account info that a SlidingMenuActivity host already prefetched is reused, avoiding a
        // second load.
        if (accountInfo == null && activity instanceof SlidingMenuActivity) {
            accountInfo = ((SlidingMenuActivity) activity).prefetchAccountInfo;
        }
        if (accountInfo != null) {
            openLoginWithAccount();
        } else {
            // The load is asynchronous, and both listener branches hide the indicator before
            // opening the page.
            updateMenuState(true);
            AccountInfoListener listener =
                    new AccountInfoListener() {
                        @Override
                        public void onLoaded(PrefetchAccountInfo accountInfo) {
                            updateMenuState(false);
                            // The loaded info is stored before openLoginWithAccount runs, because
                            // that method reads the field for custom fields and the intent extra.
                            LoginHelper.this.accountInfo = accountInfo;
                            if (accountCallback != null) {
                                accountCallback.onAccountInfo(accountInfo);
                            }
                            openLoginWithAccount();
                        }

                        @Override
                        public void onError(String error) {
                            // On error accountInfo stays null, so the page still opens but gets no
                            // custom fields and a null "account_info" extra.
                            updateMenuState(false);
                            openLoginWithAccount();
                        }
                    };
            // Loads with a fixed address literal, unlike loginWithAccount, which passes the
            // signed-in account's email.
            new AccountInfoLoader(forumStatus, activity).load("abc@abc.abc", listener);
        }
    }

    /**
     * Starts ForumLoginActivity for the current forum with the account info and a should_register
     * flag. The custom fields are taken from accountInfo when present and are null otherwise.
     */
    final void openLoginWithAccount() {
        CustomRegisterFragment fragment =
                CustomRegisterFragment.newInstance(
                        accountInfo != null ? accountInfo.customFields : null, forumStatus);
        Intent intent = new Intent(activity, ForumLoginActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("account_info", accountInfo);
        intent.putExtra("should_register", fragment instanceof CustomRegisterFragment);
        activity.startActivity(intent);
        StringUtil.applyEnterAnimation(activity);
    }

    /**
     * Sends the same intent as openLoginWithAccount but without should_register; this is used for
     * the plain login option.
     */
    final void openLogin() {
        Intent loginIntent = new Intent(activity, ForumLoginActivity.class);
        loginIntent.putExtra("tapatalk_forum_id", forumStatus.getId());
        loginIntent.putExtra("account_info", accountInfo);
        activity.startActivity(loginIntent);
        StringUtil.applyEnterAnimation(activity);
    }

    /**
     * Replaces progressDialog with a new spinner that a touch outside can cancel; nothing shown
     * here stops the pending load when that happens. Nothing is shown while the activity is
     * finishing, and failures to show are ignored.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(R.string.tapatalkid_progressbar));
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(true);
        if (!activity.isFinishing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing when no dialog was created or it is no longer showing, and exceptions from
     * cancel are ignored.
     */
    final void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the login options dialog, seeding account info from a SlidingMenuActivity host and
     * writing any newly loaded info back to that host. The result callback ignores what it
     * receives.
     */
    public final void login(ForumStatus forumStatus) {
        PrefetchAccountInfo accountInfo = null;
        if (activity instanceof SlidingMenuActivity) {
            accountInfo = ((SlidingMenuActivity) activity).prefetchAccountInfo;
        }
        showLoginOptions(
                forumStatus,
                false,
                accountInfo,
                new LoginAccountInfoCallback() {
                    @Override
                    public void onAccountInfo(PrefetchAccountInfo accountInfo) {
                        if (activity instanceof SlidingMenuActivity) {
                            ((SlidingMenuActivity) activity).prefetchAccountInfo = accountInfo;
                        }
                    }
                },
                new LoginResultCallback() {
                    @Override
                    public void onResult(@Nullable BaseFragment fragment) {}
                });
    }

    /**
     * Register route: it ensures account info exists before calling startRegister. It returns
     * without any callback when forumStatus or activity is null. loginCallback gets onResult(null)
     * when registration is disabled, when loading fails, or when the load yields null.
     */
    public final void loginWithAccount(
            ForumStatus forumStatus,
            PrefetchAccountInfo accountInfo,
            LoginAccountInfoCallback accountCallback,
            LoginResultCallback loginCallback) {
        if (forumStatus == null || activity == null) {
            return;
        }

        this.forumStatus = forumStatus;
        this.accountInfo = accountInfo;
        this.accountCallback = accountCallback;
        this.loginCallback = loginCallback;

        // When the activity is alive, checkNativeRegister has already shown its alert, so only the
        // result callback remains to be sent here.
        if (!checkNativeRegister(activity, this.forumStatus)) {
            this.loginCallback.onResult(null);
            return;
        }
        showProgress();

        if (accountInfo == null) {
            // This route looks account info up by the signed-in account's email, not by a fixed
            // address.
            String email = AccountManager.getInstance().getEmail();
            new AccountInfoLoader(forumStatus, activity)
                    .load(
                            email,
                            new AccountInfoListener() {
                                @Override
                                public void onLoaded(PrefetchAccountInfo accountInfo) {
                                    dismissProgress();
                                    LoginHelper.this.accountInfo = accountInfo;
                                    if (LoginHelper.this.accountCallback != null) {
                                        LoginHelper.this.accountCallback.onAccountInfo(accountInfo);
                                    }
                                    if (LoginHelper.this.accountInfo == null) {
                                        LoginHelper.this.loginCallback.onResult(null);
                                    } else {
                                        // accountInfo is non-null here, so startRegister goes
                                        // straight to openLoginWithAccount after its registration
                                        // check.
                                        startRegister();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    dismissProgress();
                                    if (LoginHelper.this.accountCallback != null) {
                                        LoginHelper.this.accountCallback.onAccountInfo(null);
                                    }
                                    LoginHelper.this.loginCallback.onResult(null);
                                }
                            });
        } else {
            // accountInfo was given, so no load is needed. The progress dialog is shown and closed
            // at once, and startRegister opens the page directly.
            dismissProgress();
            startRegister();
        }
    }

    /**
     * Runs one login attempt on ForumUserLoginAction. The mode is chosen in this order:
     * nativeLogin uses loginNative with the topic id; otherwise useCredentials uses login with the
     * typed password, rememberLogin and forceLogin; otherwise loginWithForumPassword uses the
     * password stored on the forum entry. On failure only callback is told.
     */
    public final void loginWithParams(
            ForumStatus forumStatus, LoginParams params, LoginCompleteCallback callback) {
        ForumUserLoginAction action = new ForumUserLoginAction(activity, forumStatus);
        LoginListener listener =
                new LoginListener() {
                    @Override
                    public void onLoginSuccess(ForumStatus result) {
                        // The callback fires before the post-login steps below, so the caller sees
                        // success before the host is closed or listeners are notified.
                        if (callback != null) {
                            callback.onLoginComplete(true, result, null, null, false);
                        }
                        // When isForumActivity is set, the host is cast to ForumPageActivity and
                        // only its loading indicator is hidden. The save, notify and profile-load
                        // steps below are then skipped.
                        if (params.isForumActivity) {
                            ((ForumPageActivity) activity).hideLoading();
                        } else {
                            String registerEmail = result.getRegisterEmail();
                            StringUtil.prepareLoginAction();
                            // The stored flag takes the confirm result itself. A false result
                            // therefore leaves the flag false, and the silent confirmation is
                            // tried again on a later login while the account is logged in.
                            if (AccountManager.getInstance().isLoggedIn()
                                    && !PreferenceUtil.getPreferences(activity)
                                            .getBoolean("byo_has_confirm_silent_email", false)) {
                                EmailConfirmAction emailConfirmAction = new EmailConfirmAction(activity);
                                emailConfirmAction.confirmSilentEmail(
                                        registerEmail,
                                        new SilentEmailListener() {
                                            @Override
                                            public void onConfirmResult(boolean result) {
                                                PreferenceUtil.getPreferences(activity)
                                                        .edit()
                                                        .putBoolean(
                                                                "byo_has_confirm_silent_email", result)
                                                        .apply();
                                            }
                                        });
                            }
                            if (activity instanceof ForumPageActivity) {
                                ((ForumPageActivity) activity).hideLoading();
                            }
                            // Only the login page persists the new forum status and closes itself;
                            // other hosts stay open.
                            if (activity instanceof ForumLoginActivity) {
                                ForumCache.saveForumStatus(activity, result);
                                activity.finish();
                            }
                            // Listeners are told of the login with the forum id converted to an
                            // int, and then the profile for the result's user id is loaded.
                            ConversationManager.getInstance().onForumLogin(result);
                            EventHelper.notifyLogin(result.getId().intValue());
                            StringUtil.finishLoginAction();
                            LoadUserAction loadUserAction = new LoadUserAction(activity);
                            loadUserAction.loadUser(result.getUserId());
                        }
                    }

                    @Override
                    public void onLoginFailed(String callbackType, String message, boolean retry) {
                        if (callback != null) {
                            callback.onLoginComplete(false, null, callbackType, message, retry);
                        }
                    }
                };
        LoginCallback loginCallback =
                new LoginCallback() {
                    @Override
                    public void onOpenTopic(ForumStatus status, String tid) {
                        LoginHelper.this.forumStatus = status;
                        if (params.openThread) {
                            Intent intent = new Intent(activity, ThreadActivity.class);
                            intent.putExtra("tapatalk_forum_id", LoginHelper.this.forumStatus.getId());
                            intent.putExtra("topic_id", tid);
                            intent.putExtra("force_view_thread", true);
                            activity.startActivity(intent);
                        }
                    }
                };
        // nativeLogin takes precedence over useCredentials, and force login is always turned off
        // for the native call.
        if (params.nativeLogin) {
            StringUtil.prepareLoginAction();
            action.setForceLogin(false);
            action.loginNative(
                    params.username,
                    params.password,
                    params.topicId,
                    params.extras,
                    listener,
                    loginCallback);
        } else if (params.useCredentials) {
            action.setForceLogin(params.forceLogin);
            action.login(
                    params.username,
                    params.password,
                    true,
                    params.rememberLogin,
                    params.extras,
                    listener,
                    loginCallback);
        } else {
            // In this branch params.password is ignored and the forum entry's stored password is
            // used instead.
            String password = forumStatus.tapatalkForum.getPassword();
            action.loginWithForumPassword(
                    params.username,
                    password,
                    true,
                    false,
                    true,
                    listener,
                    loginCallback);
        }
    }

    /**
     * The login page's route: logs in with params.username and the password stored on the forum
     * entry (the page stores the typed one first). The caller does the work after a success (save,
     * close, notify); from the login page the name and password are also stored with Smart Lock.
     * needForceRead opens the topic the forum asks new members to read. The host must be a
     * ForumPageActivity.
     */
    public final void login(
            ForumStatus forumStatus, final LoginParams params, final LoginCompleteCallback callback) {
        // These writes change the caller's params object. Clearing nativeLogin and useCredentials
        // selects the stored-password branch of loginWithParams.
        this.forumStatus = forumStatus;
        params.nativeLogin = false;
        params.useCredentials = false;
        params.openThread = params.needForceRead;
        params.isForumActivity = true;
        loginWithParams(
                forumStatus,
                params,
                new LoginCompleteCallback() {
                    @Override
                    public void onLoginComplete(
                            boolean success,
                            ForumStatus status,
                            String callbackType,
                            String callBackMessage,
                            boolean isEmailError) {
                        // saveCredential runs only on success and before the caller's callback, so
                        // the credentials are stored before the caller reacts.
                        if (success && params.fromLoginPage && activity instanceof ForumLoginActivity) {
                            ((ForumLoginActivity) activity).saveCredential();
                        }
                        if (callback != null) {
                            callback.onLoginComplete(
                                    success, status, callbackType, callBackMessage, isEmailError);
                        }
                    }
                });
    }

    /**
     * Stores the forum, account info and callbacks for the later steps, then either opens the
     * login page at once (singleAction) or shows the options dialog. A null forumStatus or
     * activity makes this a no-op that leaves earlier state in place.
     */
    public final void showLoginOptions(
            ForumStatus forumStatus,
            boolean singleAction,
            PrefetchAccountInfo accountInfo,
            LoginAccountInfoCallback accountCallback,
            LoginResultCallback loginCallback) {
        if (forumStatus == null || activity == null) {
            return;
        }

        this.forumStatus = forumStatus;
        this.accountInfo = accountInfo;
        this.accountCallback = accountCallback;
        this.loginCallback = loginCallback;

        StringUtil.prepareLoginAction();
        if (singleAction) {
            openLogin();
        } else {
            showLoginDialog();
        }
    }
}
