/*
 * Lists option keys through LoginOptionsAdapter and sends a pick to the LoginHelper it was created
 * with. newInstance fills the keys login, register and cancel in that order. The keys and title
 * survive recreation through the saved state, but the helper reference does not.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public final class LoginOptionsDialog extends DialogFragment
        implements DialogInterface.OnClickListener {

    private LoginHelper loginHelper;
    private String title;
    ArrayList<String> options;

    static LoginOptionsDialog newInstance(LoginHelper loginHelper, String title) {
        LoginOptionsDialog dialogFragment = new LoginOptionsDialog();
        dialogFragment.loginHelper = loginHelper;
        dialogFragment.title = title;
        dialogFragment.options = new ArrayList<>();
        dialogFragment.options.add("login");
        dialogFragment.options.add("register");
        dialogFragment.options.add("cancel");
        return dialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fragment recreated by the system has no helper, so picks then do nothing.
        if (loginHelper == null) {
            return;
        }
        // which is the row position, which matches the order the adapter shows.
        String item = options.get(which);
        switch (item) {
            case "login":
                loginHelper.openLogin();
                break;
            case "register":
                loginHelper.startRegister();
                break;
            // cancel needs no action, because the dialog closes on any pick.
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Restores the keys and title saved by onSaveInstanceState, replacing the values from
        // newInstance only when they are present.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("data") != null) {
                options = (ArrayList) savedInstanceState.getSerializable("data");
            }

            if (savedInstanceState.getSerializable("title") != null) {
                title = savedInstanceState.getString("title");
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setAdapter(new LoginOptionsAdapter(this), this)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The list is saved as a Serializable and read back under the same "data" key.
        outState.putSerializable("data", options);

        outState.putString("title", title);

        super.onSaveInstanceState(outState);
    }
}
