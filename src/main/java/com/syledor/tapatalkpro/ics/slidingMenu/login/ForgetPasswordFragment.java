/*
 * Runs the password-reset screen for a forum account through two server calls on one
 * TapatalkEngine. Pressing the reset button sends forget_password with the typed username, and the
 * reply arrives in handleEngineResponse. If the server marks the reply verified, a dialog collects
 * a new password and sends update_password, whose reply comes back to the same handler. The auth
 * token, user id and username read from AccountManager in onActivityCreated are reused for both
 * calls. The shared progressDialog is shown around each call and dismissed when a map reply
 * returns. onCreateView has to run before onActivityCreated, which the fragment lifecycle ensures,
 * because onActivityCreated wires up the views found there.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuHelper;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.syledor.tools.net.BoolConverter;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ForgetPasswordFragment extends BaseFragment implements
        EngineResponseListener {

    /**
     * Set in onActivityCreated to the hosting activity, and used as the Context for every toast,
     * dialog and the engine.
     */
    BaseActivity host = null;
    /**
     * Passed in through newInstance and replaced from the saved bundle on recreation. It supplies
     * the forum id for the hash and decides whether SSO token data is sent.
     */
    ForumStatus forumStatus = null;
    private Button resetButton = null;
    EditText usernameField = null;
    ProgressDialog progressDialog = null;
    /**
     * Prefills the username box. It is set only by newInstance and is not saved, so a recreated
     * fragment starts from the empty default.
     */
    private String username = "";

    /**
     * Copied from AccountManager in onActivityCreated. loginKey holds the account username and,
     * together with the forum id and userId, forms the string that is hashed for both server
     * calls.
     */
    String authToken = null;
    int userId = 0;
    String loginKey = null;
    /**
     * Created at the end of onActivityCreated only when forumStatus is non-null. Replies reach
     * handleEngineResponse because this fragment is passed as the listener.
     */
    TapatalkEngine engine = null;

    /**
     * Sets the forum and the prefilled username directly on fields rather than in an arguments
     * bundle.
     */
    public static ForgetPasswordFragment newInstance(ForumStatus forumStatus,
                                                     String username) {
        ForgetPasswordFragment f = new ForgetPasswordFragment();
        f.forumStatus = forumStatus;
        f.username = username;
        return f;
    }

    @Override
    public final void handleEngineResponse(EngineResponse response) {
        String method = response.getMethod();
        // A reply with no method name, or with a payload that is not a HashMap, is dropped before
        // the progress dialog is dismissed.
        if (StringUtil.isEmpty(method) || !(response.getResponse() instanceof HashMap))
            return;
        // The dialog is dismissed before the result check so that the spinner closes on both
        // failure and success.
        progressDialog.dismiss();
        HashMap map = (HashMap) response.getResponse();
        ApiResponse netResponse = new ApiResponse(map);
        Boolean result = netResponse.getBoolean("result");
        String txt = netResponse.getString("result_text", "");
        // For either method, a false result shows the server's result_text (empty if it is absent)
        // and stops.
        if (!result) {
            Toast.makeText(host, txt, Toast.LENGTH_LONG).show();
            return;
        }
        if (method.equals("forget_password")) {
            try {
                // The verified flag is unboxed straight from the raw map. A missing or non-Boolean
                // value throws, and the catch below only logs it.
                result = (Boolean) map.get("verified");
                if (result) {
                    LinearLayout inflate = (LinearLayout) View.inflate(host, R.layout.reset_layout, null);
                    final EditText passwordField = (EditText) inflate.findViewById(R.id.reset_password);
                    final EditText confirmField = (EditText) inflate.findViewById(R.id.reset_confirm_password);
                    int pl = DensityUtil.dpToPx(host, 10.0F);
                    int pt = DensityUtil.dpToPx(host, 10.0F);
                    passwordField.setPadding(0, pl, 0, pt);
                    confirmField.setPadding(0, pl, 0, pt);

                    new AlertDialog.Builder(host).setTitle(host.getString(R.string.update_password_title)).setView(inflate).setPositiveButton(host.getResources().getString(R.string.agree),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    String password = passwordField.getText()
                                            .toString().trim();
                                    String confirmPassword = confirmField
                                            .getText().toString().trim();
                                    // The checks run in order: both fields filled, both at least 4
                                    // characters after trimming, then equal. For example, "abc"
                                    // gets the length message, "abcd" against "abce" gets the
                                    // mismatch message, and only "abcd" typed twice reaches the
                                    // server.
                                    if (TextUtils.isEmpty(password)
                                            || TextUtils
                                            .isEmpty(confirmPassword)) {
                                        Toast.makeText(
                                                host,
                                                host.getResources()
                                                        .getString(
                                                                R.string.tapatalkid_usernameorpassword_empty),
                                                Toast.LENGTH_LONG).show();
                                    } else if (password.length() < 4
                                            || confirmPassword.length() < 4) {
                                        Toast.makeText(
                                                host,
                                                host.getResources()
                                                        .getString(
                                                                R.string.tapatalkid_password_lenght),
                                                Toast.LENGTH_LONG).show();
                                    } else if (!password
                                            .equals(confirmPassword)) {
                                        Toast.makeText(
                                                host,
                                                host.getResources()
                                                        .getString(
                                                                R.string.tapatalkid_passwordandconfirm),
                                                Toast.LENGTH_LONG).show();
                                    } else {
                                        progressDialog.show();
                                        // The update_password arguments are the new password as
                                        // bytes, the auth token, and a hash of
                                        // forumId|userId|loginKey. For forum 12, user 34 and login
                                        // bob, the hashed string is "12|34|bob".
                                        ArrayList<Object> objects = new ArrayList<Object>();
                                        objects.add(password.getBytes());
                                        objects.add(authToken);
                                        objects.add(StringUtil.hash(forumStatus
                                                .getForumId()
                                                + "|"
                                                + userId
                                                + "|" + loginKey));

                                        engine.call("update_password",
                                                objects);
                                    }
                                }
                            })
                            .setNegativeButton(
                                    host.getResources().getString(
                                            R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public final void onClick(
                                                DialogInterface dialog,
                                                int which) {

                                        }
                                    }).create().show();
                } else {
                    // When the reply is not verified, the server's result_text is shown instead of
                    // the reset dialog.
                    String errorMsg = BoolConverter.asString(map.get("result_text"));
                    Toast.makeText(host, errorMsg,
                            Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (method.equals("update_password")) {
            try {
                // The success toast appears only when the host is a SlidingMenuActivity. Other
                // hosts get no message, and any exception here is swallowed silently.
                if (this.host instanceof SlidingMenuActivity) {
                    Toast.makeText(
                            host,
                            host.getResources().getString(
                                    R.string.tapatalkid_changepassword_success),
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }

        }

    }

    @Override
    public final void onFlagChanged(boolean flag) {

    }

    @Override
    public final boolean hasPendingLoad() {
        // No background load is tracked; progress is shown only through progressDialog.
        return false;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        host = (BaseActivity) this.getActivity();
        // On recreation, the forumStatus from the saved bundle replaces the one given to
        // newInstance.
        if (savedInstanceState != null) {
            forumStatus = (ForumStatus) savedInstanceState
                    .getSerializable("forumstatus");
        }
        // The credentials are read once here as values, so a later account change is not picked up
        // until onActivityCreated runs again.
        AccountManager am = AccountManager.getInstance();
        authToken = am.getToken();
        userId = am.getUserId();
        loginKey = am.getUsername();

        com.syledor.tapatalkpro.util.StringUtil.applyButtonTheme(resetButton, ThemeUtil.getButtonTheme(host));
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The username is trimmed, and an empty one shows a prompt instead of calling the
                // server.
                String username = usernameField.getText().toString().trim();
                if (com.syledor.tapatalkpro.util.StringUtil.isEmpty(username)) {
                    Toast.makeText(host,
                            host.getResources().getString(R.string.register_sgin_empty),
                            Toast.LENGTH_LONG).show();

                } else {
                    ArrayList<Object> objects = new ArrayList<Object>();
                    objects.add(username.getBytes());
                    //添加Token和hash
                    if (forumStatus.isSsoRegister() && !TextUtils.isEmpty(authToken)) {
                        objects.add(authToken);
                        objects.add(StringUtil.hash(forumStatus
                                .getForumId()
                                + "|"
                                + userId
                                + "|" + loginKey));
                    }
                    engine.call("forget_password", objects);
                    // progressDialog is created further down in this method, so it already exists
                    // by the time any click can run this line.
                    progressDialog.show();
                }

            }
        });
        usernameField.setText(username);
        progressDialog = new ProgressDialog(host);
        progressDialog.setMessage(host.getResources().getString(
                R.string.tapatalkid_progressbar));

        AppCompatActivity activity = (AppCompatActivity) ForgetPasswordFragment.this.getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // prepareActionBar runs first so that the title and home-as-up settings below are
                // applied after it.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).prepareActionBar();
                }
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayShowCustomEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.password_reset));
                // Hosts that are SlidingMenuActivity get extra action bar setup from
                // SlidingMenuHelper.
                if (activity instanceof SlidingMenuActivity) {
                    SlidingMenuHelper.setupActionBar(activity);
                }
            }
        }
        if (forumStatus != null) {
            engine = new TapatalkEngine(this, forumStatus, host);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forum_forget_password_layout,
                container, false);
        resetButton = (Button) view
                .findViewById(R.id.forum_forget_pwd_reset_btn);
        usernameField = (EditText) view
                .findViewById(R.id.forum_forget_pwd_username_et);
        return view;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only forumStatus is saved. The credentials are read again from AccountManager on
        // recreation, and the engine is rebuilt.
        outState.putSerializable("forumstatus", forumStatus);
    }


}
