/*
 * Attached to a person row's follow icon; the icon's id person_item_follow lets onItemClick toggle
 * the follow instead of opening the profile.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;

import com.syledor.tapatalkpro.util.ItemClickListener;

final class PersonAvatarClickListener implements View.OnClickListener{
        final PersonViewHolder holder;
        final ItemClickListener listener;

    PersonAvatarClickListener(PersonViewHolder holder, ItemClickListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public final void onClick(View v) {
            listener.onItemClick(v, holder.getAdapterPosition());
        }
    }
