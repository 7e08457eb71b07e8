/*
 * A click handler that calls the activity's openSearch for any click and ignores which view was
 * clicked.
 */
package com.syledor.tapatalkpro.activity.directory.ics;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
    final AccountEntryActivity activity;

    SearchBoxClickListener(AccountEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.openSearch();
    }
}
