/*
 * Holds the trailing see-more row of the recommend dialog. When bound, a click either switches
 * tabs in a SlidingMenuActivity or opens the forum with the "search" channel, and then dismisses
 * the dialog.
 */
package com.syledor.tapatalkpro.directory.search;

import android.view.View;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class SeeMoreHolder {
    final RecommendDialogAdapter adapter;
    private View view;
    private TextView seeMoreText;

    SeeMoreHolder(RecommendDialogAdapter adapter, View view) {
        this.adapter = adapter;

        this.view = view;
        // 5dp of top padding converted to pixels; passing 0 to setBackgroundResource removes the
        // see-more text's background.
        this.view.setPadding(0, StringUtil.dip2px(adapter.activity, 5.0F), 0, 0);
        seeMoreText = (TextView) view.findViewById(R.id.see_more);
        seeMoreText.setBackgroundResource(0);
    }

    final void bindForum(final TapatalkForum forum) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (adapter.activity instanceof SlidingMenuActivity) {
                    ((SlidingMenuActivity) adapter.activity).setTabByIndex(7003);
                } else {
                    forum.setChannel("search");
                    forum.openTapatalkForum(adapter.activity);
                }
                // Null check because onDismiss clears the adapter's dialog reference.
                if (adapter.dialog != null) {
                    adapter.dialog.dismiss();
                }
            }
        });
    }
}
