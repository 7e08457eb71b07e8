package com.syledor.tapatalkpro.util;

import android.view.View;

/**
 * Click callback of the search and explore list items: the clicked view and the item position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
