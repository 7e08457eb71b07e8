package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.text.Editable;
import android.text.TextWatcher;

final class ForumJoinFragment$InputWatcher implements TextWatcher {
    final ForumJoinFragment owner;

    ForumJoinFragment$InputWatcher(ForumJoinFragment owner) {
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
        // savedUsername is updated only with non-empty text, so clearing the field keeps the last
        // name for forgot-password and saved state.
        if (owner.usernameEdit.getText().toString().length() > 0) {
            owner.savedUsername = owner.usernameEdit.getText().toString();
        }
        // This mirrors the enable rule in setupViews: both fields must be non-empty.
        boolean isValid = owner.usernameEdit.getText().toString().length() > 0 && owner.passwordEdit.getText().toString().length() > 0;
        owner.loginButton.setEnabled(isValid);
    }
}
