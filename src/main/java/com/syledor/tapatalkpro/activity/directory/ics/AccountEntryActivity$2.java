package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

final class AccountEntryActivity$2 implements View.OnClickListener {
    final AccountEntryActivity activity;

    AccountEntryActivity$2(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This click only opens search and changes no activity state here.
        this.activity.openSearch();
    }
}
