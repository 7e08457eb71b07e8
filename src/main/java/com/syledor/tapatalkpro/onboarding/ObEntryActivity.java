/*
 * Builds a sign-in form in code and, when both fields hold text, stores the name and password in
 * the onboarding preferences before handing over to the account entry screen. signIn is the only
 * way on from here: it checks the fields, writes both keys in one commit, then starts
 * AccountEntryActivity with the fromOnboarding flag and closes this form.
 */
package com.syledor.tapatalkpro.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.directory.ics.AccountEntryActivity;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The first screen of a signed-out user: a name and a password for the app account. They are
 * handed to the home screen (OnboardingPrefs), which signs in with them.
 */
public class ObEntryActivity extends BaseActivity {

    EditText usernameView;
    EditText passwordView;
    TextView errorView;
    Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        usernameView = new EditText(this);
        usernameView.setHint("username");
        passwordView = new EditText(this);
        passwordView.setHint("password");
        // Masks the typed password; the username field keeps plain text input.
        passwordView.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        errorView = new TextView(this);
        signInButton = new Button(this);
        signInButton.setText("Sign in");
        layout.addView(title);
        layout.addView(usernameView);
        layout.addView(passwordView);
        layout.addView(errorView);
        layout.addView(signInButton);
        setContentView(layout);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    void signIn() {
        // The username is trimmed, so a name of only spaces counts as empty, while the password is
        // kept exactly as typed, spaces included.
        String username = usernameView.getText().toString().trim();
        String password = passwordView.getText().toString();
        // On empty input only the message is shown: nothing is stored or started, and the message
        // stays until a later tap succeeds.
        if (username.length() == 0 || password.length() == 0) {
            errorView.setText("Enter a username and a password.");
            return;
        }
        // commit writes synchronously, so both keys are stored before the next screen starts and
        // can read them.
        OnboardingPrefs.getPrefs(this).edit().putString(OnboardingPrefs.KEY_USERNAME, username)
                .putString(OnboardingPrefs.KEY_PASSWORD, password).commit();
        Intent intent = new Intent(this, AccountEntryActivity.class);
        intent.putExtra("fromOnboarding", true);
        // If an AccountEntryActivity is already in the task, the activities above it are cleared
        // instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing removes this form from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
