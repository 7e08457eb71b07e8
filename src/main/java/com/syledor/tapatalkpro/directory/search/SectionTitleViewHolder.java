/*
 * Caches a section-title row's title text, title layout and action text by looking them up once
 * when the holder is built. SearchUserAdapter's onBindViewHolder can then set the text, visibility
 * and background directly without searching the view tree on each bind.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.syledor.tapatalkpro.view.TtfTypeTextView;
import com.tapatalk.chalkbucketcomforums.R;

public final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
    final SearchUserAdapter adapter;

    TtfTypeTextView actionText;

    TtfTypeTextView titleText;

    RelativeLayout titleLayout;

    public SectionTitleViewHolder(final SearchUserAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.titleText = (TtfTypeTextView)view.findViewById( R.id.searchlist_stringtext );
        this.titleLayout = (RelativeLayout) view.findViewById( R.id.titleitem_layout );
        this.actionText = (TtfTypeTextView) view.findViewById( R.id.searchlist_stringaction );
    }
}
