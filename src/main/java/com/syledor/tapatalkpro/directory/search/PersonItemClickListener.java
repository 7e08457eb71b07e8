/*
 * Attached to the whole person row; any view id other than person_item_follow falls to
 * onItemClick's default branch, which opens the public profile.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;

import com.syledor.tapatalkpro.util.ItemClickListener;

final class PersonItemClickListener implements View.OnClickListener{
    final PersonViewHolder holder;
    final ItemClickListener listener;

    PersonItemClickListener(PersonViewHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        listener.onItemClick(v, holder.getAdapterPosition());
    }
}
