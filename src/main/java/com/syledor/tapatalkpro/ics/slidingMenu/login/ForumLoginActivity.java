package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.util.CredentialCallback;
import com.syledor.tapatalkpro.util.CredentialHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The login screen of one forum. Extras: tapatalk_forum_id (the forum, whose status
 * ConversationManager holds), account_info (PrefetchAccountInfo, may be null) and should_register
 * (open the register form over the login form). It hosts ForumJoinFragment; the register and
 * password-reset forms come on top through showFragment, and Back returns to the login form.
 * Google Smart Lock (CredentialHelper) offers a saved name and password for the login form and
 * stores them after a login from this screen; without Play services the login form stays as typed.
 */
public class ForumLoginActivity extends BaseActivity implements ForumPageActivity,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CredentialCallback {
    private static final String JOIN_TAG = "forum_join";

    ForumStatus forumStatus;
    PrefetchAccountInfo accountInfo;
    ForumJoinFragment joinFragment;
    GoogleApiClient credentialClient;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_login_layout);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        int forumId = getIntent().getIntExtra("tapatalk_forum_id", 0);
        forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
        accountInfo = (PrefetchAccountInfo) getIntent().getSerializableExtra("account_info");
        if (forumStatus == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            joinFragment = ForumJoinFragment.newInstance(forumStatus, accountInfo, true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, joinFragment, JOIN_TAG).commitNow();
            if (getIntent().getBooleanExtra("should_register", false)) {
                showFragment(CustomRegisterFragment.newInstance(
                        accountInfo != null ? accountInfo.customFields : null, forumStatus));
            }
        } else {
            joinFragment = (ForumJoinFragment) getSupportFragmentManager().findFragmentByTag(JOIN_TAG);
        }
        // The login form's register and forgot-password items live in its options menu.
        joinFragment.setHasOptionsMenu(true);
        credentialClient = CredentialHelper.buildGoogleApiClient(this, this, this);
    }

    /** Shows a form over the current one; Back returns to it. */
    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment current = manager.findFragmentById(R.id.content_frame);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /**
     * A new account was made: back to the login form with its name and password filled in. An
     * account the forum reports active logs in at once.
     */
    void onRegistered(String username, String password, boolean active) {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        joinFragment.usernameEdit.setText(username);
        joinFragment.passwordEdit.setText(password);
        if (active) {
            joinFragment.loginButton.performClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ForumStatus getForumStatus() {
        return forumStatus;
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.tapatalkid_progressbar));
            progressDialog.setIndeterminate(true);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    /** Stores the name and password typed in the login form with Smart Lock, once connected. */
    void saveCredential() {
        if (joinFragment == null || joinFragment.usernameEdit == null) {
            return;
        }
        CredentialHelper.saveCredential(this, credentialClient,
                joinFragment.usernameEdit.getText().toString().trim(),
                joinFragment.passwordEdit.getText().toString().trim(),
                forumStatus.tapatalkForum.getName());
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        CredentialHelper.requestCredential(this, credentialClient, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /** Play services are missing or refused: the user types the name and password. */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
    }

    /** A saved credential fills an empty login form. */
    @Override
    public void onCredentialResult(Credential credential) {
        if (credential == null || joinFragment == null || joinFragment.usernameEdit == null) {
            return;
        }
        if (joinFragment.usernameEdit.getText().length() == 0) {
            joinFragment.usernameEdit.setText(credential.getId());
            if (!StringUtil.isEmpty(credential.getPassword())) {
                joinFragment.passwordEdit.setText(credential.getPassword());
            }
        }
    }
}
