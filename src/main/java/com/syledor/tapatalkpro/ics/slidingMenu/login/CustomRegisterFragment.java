/*
 * Builds a register form in code inside a ScrollView, validates the three account inputs, sends
 * the forum's "register" call through a TapatalkEngine and reads the answer in onEngineResponse.
 * The text inputs for custom fields are kept in textInputs by field key. Choice fields have no
 * input, so register sends their prefetchValue. The engine is created in onActivityCreated, so
 * register works only after that step has run. sentUsername and sentPassword carry the submitted
 * account from register to the response handler.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The forum's register form: user name, e-mail and password, then the forum's custom fields (typed
 * text, or a choice picked in RequiredFieldDialog). It sends the forum's "register" call; when the
 * account is made, the login screen gets the new name and password back (and logs in at once when
 * the forum reports the account active).
 */
public class CustomRegisterFragment extends BaseFragment implements EngineResponseListener {
    /**
     * Never null after newInstance: a null list becomes an empty one, so the loops in onCreateView
     * and register always have a list to walk.
     */
    ArrayList<CustomRegisterField> fields;
    ForumStatus forumStatus;
    EditText usernameEdit;
    EditText emailEdit;
    EditText passwordEdit;
    Button registerButton;
    /**
     * Keyed by CustomRegisterField.key; register reads the typed text of each non-choice field
     * from here.
     */
    final HashMap<String, EditText> textInputs = new HashMap<String, EditText>();
    final HashMap<String, TextView> choiceViews = new HashMap<String, TextView>();
    private TapatalkEngine engine;
    /**
     * Copies of what the last register call sent, handed to the login screen on success, so later
     * edits to the form do not change them.
     */
    private String sentUsername;
    private String sentPassword;

    public static CustomRegisterFragment newInstance(ArrayList<CustomRegisterField> fields, ForumStatus forumStatus) {
        CustomRegisterFragment f = new CustomRegisterFragment();
        f.fields = fields != null ? fields : new ArrayList<CustomRegisterField>();
        f.forumStatus = forumStatus;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // newInstance sets fields and forumStatus directly rather than through arguments, so after
        // recreation they come back only from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            forumStatus = (ForumStatus) savedInstanceState.getSerializable("status");
            fields = (ArrayList<CustomRegisterField>) savedInstanceState.getSerializable("fields");
        }
        ScrollView scroll = new ScrollView(getActivity());
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels pads the form; half of it is the vertical padding of each choice value.
        int pad = StringUtil.dip2px(getActivity(), 16);
        form.setPadding(pad, pad, pad, pad);
        scroll.addView(form);

        usernameEdit = addInput(form, getString(R.string.username), InputType.TYPE_CLASS_TEXT);
        emailEdit = addInput(form, getString(R.string.email),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordEdit = addInput(form, getString(R.string.password),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        String email = AccountManager.getInstance().getEmail();
        if (!StringUtil.isEmpty(email)) {
            emailEdit.setText(email);
        }
        for (final CustomRegisterField field : fields) {
            TextView label = new TextView(getActivity());
            // For example, name "Age" with description "years" gives "Age (years)"; an empty
            // description gives just "Age".
            label.setText(StringUtil.isEmpty(field.description) ? field.name : field.name + " (" + field.description + ")");
            form.addView(label);
            if (field.isChoice()) {
                final TextView value = new TextView(getActivity());
                value.setPadding(0, pad / 2, 0, pad / 2);
                // Starts with the field's current choice labels; the same view is passed to the
                // dialog opened on each click.
                value.setText(RequiredFieldDialog.labelsOf(getActivity(), field));
                value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new RequiredFieldDialog(getActivity(), field, value).show();
                    }
                });
                form.addView(value);
                choiceViews.put(field.key, value);
            } else {
                EditText input = new EditText(getActivity());
                // "textarea" gets a multi-line input; every other non-choice type, including
                // "input", gets single-line text.
                input.setInputType("textarea".equals(field.type)
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
                // Prefetched text is shown only when non-empty, so an empty input keeps an empty
                // value.
                if (!StringUtil.isEmpty(field.prefetchValue)) {
                    input.setText(field.prefetchValue);
                }
                form.addView(input);
                textInputs.put(field.key, input);
            }
        }
        registerButton = new Button(getActivity());
        registerButton.setText(R.string.register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        form.addView(registerButton);
        return scroll;
    }

