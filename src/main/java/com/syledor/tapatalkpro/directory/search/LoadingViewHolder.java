/*
 * Holds the loading-spinner row that SearchUserAdapter appends under results while a directory
 * search runs.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    final SearchUserAdapter adapter;

    public LoadingViewHolder(final SearchUserAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
    }
}
