/*
 * Forwards a tap on a search row with its adapter position, reading the listener from the holder
 * at click time.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final SearchViewHolder holder;

    SearchClickListener(SearchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onItemClick(v, holder.getAdapterPosition());
    }
}