    private EditText addInput(LinearLayout form, String hint, int inputType) {
        EditText edit = new EditText(getActivity());
        edit.setHint(hint);
        edit.setInputType(inputType);
        form.addView(edit);
        return edit;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView; register calls engine.call, so it depends on
        // this having run.
        engine = new TapatalkEngine(this, forumStatus, getActivity());
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.register);
        }
    }

    /**
     * The same checks as the login screen's account dialog: all three filled, a password of 4 or
     * more characters, then a valid e-mail and user name. A failing check shows its message and
     * sends nothing.
     */
    void register() {
        String username = usernameEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String error = null;
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(email) || StringUtil.isEmpty(password)) {
            error = getString(R.string.tapatalkid_usernameorpasswordoremail_empty);
        } else if (password.length() <= 3) {
            error = getString(R.string.tapatalkid_password_lenght);
        } else if (!StringUtil.isValidEmail(email) || !StringUtil.isValidUsername(username)) {
            error = getString(R.string.tapatalkid_createaccount_error);
        }
        if (error != null) {
            StringUtil.showToast(getActivity(), error);
            return;
        }
        StringUtil.hideSoftKeyboard(getActivity(), registerButton);
        // Parameter order matters to the call: e-mail, password and user name as bytes, then
        // optionally token and digest, then optionally the custom-field map.
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(email.getBytes());
        params.add(password.getBytes());
        params.add(username.getBytes());
        // A name equal to the signed-in app ID's is vouched for with its token, as in the login
        // screen's account dialog.
        AccountManager manager = AccountManager.getInstance();
        if (manager.isLoggedIn() && username.equalsIgnoreCase(manager.getUsername())) {
            params.add(manager.getToken());
            // For example, forum id "12", user id 34 and name "bob" give the digest of
            // "12|34|bob".
            params.add(StringUtil.digest(forumStatus.getForumId() + "|" + manager.getUserId() + "|" + username));
        }
        HashMap<String, Object> custom = new HashMap<String, Object>();
        // Text fields send their trimmed typed text; choice fields have no input and send
        // prefetchValue. Empty values are left out.
        for (CustomRegisterField field : fields) {
            String value = field.prefetchValue;
            EditText input = textInputs.get(field.key);
            if (input != null) {
                value = input.getText().toString().trim();
            }
            if (!StringUtil.isEmpty(value)) {
                custom.put(field.key, value.getBytes());
            }
        }
        // The map is appended only when at least one field has a value, so no empty map is sent.
        if (!custom.isEmpty()) {
            params.add(custom);
        }
        // Stored before the call, so onEngineResponse can report exactly the name and password
        // that were submitted.
        sentUsername = username;
        sentPassword = password;
        ((ForumPageActivity) getActivity()).showProgress();
        engine.call("register", params);
    }

    @Override
    public void onEngineResponse(EngineResponse response) {
        // The fragment may be detached by the time the answer arrives; the response is then
        // dropped without any toast.
        if (getActivity() == null) {
            return;
        }
        ((ForumPageActivity) getActivity()).hideProgress();
        // A failed call or a non-map answer shows the engine's message, falling back to the
        // network error text when it is empty.
        if (!response.isSuccess() || !(response.getResponse() instanceof Map)) {
            String message = response.getErrorMessage();
            StringUtil.showToast(getActivity(), StringUtil.isEmpty(message) ? getString(R.string.network_error) : message);
            return;
        }
        ApiResponse result = new ApiResponse((Map) response.getResponse());
        String text = result.getString("result_text", "");
        // A false "result" shows result_text, or the generic create-account error when that is
        // empty; a success still shows result_text when present.
        if (!result.getBoolean("result")) {
            StringUtil.showToast(getActivity(), StringUtil.isEmpty(text) ? getString(R.string.tapatalkid_createaccount_error) : text);
            return;
        }
        if (!StringUtil.isEmpty(text)) {
            StringUtil.showToast(getActivity(), text);
        }
        // Only the login screen receives the new account; its "verified" flag decides whether
        // onRegistered logs in at once.
        if (getActivity() instanceof ForumLoginActivity) {
            ((ForumLoginActivity) getActivity()).onRegistered(sentUsername, sentPassword, result.getBoolean("verified"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the form's inputs to rebuild it, matching the restore at the top of onCreateView.
        outState.putSerializable("status", forumStatus);
        outState.putSerializable("fields", fields);
    }
}
