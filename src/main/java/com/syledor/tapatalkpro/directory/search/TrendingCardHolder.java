/*
 * Renders one trending card inside a TrendingGroupAdapter. That adapter supplies the theme flag,
 * card colour, fallback image resources, the display mode and the items list this holder reads on
 * click. The constructor fixes the colours and the trending icon once per holder, and bind fills
 * text and images for a BlogListItem or a Topic and toggles the keyword badge. A click maps the
 * holder's position back to an index in the adapter's items and opens the topic or blog it finds
 * there.
 */
package com.syledor.tapatalkpro.directory.search;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

final class TrendingCardHolder extends RecyclerView.ViewHolder {
    private TextView forumNameView;
    private TextView titleView;
    private ImageView forumIconView;
    private ImageView imageView;
    private ImageView trendingIconView;
    private TextView tagView;
    /**
     * Drawable id chosen once from the adapter's theme flag and reused by every bind that shows a
     * keyword.
     */
    private int trendingIconRes;

    final TrendingGroupAdapter adapter;

    TrendingCardHolder(TrendingGroupAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        CardView cardView = (CardView) itemView;
        // The item view must be a CardView; the cast throws otherwise.
        cardView.setCardBackgroundColor(this.adapter.cardBackgroundColor);
        forumIconView = (ImageView) itemView.findViewById(R.id.forum_icon);
        forumNameView = (TextView) itemView.findViewById(R.id.forum_name);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        titleView = (TextView) itemView.findViewById(R.id.title);
        tagView = (TextView) itemView.findViewById(R.id.tag);
        trendingIconView = (ImageView) itemView.findViewById(R.id.trending_icon);
        // Colours are set only here, not in bind, so the theme flag is read once per holder and a
        // theme change reaches only newly created holders.
        if (this.adapter.isDark) {
            trendingIconRes = R.drawable.cardview_trendingicon;
            forumNameView.setTextColor(TapatalkApp.getInstance().getApplicationContext().getResources().getColor(R.color.text_black));
            titleView.setTextColor(TapatalkApp.getInstance().getApplicationContext().getResources().getColor(R.color.text_black));
        }
        else {
            trendingIconRes = R.drawable.cardview_trendingicon_dark;
            forumNameView.setTextColor(TapatalkApp.getInstance().getApplicationContext().getResources().getColor(R.color.text_white));
            titleView.setTextColor(TapatalkApp.getInstance().getApplicationContext().getResources().getColor(R.color.text_white));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                int exactlyPos = TrendingCardHolder.this.getAdapterPosition();

                // NO_POSITION means the holder has no current item, for example while a removal is
                // being laid out, so such clicks are ignored.
                if (exactlyPos != RecyclerView.NO_POSITION) {
                    TapatalkTracker.getInstance().trackEvent("explore_trending_card");

                    // The adapter position is translated by getItemIndex before indexing items, so
                    // any offset between rows and items is applied there.
                    exactlyPos = TrendingCardHolder.this.adapter.getItemIndex(exactlyPos);
                    Object data = TrendingCardHolder.this.adapter.items.get(exactlyPos);
                    FollowManager followManager = new FollowManager();

                    if (data instanceof Topic) {
                        Topic topic = (Topic) data;
                        // Topics open through ReplyLauncher with fixed account and feed arguments.
                        ReplyLauncher.launch(TrendingCardHolder.this.adapter.activity, topic, "account", "feed");
                    }
                    else if (data instanceof BlogListItem) {
                        BlogListItem item = (BlogListItem) data;
                        // A blog needs its forum, which is looked up by the item's forum id before
                        // opening.
                        TapatalkForum tapatalkForum = followManager.getTapatalkForum(TapatalkApp.getInstance().getApplicationContext(), item.getTapatalkForumId());
                        item.openBlog(TrendingCardHolder.this.adapter.activity, tapatalkForum);
                    }
                    else {
                        // Data of any other type opens nothing and is only tracked.
                        TapatalkTracker.getInstance().trackEvent("empty_trending_card");
                    }
                }
            }
        });
    }

    public final void bind(Object object) {
        // Only BlogListItem and Topic are handled; any other object leaves the card's views as
        // they were.
        if (object instanceof BlogListItem) {
            BlogListItem item = (BlogListItem) object;

            // Show the author or the forum, depending on the adapter's mode
            if (TrendingCardHolder.this.adapter.showPersons) {
                // With showPersons the card shows the author's name and avatar; otherwise it shows
                // the forum name and logo, with the adapter's default resources as image fallbacks
                // in both cases.
                forumNameView.setText(item.getUserName());
                ImageUtils.displayImageWithFallback(TapatalkApp.getInstance().getApplicationContext(), item.getAvatar(), forumIconView, TrendingCardHolder.this.adapter.defaultAvatarRes);
                titleView.setText(item.getBlogTitle());
                ImageUtils.displayImageWithFallback(TapatalkApp.getInstance().getApplicationContext(), item.getPreviewImage(), imageView, TrendingCardHolder.this.adapter.defaultPreviewRes);
            }
            else {
                forumNameView.setText(item.getForumName());
                titleView.setText(item.getBlogTitle());
                ImageUtils.displayImageWithFallback(TapatalkApp.getInstance().getApplicationContext(), ((BlogListItem) object).getForumLogo(), forumIconView, TrendingCardHolder.this.adapter.defaultForumLogoRes);
                ImageUtils.displayImageWithFallback(TapatalkApp.getInstance().getApplicationContext(), ((BlogListItem) object).getPreviewImage(), imageView, TrendingCardHolder.this.adapter.defaultPreviewRes);
                tagView.setText(((BlogListItem) object).getKeyword());
            }

            // If post has a trending tag, set view contents and show text
            if (StringUtil.isNotEmpty(((BlogListItem) object).getKeyword())) {
                // Visibility is set in both branches so a recycled card never keeps a badge from a
                // previous item that had a keyword.
                trendingIconView.setVisibility(View.VISIBLE);
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(((BlogListItem) object).getKeyword());
                // The icon is reloaded on every bind through the image loader, using the resource
                // id chosen in the constructor.
                ImageUtils.displayImage("drawable://" + trendingIconRes, trendingIconView);
            }
            else {
                trendingIconView.setVisibility(View.GONE);
                tagView.setVisibility(View.GONE);
            }
        }
        else if (object instanceof Topic) {
            // Topics always show the forum name and logo, whatever the display mode.
            forumNameView.setText(((Topic) object).getTapatalkForumName());
            titleView.setText(((Topic) object).getTitle());
            ImageUtils.displayImageWithFallback(TapatalkApp.getInstance().getApplicationContext(), ((Topic) object).getForumLogoUrl(), forumIconView, TrendingCardHolder.this.adapter.defaultForumLogoRes);
            ImageUtils.displayImageWithFallback(TapatalkApp.getInstance().getApplicationContext(), ((Topic) object).getTopicImgUrl(), imageView, TrendingCardHolder.this.adapter.defaultPreviewRes);

            // If post has a trending tag, set view contents and show text
            if (StringUtil.isNotEmpty(((Topic) object).getKeyword())) {
                trendingIconView.setVisibility(View.VISIBLE);
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(((Topic) object).getKeyword());
                ImageUtils.displayImage("drawable://" + trendingIconRes, trendingIconView);
            }
            else {
                trendingIconView.setVisibility(View.GONE);
                tagView.setVisibility(View.GONE);
            }
        }
    }
}
