/*
 * Forwards a tap on the row itself to the holder's onUnfollowed callback.
 */
package com.syledor.tapatalkpro.util;

import android.view.View;

final class ItemViewClickListener implements View.OnClickListener {
    final ForumViewHolder owner;

    ItemViewClickListener(ForumViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.onUnfollowed();
    }
}
