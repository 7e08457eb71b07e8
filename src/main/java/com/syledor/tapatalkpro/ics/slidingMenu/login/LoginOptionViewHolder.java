/*
 * Caches a row's label view in the row's tag so LoginOptionsAdapter can reuse recycled rows.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.widget.TextView;

final class LoginOptionViewHolder {

    TextView label;

    final LoginOptionsAdapter adapter;

    LoginOptionViewHolder(LoginOptionsAdapter loginOptionsAdapter, TextView labelView) {
        this.adapter = loginOptionsAdapter;
        this.label = labelView;
    }
}
