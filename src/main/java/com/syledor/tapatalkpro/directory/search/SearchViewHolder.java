/*
 * Holds a search entry row: a name with a search icon and an arrow. Both icons are always visible
 * and are picked for the current theme through the application context. Taps go through
 * SearchClickListener only when a listener was passed, and the listener field is package-visible
 * because that class reads it. setName is the only binding step.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class SearchViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;
        private ImageView arrowView;
        ItemClickListener listener;

    SearchViewHolder(View v, ItemClickListener itemClickListener) {
            super(v);
            this.listener = itemClickListener;
            nameView = (TextView) v.findViewById(R.id.searchlist_search_name);

            iconView = (ImageView) v.findViewById(R.id.searchlist_search_icon);

            arrowView = (ImageView) v.findViewById(R.id.searchlist_search_arrowicon);

            arrowView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(ThemeUtil.getThemeResource(TapatalkApp.getInstance().getApplicationContext(), R.drawable.icon_ssearch, R.drawable.icon_ssearch_dark));
            arrowView.setImageResource(ThemeUtil.getThemeResource(TapatalkApp.getInstance().getApplicationContext(), R.drawable.icon_arrow, R.drawable.icon_arrow_dark));
            if(listener!=null)
            itemView.setOnClickListener(new SearchClickListener(this));
        }
        final void setName(String name) {
            this.nameView.setText(name);
        }
    }
