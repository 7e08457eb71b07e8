package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.widget.CompoundButton;
import android.widget.EditText;

final class ForumJoinFragment$ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
    final ForumJoinFragment owner;
    final EditText passwordField;

    ForumJoinFragment$ShowPasswordListener(ForumJoinFragment owner, EditText passwordField) {
        this.owner = owner;
        this.passwordField = passwordField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 144 is the visible-password variation. 129 is text class with password variation, which
        // masks characters. The box starts unchecked, so the password starts masked.
        if (isChecked) {
            passwordField.setInputType(144);
        } else {
            passwordField.setInputType(129);
        }
    }
}
