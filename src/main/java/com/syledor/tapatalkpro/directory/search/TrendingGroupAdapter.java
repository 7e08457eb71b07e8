package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The explore page's trending row: a horizontal list of TrendingCardHolder cards over the trending
 * discussions. It is the row's holder and, inside it, the cards' adapter; the cards' colours and
 * placeholders are chosen once from the theme.
 */
final class TrendingGroupAdapter extends RecyclerView.ViewHolder {
    final Activity activity;
    final ArrayList<Object> items = new ArrayList<Object>();
    /** True for the light theme, as ThemeSettings.isDark reports it. */
    final boolean isDark;
    boolean showPersons = false;
    final int cardBackgroundColor;
    final int defaultAvatarRes;
    final int defaultPreviewRes;
    final int defaultForumLogoRes;
    private final RecyclerView.Adapter<TrendingCardHolder> cardAdapter;

    TrendingGroupAdapter(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        isDark = ThemeSettings.isDark(activity);
        cardBackgroundColor = activity.getResources().getColor(isDark ? R.color.text_white : R.color.black_2c2e);
        defaultAvatarRes = isDark ? R.drawable.default_profile_avatar : R.drawable.default_profile_avatar_dark;
        defaultPreviewRes = isDark ? R.color.background_topic_img_l : R.color.background_topic_img_d;
        defaultForumLogoRes = isDark ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark;
        cardAdapter = new RecyclerView.Adapter<TrendingCardHolder>() {
            @Override
            public TrendingCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View card = LayoutInflater.from(TrendingGroupAdapter.this.activity)
                        .inflate(R.layout.layout_trending_card, parent, false);
                return new TrendingCardHolder(TrendingGroupAdapter.this, card);
            }

            @Override
            public void onBindViewHolder(TrendingCardHolder holder, int position) {
                holder.bind(items.get(getItemIndex(position)));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        RecyclerView list = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(cardAdapter);
    }

    /** The item shown at a card position. */
    int getItemIndex(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    /**
     * Shows the discussions; animate scrolls the row back to its first card, showPersons shows
     * the authors instead of the forums on blog cards.
     */
    void bind(ArrayList list, boolean animate, boolean showPersons) {
        this.showPersons = showPersons;
        items.clear();
        if (list != null) items.addAll(list);
        cardAdapter.notifyDataSetChanged();
        if (animate) {
            ((RecyclerView) itemView.findViewById(R.id.recyclerview)).scrollToPosition(0);
        }
    }
}
