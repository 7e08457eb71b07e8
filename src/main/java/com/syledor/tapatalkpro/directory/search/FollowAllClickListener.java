/*
 * Forwards a click on the follow-all row to the shared ItemClickListener with the holder's current
 * adapter position, which onItemClick maps back to its group.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;

import com.syledor.tapatalkpro.util.ItemClickListener;

final class FollowAllClickListener implements View.OnClickListener{
        final FollowAllViewHolder holder;
        final ItemClickListener listener;

        FollowAllClickListener(FollowAllViewHolder holder, ItemClickListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public final void onClick(View v) {
            listener.onItemClick(v, holder.getAdapterPosition());
        }
    }
