/*
 * Holds one category card in a RecyclerView: the card shows an InterestTag through a
 * CategoryTagView over a background image looked up by the tag's id. The constructor finds both
 * views and forwards clicks only when a listener is given; bind is then called for each item the
 * holder is reused for.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.ui.CategoryTagView;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

public final class CategoryTagHolder extends RecyclerView.ViewHolder {
    private CategoryTagView tagView;
    private ImageView backgroundView;

    ItemClickListener listener;

    public CategoryTagHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        backgroundView = (ImageView) itemView.findViewById(R.id.ob_category_background);
        tagView = (CategoryTagView) itemView.findViewById(R.id.ob_category_tagview);

        // Without a listener the card gets no click handler at all, so taps do nothing.
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read at click time, so it reflects the item the holder
                    // currently shows; the tracker event is sent after the listener returns.
                    CategoryTagHolder.this.listener.onItemClick(v, CategoryTagHolder.this.getAdapterPosition());
                    TapatalkTracker.getInstance().trackEvent("empty_category_card");
                }
            });
        }
    }

    // Bind the category and images
    public final void bind(InterestTag category) {
        tagView.setInterestTag(category);

        // Set the background of the view
        int resId = StringUtil.getResourceId(TapatalkApp.getInstance().getApplicationContext(), "ob_category_bg_" + category.getId());
        // 0 means no matching drawable. The background view is then cleared so a recycled
        // holder does not keep the image it showed before.
        if (resId != 0) {
            ImageUtils.displayImageInContext(TapatalkApp.getInstance().getApplicationContext(), "drawable://" + resId, backgroundView);
        } else {
            backgroundView.setImageDrawable(null);
        }
    }
}
