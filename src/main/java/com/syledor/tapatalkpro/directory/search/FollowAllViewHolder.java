/*
 * Builds the follow-all row. It reuses the layout's see_more text view, gives it full width and a
 * 48 dp height, and sets the follow-all label. It attaches a FollowAllClickListener only when a
 * listener is given, so a null listener leaves the row inert.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.tapatalk.chalkbucketcomforums.R;

public final class FollowAllViewHolder extends RecyclerView.ViewHolder {

    public FollowAllViewHolder(View itemView, ItemClickListener itemClickListener) {
        super(itemView);
        TextView mTextView = (TextView) itemView.findViewById(R.id.see_more);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(TapatalkApp.getInstance().getApplicationContext(),48.0F));
        mTextView.setLayoutParams(params);
        mTextView.setText(R.string.follow_all);
        if(itemClickListener!=null)
            itemView.setOnClickListener(new FollowAllClickListener(this,itemClickListener));
    }
}
