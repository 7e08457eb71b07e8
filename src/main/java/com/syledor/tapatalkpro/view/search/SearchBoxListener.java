package com.syledor.tapatalkpro.view.search;

import android.text.Editable;

/** Hears each change of the search box's text. */
public interface SearchBoxListener {
    void afterTextChanged(Editable editable);
}
