/*
 * Holds one plain text row for an InterestTag in the explore list. The constructor configures the
 * search-list row layout once, hiding its icon and arrow, and wires clicks to the listener.
 * bindTag only sets the name, so all other styling persists across reuse.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.tapatalk.chalkbucketcomforums.R;

public final class InterestTagHolder extends RecyclerView.ViewHolder {
    private TextView nameView;
    private ImageView iconView;
    private ImageView arrowView;
    private View dividerView;

    private ItemClickListener listener;

    InterestTagHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = (TextView) itemView.findViewById(R.id.searchlist_search_name);
        iconView = (ImageView) itemView.findViewById(R.id.searchlist_search_icon);
        arrowView = (ImageView) itemView.findViewById(R.id.searchlist_search_arrowicon);
        dividerView = itemView.findViewById(R.id.divider);
        dividerView.setVisibility(View.VISIBLE);
        // The row gets 14 dp of horizontal padding on both sides, converted to pixels for the
        // current screen density.
        nameView.setPadding(DensityUtil.dpToPx(TapatalkApp.getInstance().getApplicationContext(), 14.0F), 0, DensityUtil.dpToPx(TapatalkApp.getInstance().getApplicationContext(), 14.0F), 0);

        // Hide unnecessary views
        iconView.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);

        // Only dark themes get a background colour here; light themes keep the layout's own
        // background.
        if (!ThemeSettings.isLightTheme(TapatalkApp.getInstance().getApplicationContext())) {
            itemView.setBackgroundColor(TapatalkApp.getInstance().getApplicationContext().getResources().getColor(R.color.black_2c2e));
        }

        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position passed on is the holder's current adapter position at the
                    // moment of the click.
                    listener.onItemClick(v, InterestTagHolder.this.getAdapterPosition());
                }
            });
        }
    }

    // Set contents of a tag
    final void bindTag(InterestTag category) {
        // Only the text changes per item; hidden views and the padding set in the constructor stay
        // as they are.
        nameView.setText(category.getTagDisplay());
    }
}
