/*
 * Signs a user in to a forum account and offers dialogs to create an account, request a password
 * reset and set a new password. onCreateView binds the views, onActivityCreated restores or
 * derives state and builds the engine, and onResume applies padding, wires the views and may
 * prefetch account info. Sign-in goes through LoginHelper and returns to LoginResultListener,
 * while the register, forget_password and update_password calls go through the engine and return
 * to onEngineResponse, which picks a branch by method name and may reopen a dialog. The nested
 * listener classes each keep a reference to the fragment and read or write its package-private
 * fields directly.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.LoadUserAction;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuHelper;
import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoListener;
import com.syledor.tapatalkpro.ics.slidingMenu.login.prefetch.AccountInfoLoader;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.view.TapatalkTipView;
import com.syledor.tools.LoaderCallback;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ForumJoinFragment extends BaseFragment implements LoaderCallback, EngineResponseListener {
    /**
     * Prefilled into the reset-password dialog's name field each time that dialog is built.
     */
    private String resetUsername;
    AppCompatActivity activity;
    ForumStatus forumStatus;
    TapatalkEngine engine;
    EditText usernameEdit;
    EditText passwordEdit;
    /**
     * Prefetched account details. While it is null, the register menu item fetches them before
     * showing the custom fields; once set, they are reused.
     */
    PrefetchAccountInfo accountInfo;
    /**
     * Derived in onActivityCreated and in ResumeAccountListener as accountInfo being non-null with
     * its hasUser set; false when no info is loaded.
     */
    boolean hasUser = false;
    TapatalkTipView tipView;
    ScrollView scrollView;
    /**
     * Last non-empty username, kept in step by InputWatcher and saved under the "user" key so it
     * survives recreation.
     */
    String savedUsername = "";
    TextView headerText;
    /**
     * Copied into LoginParams when the login button is clicked; defaults to true unless
     * newInstance passes otherwise.
     */
    boolean needForceRead = true;
    private String hostUrl;
    /**
     * Set when a signed-in Tapatalk ID is already known to be handled here; onResume checks it
     * before prefetching account info.
     */
    boolean isTidLogin = false;
    Button loginButton;
    private TextView sendPasswordTip;
    private View container;
    private AlertDialog dialog = null;
    private InputWatcher inputWatcher;

    /**
     * Fields are set directly rather than through an arguments bundle. onSaveInstanceState and
     * onActivityCreated carry them across recreation, so the fragment only works if it was built
     * here or restored from saved state.
     */
    public static ForumJoinFragment newInstance(final ForumStatus forumInfo, final PrefetchAccountInfo info, final boolean needForceRead) {
        final ForumJoinFragment fragment = new ForumJoinFragment();
        fragment.forumStatus = forumInfo;
        fragment.accountInfo = info;
        fragment.needForceRead = needForceRead;
        return fragment;
    }

    private void fetchAccountInfo(final String tid, final AccountInfoCallback listener) {
        // The loader reports back to AccountLoadListener, which hands the result or error to the
        // given callback.
        new AccountInfoLoader(this.forumStatus, this.activity).load(tid, new AccountLoadListener(this, listener));
    }

    /**
     * Builds and shows the create-account dialog with fields prefilled from the arguments.
     * CreateAccountClickListener calls back here with the typed values when validation fails, so
     * the user keeps their input.
     */
    void showCreateAccountDialog(final String user, final String email, final String pass) {
        final Builder builder = new Builder(this.activity);
        final View view = View.inflate(this.activity, R.layout.createaccountdialog, null);
        final TextView titleView = (TextView) view.findViewById(R.id.titletext);
        final EditText nameField = (EditText) view.findViewById(R.id.usernameedit);
        final EditText passField = (EditText) view.findViewById(R.id.passwordedit);
        final EditText emailField = (EditText) view.findViewById(R.id.emailedit);
        final CheckBox passToggle = (CheckBox) view.findViewById(R.id.showpassbox);
        titleView.setText(this.getString(R.string.joinforum_text_createaccountdial_title));
        // A non-empty email argument wins. Otherwise the email stored under "register_email" is
        // used, for example after a failed register, which calls this with three empty strings.
        if (!StringUtil.isEmpty(email)) {
            emailField.setText(email);
        } else {
            final String storedEmail = PreferenceUtil.getPreferences(this.activity).getString("register_email", "");
            if (!StringUtil.isEmpty(storedEmail)) {
                emailField.setText(storedEmail);
            }
        }
        if (!StringUtil.isEmpty(user)) {
            nameField.setText(user);
        }
        if (!StringUtil.isEmpty(pass)) {
            passField.setText(pass);
        }
        passToggle.setText(this.getString(R.string.joinforum_text_createaccountdial_showpass));
        passToggle.setChecked(false);
        // The checkbox starts unchecked, and ShowPasswordListener switches the password field's
        // input type when it is toggled.
        passToggle.setOnCheckedChangeListener(new ShowPasswordListener(this, passField));
        builder.setView(view);
        builder.setPositiveButton(this.getString(R.string.createaccountdialog_yes), new CreateAccountClickListener(this, nameField, emailField, passField));
        builder.setNegativeButton(this.activity.getString(R.string.createaccountdialog_no), new CancelClickListener(this));
        // Showing a dialog on a finishing activity is skipped, and any exception from showing it
        // is ignored, so the dialog silently does not appear.
        try {
            if (!this.activity.isFinishing()) {
                builder.create().show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The custom-register fragment is only shown when the host is a ForumLoginActivity; under any
     * other host the call has no visible effect.
     */
    void showCustomFields(final ArrayList<CustomRegisterField> fields) {
        StringUtil.resetState();
        CustomRegisterFragment f = CustomRegisterFragment.newInstance(fields, this.forumStatus);
        if (activity instanceof ForumLoginActivity) {
            ((ForumLoginActivity) this.activity).showFragment(f);
        }
    }

    /**
     * Runs on every resume and again after a resume prefetch completes, so it has to be safe to
     * repeat: it replaces the text watcher instead of stacking a new one.
     */
    final void setupViews() {
        StringUtil.styleButton(this.loginButton, ThemeUtil.getButtonColor(this.activity));
        sendPasswordTip.setText(this.hostUrl);
        // Fills the username only when the field is empty, so text the user has already typed is
        // never overwritten on resume.
        if (!StringUtil.isEmpty(savedUsername) && this.usernameEdit.getText().toString().length() == 0) {
            this.usernameEdit.setText(savedUsername);
        }
        // The flag is written as true by TipCloseListener, so true means the user dismissed the
        // tip and it stays hidden.
        if (PreferenceUtil.getAppPreferences(activity).getBoolean("show_tip_for_forumjoin", false)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setIcon(ThemeUtil.getThemedDrawable(activity, R.drawable.tip_icon, R.drawable.tip_icon_dark));
            tipView.setCloseClickListener(new TipCloseListener(this));
        }
        loginButton.setOnClickListener(new LoginClickListener(this));

        // The button starts enabled only if both fields are non-empty, measured before trimming.
        // For example, "bob" with an empty password leaves it disabled. Spaces alone enable it,
        // but LoginClickListener trims them and shows the empty-input toast instead.
        final boolean isValid = usernameEdit.getText().toString().length() > 0 && passwordEdit.getText().toString().length() > 0;
        this.loginButton.setEnabled(isValid);
        // Without removing the previous watcher, each call would add another, and every keystroke
        // would run the check once per earlier call.
        if (this.inputWatcher != null) {
            usernameEdit.removeTextChangedListener(this.inputWatcher);
            passwordEdit.removeTextChangedListener(this.inputWatcher);
        }
        this.inputWatcher = new InputWatcher(this);
        usernameEdit.addTextChangedListener(this.inputWatcher);
        passwordEdit.addTextChangedListener(this.inputWatcher);

        // One shared listener scrolls the form to the header whenever either field gains focus.
        final FocusScrollListener focusListener = new FocusScrollListener(this);
        usernameEdit.setOnFocusChangeListener(focusListener);
        passwordEdit.setOnFocusChangeListener(focusListener);
    }

    private void updateActionBar() {
        // Uses getActivity() rather than the cached field, so the method works even before that
        // field is assigned; null means the fragment is detached and nothing changes.
        final AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        if (activity != null) {
            final ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The base reset runs first so the settings below are not overwritten by it.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).resetActionBar();
                }
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(R.string.onboarding_login);
                // Sliding-menu hosts get their extra action-bar setup applied after the title is
                // set.
                if (activity instanceof SlidingMenuActivity) {
                    SlidingMenuHelper.setupActionBar(activity);
                }
            }
        }
    }

    private void applyHorizontalPadding() {
        // Reads the dimension again on each call, so after a configuration change the padding
        // follows the resource value for the new configuration. Top and bottom padding are kept as
        // they are.
        int horizontalPadding = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        container.setPadding(horizontalPadding, container.getPaddingTop(), horizontalPadding, container.getPaddingBottom());
        container.invalidate();
    }

    @Override
    public final void onActionBarHostReady(final BaseActivity host) {
        this.updateActionBar();
    }

    /**
     * First reset step: asks for a username. ForgetPasswordClickListener sends forget_password, or
     * reopens this dialog when the field is empty.
     */
    final void showResetPasswordDialog() {
        final Builder builder = new Builder(this.activity);
        final View view = View.inflate(this.activity, R.layout.joindialongresetpass, null);
        final TextView titleView = (TextView) view.findViewById(R.id.titletext);
        final EditText nameField = (EditText) view.findViewById(R.id.usernameedit);
        final TextView bottomText = (TextView) view.findViewById(R.id.botomtext);
        // Takes resetUsername as it stands when the dialog is built.
        nameField.setText(this.resetUsername);
        titleView.setText(this.getString(R.string.joinforum_resetpassworddialog_title));
        bottomText.setText(this.getString(R.string.joinforum_forgetpassword_tips));
        builder.setView(view);
        builder.setPositiveButton(this.getString(R.string.loginerrordialog_yes), new ForgetPasswordClickListener(this, nameField));
        // Cancel uses DismissClickListener, whose handler does nothing, so the button only closes
        // the dialog.
        builder.setNegativeButton(this.getResources().getString(R.string.joinforum_resetpassworddialog_cancel), new DismissClickListener(this));
        try {
            if (!this.activity.isFinishing()) {
                builder.create().show();
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * This is the second reset step, shown after a verified forget_password reply. The field named
     * usernameedit holds the new password, which it shows as typed.
     */
    private void showUpdatePasswordDialog() {
        // This dialog has only a confirm button, so it is dismissed through that button or by the
        // platform's default cancel handling.
        final Builder builder = new Builder(this.activity);
        final View view = View.inflate(this.activity, R.layout.joindialongresetpass1, null);
        final TextView titleView = (TextView) view.findViewById(R.id.titletext);
        final EditText newPasswordField = (EditText) view.findViewById(R.id.usernameedit);
        final TextView textView = (TextView) view.findViewById(R.id.botomtext);
        titleView.setText(this.getString(R.string.joinforum_resetpassworddialog_title));
        // Sets the visible-password variation on the field.
        newPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        textView.setText(this.getString(R.string.joinforum_text_resetpassstep2_bottomtext));
        builder.setView(view);
        // UpdatePasswordClickListener sends update_password; onEngineResponse reopens this dialog
        // if the server reports failure.
        builder.setPositiveButton(this.getString(R.string.loginerrordialog_yes), new UpdatePasswordClickListener(this, newPasswordField));
        try {
            if (!this.activity.isFinishing()) {
                builder.create().show();
            }
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final boolean canSlide() {
        // Returning false keeps the sliding menu from being opened while this screen is shown.
        return false;
    }

    @Override
    public final boolean canShowMenu() {
        // Like canSlide, returning false keeps the menu from being shown on this screen.
        return false;
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        // Runs after onCreateView, so the views exist. forumStatus must be non-null by the end of
        // the branches below, because it is used without a check.
        super.onActivityCreated(savedInstanceState);
        if (this.activity == null) {
            this.activity = (AppCompatActivity) this.getActivity();
        }
        if (savedInstanceState == null) {
            // On a fresh start, an account manager that is already signed in marks the fragment as
            // a TID login. That makes the onResume prefetch condition false from the start.
            isTidLogin = AccountManager.getInstance().isLoggedIn();
        } else if (savedInstanceState != null) {
            // The keys match those written in onSaveInstanceState.
            this.forumStatus = (ForumStatus) savedInstanceState.getSerializable("status");
            this.accountInfo = (PrefetchAccountInfo) savedInstanceState.getSerializable("accountInfo");
            this.needForceRead = savedInstanceState.getBoolean("needForceRead");
            this.savedUsername = savedInstanceState.getString("user");
            this.isTidLogin = savedInstanceState.getBoolean("isTidLogin");
        }
        this.hostUrl = this.forumStatus.tapatalkForum.getHostUrl();
        this.hasUser = (this.accountInfo != null && this.accountInfo.hasUser);
        // Falls back to the user stored on forumStatus when no username was saved or restored.
        if (StringUtil.isEmpty(this.savedUsername) && !StringUtil.isEmpty(this.forumStatus.getUser())) {
            this.savedUsername = this.forumStatus.getUser();
        }
        StringUtil.isEmpty(this.savedUsername);
        // The engine reports back to this fragment through onEngineResponse, since the fragment
        // passes itself as the listener.
        this.engine = new TapatalkEngine(this, this.forumStatus, this.activity);
        this.updateActionBar();
    }

    @Override
    public final void onStateChanged(final boolean hasLogined) {
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.applyHorizontalPadding();
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Both items use group 1 and are dispatched by id in onOptionsItemSelected.
        super.onCreateOptionsMenu(menu, inflater);
        // Ids 37377 and 37378 are matched in onOptionsItemSelected. Register sits in the bar and
        // forgot-password sits in the overflow menu.
        menu.add(1, 37377, 0, R.string.register).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(1, 37378, 1, R.string.tapatalk_forget_password_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The root of forum_join_layout must be a ScrollView, because it is cast and kept as
        // scrollView below.
        final View v = inflater.inflate(R.layout.forum_join_layout, container, false);
        this.container = v.findViewById(R.id.forum_join_container);
        this.loginButton = (Button) v.findViewById(R.id.forum_login_btn);
        this.passwordEdit = (EditText) v.findViewById(R.id.forum_login_password_et);
        this.usernameEdit = (EditText) v.findViewById(R.id.forum_login_username_et);
        this.sendPasswordTip = (TextView) v.findViewById(R.id.forum_login_send_password_tip_tv);
        this.tipView = (TapatalkTipView) v.findViewById(R.id.forum_login_tip_view);
        this.headerText = (TextView) v.findViewById(R.id.forum_login_header_tv);
        // The inline forget-password link is made invisible, but its space in the layout is kept;
        // password reset is reached through the overflow menu item instead.
        v.findViewById(R.id.forum_login_forget_password_tv).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.forum_login_username_name_tv).setVisibility(View.VISIBLE);
        v.findViewById(R.id.forum_login_password_name_tv).setVisibility(View.VISIBLE);
        // Hints are cleared because the separate label views made visible above name the fields.
        this.usernameEdit.setHint(null);
        this.passwordEdit.setHint(null);
        this.headerText.setText(R.string.byo_forum_login_header_text);
        this.scrollView = (ScrollView) v;
        return v;
    }

    @Override
    public final void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.activity == null) {
            this.activity = (AppCompatActivity) this.getActivity();
        }
        if (!hidden) {
            this.updateActionBar();
        } else {
            StringUtil.hideSoftKeyboard(this.activity, this.usernameEdit);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Both of this fragment's menu ids report true; other items go to the base class.
        boolean result = true;
        if (item.getItemId() == 37377) {
            // Nothing happens unless LoginHelper allows native registration for this forum.
            if (LoginHelper.checkNativeRegister(this.activity, this.forumStatus)) {
                if (this.accountInfo == null) {
                    ((ForumPageActivity) activity).showProgress();
                    // Passes a fixed tid literal to the account-info loader to fetch the
                    // registration custom fields for this forum.
                    fetchAccountInfo("abc@abc.abc", new CustomFieldsListener(this));
                } else {
                    showCustomFields(this.accountInfo.customFields);
                }
            }
        } else if (item.getItemId() == 37378) {
            // Prefers the trimmed username from the field. If that is empty, savedUsername is
            // passed to the forget-password fragment.
            final String typedUsername = this.usernameEdit.getText().toString().trim();
            String username = !StringUtil.isEmpty(typedUsername) ? typedUsername : savedUsername;
            final ForgetPasswordFragment f = ForgetPasswordFragment.newInstance(this.forumStatus, username);
            if (activity instanceof ForumLoginActivity) {
                ((ForumLoginActivity) this.activity).showFragment(f);
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.activity == null) {
            this.activity = (AppCompatActivity) this.getActivity();
        }
        applyHorizontalPadding();
        this.setupViews();
        AccountManager manager = AccountManager.getInstance();
        boolean hasFinished = AccountManager.getInstance().isSyncFinished();
        // Prefetch the account info for a signed-in Tapatalk ID that has not been used here yet
        if ((!isTidLogin || !hasFinished) && !isTidLogin && manager.isLoggedIn()) {
            this.fetchAccountInfo(manager.getUsername(), new ResumeAccountListener(this));
        }
    }

    @Override
    public final void onEngineResponse(final EngineResponse response) {
        // If the fragment has been detached and has no activity, the response is dropped without
        // touching the UI.
        if (this.activity == null) {
            if (this.getActivity() == null) {
                return;
            }
            this.activity = (AppCompatActivity) this.getActivity();
        }
        ((ForumPageActivity) this.activity).hideProgress();
        // The forum cache is cleared on every engine response, before the method is checked.
        this.forumStatus.clearForumCache(this.activity);
        final String method = response.getMethod();
        // Only responses whose payload is a HashMap and whose method is non-empty are handled. The
        // map is expected to carry a Boolean "result" and a byte[] "result_text".
        if (!StringUtil.isEmpty(method) && response.getResponse() instanceof HashMap) {
            if (method.equals("register")) {
                final HashMap<?, ?> resMap = (HashMap<?, ?>) response.getResponse();
                final boolean r = (Boolean) resMap.get("result");
                // A successful register response needs no action here. A failure shows the server
                // text and reopens a blank create-account dialog, whose email falls back to the
                // stored register email.
                if (!r) {
                    final byte[] bytes = (byte[]) resMap.get("result_text");
                    StringUtil.showToastBytes(this.activity, bytes);
                    this.showCreateAccountDialog("", "", "");
                }
            } else if (method.equals("forget_password")) {
                final HashMap<?, ?> resMap = (HashMap<?, ?>) response.getResponse();
                final boolean r = (Boolean) resMap.get("result");
                // Three outcomes. Success with verified opens the new-password dialog, success
                // without verified only shows a toast, and failure shows a toast and reopens the
                // username dialog.
                if (r) {
                    // On a successful reply, "verified" is unboxed directly, so it must be present
                    // as a Boolean.
                    final boolean verified = (Boolean) resMap.get("verified");
                    if (verified) {
                        final byte[] bytes = (byte[]) resMap.get("result_text");
                        // An empty or missing result_text falls back to the default success
                        // message.
                        if (bytes != null && bytes.length > 0) {
                            StringUtil.showToastBytes(this.activity, bytes);
                        } else {
                            StringUtil.showToast(this.activity, this.getActivity().getString(R.string.resetpassword_defaulttext_true));
                        }
                        this.showUpdatePasswordDialog();
                    } else {
                        final byte[] bytes = (byte[]) resMap.get("result_text");
                        if (bytes != null && bytes.length > 0) {
                            StringUtil.showToastBytes(this.activity, bytes);
                        } else {
                            StringUtil.showToast(this.activity, this.getActivity().getString(R.string.resetpassword_defaulttext_true));
                        }
                    }
                } else {
                    final byte[] bytes = (byte[]) resMap.get("result_text");
                    if (bytes != null && bytes.length > 0) {
                        StringUtil.showToastBytes(this.activity, bytes);
                    } else {
                        // A failed forget_password reply with no text uses the default failure
                        // string.
                        StringUtil.showToast(this.activity, this.activity.getString(R.string.resetpassword_defaulttext_false));
                    }
                    this.showResetPasswordDialog();
                }
            } else if (method.equals("update_password")) {
                final HashMap<?, ?> resMap = (HashMap<?, ?>) response.getResponse();
                final boolean r = (Boolean) resMap.get("result");
                // Both branches toast the server text, and only a failure reopens the new-password
                // dialog for another try.
                if (r) {
                    final byte[] bytes = (byte[]) resMap.get("result_text");
                    StringUtil.showToastBytes(this.activity, bytes);
                } else {
                    final byte[] bytes = (byte[]) resMap.get("result_text");
                    StringUtil.showToastBytes(this.activity, bytes);
                    this.showUpdatePasswordDialog();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // Stores every value that newInstance sets and onActivityCreated reads, so the fragment
        // can be rebuilt after recreation.
        super.onSaveInstanceState(outState);
        outState.putSerializable("status", this.forumStatus);
        outState.putSerializable("accountInfo", this.accountInfo);
        outState.putBoolean("needForceRead", this.needForceRead);
        outState.putString("user", this.savedUsername);
        outState.putBoolean("isTidLogin", this.isTidLogin);
    }

    /**
     * Turns the loader's two callbacks into one. Success passes the info with an empty error
     * string, and failure passes null info with the message, so callers tell them apart by whether
     * info is null.
     */
    static final class AccountLoadListener implements AccountInfoListener {
        final ForumJoinFragment owner;
        final AccountInfoCallback listener;

        AccountLoadListener(ForumJoinFragment owner, AccountInfoCallback listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public final void onLoaded(PrefetchAccountInfo info) {
            listener.onAccountInfoReady(info, "");
        }

        @Override
        public final void onError(String message) {
            listener.onAccountInfoReady(null, message);
        }
    }

    /**
     * Handles the account-info fetch started by the register menu item, caching the result on the
     * fragment so later presses skip the fetch.
     */
    static final class CustomFieldsListener implements AccountInfoCallback {
        final ForumJoinFragment owner;

        CustomFieldsListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onAccountInfoReady(PrefetchAccountInfo info, String error) {
            ((ForumPageActivity) owner.activity).hideProgress();
            if (info != null) {
                owner.accountInfo = info;
                owner.showCustomFields(info.customFields);
            } else {
                String errorMessage = null;
                // A null or empty error falls back to the generic network error string.
                if (StringUtil.isEmpty(error)) {
                    errorMessage = owner.activity.getString(R.string.network_error);
                } else {
                    errorMessage = error;
                }
                StringUtil.showToast(owner.activity, errorMessage);
            }
        }
    }

    /**
     * Handles the onResume prefetch and refreshes the views with the result.
     */
    static final class ResumeAccountListener implements AccountInfoCallback {
        final ForumJoinFragment owner;

        ResumeAccountListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onAccountInfoReady(PrefetchAccountInfo info, String errorMsg) {
            // isTidLogin is set even when info is null, so a failed prefetch is not retried on
            // later resumes. In that case hasUser ends up false.
            owner.isTidLogin = true;
            owner.accountInfo = info;
            owner.hasUser = (owner.accountInfo != null && owner.accountInfo.hasUser);
            // setupViews runs again after the new account info is stored on the fragment.
            owner.setupViews();
        }
    }

    static final class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
        final ForumJoinFragment owner;
        final EditText passwordField;

        ShowPasswordListener(ForumJoinFragment owner, EditText passwordField) {
            this.owner = owner;
            this.passwordField = passwordField;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The password variation masks characters. The box starts unchecked, so the password
            // starts masked.
            if (isChecked) {
                passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    static final class CreateAccountClickListener implements DialogInterface.OnClickListener {
        final ForumJoinFragment owner;
        final EditText usernameField;
        final EditText emailField;
        final EditText passwordField;

        CreateAccountClickListener(ForumJoinFragment owner, EditText usernameField, EditText emailField, EditText passwordField) {
            this.owner = owner;
            this.usernameField = usernameField;
            this.emailField = emailField;
            this.passwordField = passwordField;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            StringUtil.hideSoftKeyboard(owner.activity, usernameField);
            String email = emailField.getText().toString().trim();
            String username = usernameField.getText().toString().trim();
            String password = passwordField.getText().toString().trim();
            String error = null;
            if (!StringUtil.isEmpty(email) && !StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
                // For example, "abc" is rejected with the length message, while "abcd" passes on
                // to the format checks.
                if (password.length() <= 3) {
                    error = owner.getResources().getString(R.string.tapatalkid_password_lenght);
                } else if (!StringUtil.isValidEmail(email) || !StringUtil.isValidUsername(username)) {
                    error = owner.getResources().getString(R.string.tapatalkid_createaccount_error);
                }
            } else {
                error = owner.getResources().getString(R.string.tapatalkid_usernameorpasswordoremail_empty);
            }
            // On any error the dialog is reopened with the typed values, because a dialog button
            // dismisses the dialog.
            if (!StringUtil.isEmpty(error)) {
                StringUtil.showToast(owner.activity, error);
                owner.showCreateAccountDialog(username, email, password);
            } else {
                ((ForumPageActivity) owner.activity).showProgress();
                ArrayList params = new ArrayList();
                AccountManager manager = AccountManager.getInstance();
                // When the username matches the signed-in Tapatalk ID, ignoring case, the token
                // and a digest of "forumId|userId|username" are added after email, password and
                // username. Otherwise only those three are sent, in that order.
                if (manager.isLoggedIn() && username.equalsIgnoreCase(manager.getUsername())) {
                    params.add(email.getBytes());
                    params.add(password.getBytes());
                    params.add(username.getBytes());
                    params.add(manager.getToken());
                    params.add(StringUtil.digest(owner.forumStatus.getForumId() + "|" + manager.getUserId() + "|" + username));
                } else {
                    params.add(email.getBytes());
                    params.add(password.getBytes());
                    params.add(username.getBytes());
                }
                owner.engine.call("register", params);
            }
        }
    }

    static final class CancelClickListener implements DialogInterface.OnClickListener {
        final ForumJoinFragment owner;

        CancelClickListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    static final class TipCloseListener implements View.OnClickListener {
        final ForumJoinFragment owner;

        TipCloseListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // This stores the flag setupViews checks, so the tip stays hidden on later visits.
            PreferenceUtil.getAppPreferences(owner.activity).edit().putBoolean("show_tip_for_forumjoin", true).apply();
            owner.tipView.setVisibility(View.GONE);
        }
    }

    static final class LoginClickListener implements View.OnClickListener {
        final ForumJoinFragment owner;

        LoginClickListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // The per-forum login flag is set before the input is checked, so it is set even when
            // the click ends in the empty-input toast.
            PreferenceUtil.setForumLoginFlag(owner.activity, true, owner.forumStatus.getForumId());
            String username = owner.usernameEdit.getText().toString().trim();
            String password = owner.passwordEdit.getText().toString().trim();
            String loginError = null;
            // Both values are trimmed first, so input made only of spaces counts as empty.
            if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
                // The credentials are stored on the forum before the login call, with the password
                // handled according to whether the forum supports MD5.
                owner.forumStatus.tapatalkForum.setUserName(username);
                owner.forumStatus.tapatalkForum.setUnEncodePassword(password, owner.forumStatus.isSupportMd5());
                owner.forumStatus.clearForumCache(owner.activity);
                ((ForumPageActivity) owner.activity).showProgress();
                StringUtil.hideSoftKeyboard(owner.activity, owner.loginButton);
                LoginParams loginParams = new LoginParams();
                loginParams.username = username;
                loginParams.silentLogin = false;
                loginParams.needForceRead = owner.needForceRead;
                loginParams.fromLoginPage = true;
                // LoginHelper runs the login, and the outcome arrives in LoginResultListener,
                // which hides progress only on failure.
                LoginHelper.create2(owner.activity).login(owner.forumStatus, loginParams, new LoginResultListener(owner));
            } else {
                loginError = owner.activity.getResources().getString(R.string.register_sgin_empty);
                StringUtil.showToast(owner.activity, loginError);
            }
        }
    }

    static final class LoginResultListener implements LoginCompleteCallback {
        final ForumJoinFragment owner;

        LoginResultListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onLoginComplete(boolean success, ForumStatus result, String mainMessage, String detailedMessage, boolean isSuspended) {
            String error = null;
            // A failure hides the progress and shows mainMessage, falling back to the generic
            // failed-login string when it is empty.
            if (!success) {
                ((ForumPageActivity) owner.activity).hideProgress();
                if (StringUtil.isEmpty(mainMessage)) {
                    error = owner.activity.getString(R.string.forum_login_failed);
                } else {
                    error = mainMessage;
                }
                StringUtil.showToast(owner.activity, error);
            } else {
                // On success the user is loaded by the returned status's user id. The activity
                // finishes only when the host is a ForumLoginActivity, but the conversation
                // manager and the login event are notified under any host.
                StringUtil.onForumLoggedIn();
                new LoadUserAction(owner.activity).loadUser(result.getUserId());
                StringUtil.resetState();
                if (owner.activity instanceof ForumLoginActivity) {
                    ForumCache.saveForumStatus(owner.activity, owner.forumStatus);
                    owner.activity.finish();
                }
                ConversationManager.getInstance().onForumLogin(owner.forumStatus);
                EventHelper.notifyLogin(owner.forumStatus.getId().intValue());
            }
        }
    }

    static final class InputWatcher implements TextWatcher {
        final ForumJoinFragment owner;

        InputWatcher(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied username field leaves savedUsername at its last non-empty value, so that
            // value is still saved and restored.
            if (owner.usernameEdit.getText().toString().length() > 0) {
                owner.savedUsername = owner.usernameEdit.getText().toString();
            }
            // Uses the same untrimmed non-empty rule as setupViews, keeping the button state in
            // step with typing.
            boolean isValid = owner.usernameEdit.getText().toString().length() > 0 && owner.passwordEdit.getText().toString().length() > 0;
            owner.loginButton.setEnabled(isValid);
        }
    }

    static final class FocusScrollListener implements View.OnFocusChangeListener {
        final ForumJoinFragment owner;

        FocusScrollListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // The 200 ms delay lets the layout settle after focus changes, for example once
                // the soft keyboard resizes the window, before the scroll position is read.
                new Handler().postDelayed(new ScrollToTitleRunnable(this), 200L);
            }
        }

        static final class ScrollToTitleRunnable implements Runnable {
            final FocusScrollListener owner;

            ScrollToTitleRunnable(FocusScrollListener owner) {
                this.owner = owner;
            }

            @Override
            public final void run() {
                // Scrolls so the header's top edge is at the top of the scroll view, keeping the
                // header and fields in sight.
                owner.owner.scrollView.smoothScrollTo(0, owner.owner.headerText.getTop());
            }
        }
    }

    static final class ForgetPasswordClickListener implements DialogInterface.OnClickListener {
        final ForumJoinFragment owner;
        final EditText usernameField;

        ForgetPasswordClickListener(ForumJoinFragment owner, EditText usernameField) {
            this.owner = owner;
            this.usernameField = usernameField;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // Empty input reopens the dialog, because the button press has already dismissed it.
            if (!StringUtil.hasInput(usernameField)) {
                owner.showResetPasswordDialog();
            } else {
                String username = usernameField.getText().toString().trim();
                StringUtil.hideSoftKeyboard(owner.activity, usernameField);
                AccountManager manager = AccountManager.getInstance();
                ArrayList params = new ArrayList();
                // Sends the typed username, the manager's token and a digest built from the
                // manager's own username, not the typed one; the reply is handled in the
                // forget_password branch of onEngineResponse.
                params.add(username.getBytes());
                params.add(manager.getToken());
                params.add(StringUtil.digest(owner.forumStatus.getForumId() + "|" + manager.getUserId() + "|" + manager.getUsername()));
                owner.engine.call("forget_password", params);
                ((ForumPageActivity) owner.activity).showProgress();
            }
        }
    }

    static final class DismissClickListener implements DialogInterface.OnClickListener {
        final ForumJoinFragment owner;

        DismissClickListener(ForumJoinFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    static final class UpdatePasswordClickListener implements DialogInterface.OnClickListener {
        final ForumJoinFragment owner;
        final EditText newPasswordField;

        UpdatePasswordClickListener(ForumJoinFragment owner, EditText newPasswordField) {
            this.owner = owner;
            this.newPasswordField = newPasswordField;
        }

        @Override
        public final void onClick(DialogInterface dialog, int button) {
            // newPasswordField is the layout's usernameedit. With empty input nothing is sent and the
            // dialog is not reopened. The parameter order is password, token, digest.
            if (StringUtil.hasInput(newPasswordField)) {
                AccountManager manager = AccountManager.getInstance();
                String newPass = newPasswordField.getText().toString().trim();
                ArrayList params = new ArrayList();
                params.add(newPass.getBytes());
                params.add(manager.getToken());
                params.add(StringUtil.digest(owner.forumStatus.getForumId() + "|" + manager.getUserId() + "|" + manager.getUsername()));
                owner.engine.call("update_password", params);
                ((ForumPageActivity) owner.activity).showProgress();
            }
        }
    }
}
