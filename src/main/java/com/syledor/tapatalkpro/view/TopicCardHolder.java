package com.syledor.tapatalkpro.view;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tools.roundedimageview.RoundedImageView;

/**
 * The views of one topic card (layout discussioncard_layout), looked up by TopicCardBinder. With a
 * binder, taps on the card, its menu and mark-read icons, the forum or author header and the first
 * reply go to the binder's onClick with the topic the binder last bound to the card (or, before
 * any, the card's adapter position).
 */
public class TopicCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView cardView;
    public RelativeLayout forumOrUserInfoLayout;
    public RoundedImageView forumOrUserIcon;
    public TextView forumOrUserName;
    public ImageView photo;
    public NewTitleTextView title;
    public ShortContentView content;
    public RelativeLayout cardStatusLayout;
    public TextView time;
    public ImageView subforumPoint;
    public TextView subforumName;
    public ImageView replyPoint;
    public TextView replyNumber;
    public ImageView viewPoint;
    public TextView viewNumber;
    public RelativeLayout statusIconLayout;
    public ImageView point;
    public ImageView subscribeIcon;
    public ImageView moreActionIcon;
    public ImageView markReadIcon;
    public ImageView cardTagIcon;
    public TextView cardTagName;
    public RelativeLayout recommendTagHeadLayout;
    public ImageView recommendTagMoreActionIcon;
    public ImageView redirectIcon;
    public ImageView lockIcon;
    public ImageView waitIcon;
    public ImageView stickIcon;
    public ImageView annIcon;
    public ImageView feedTypePoint;
    public ImageView feedTypeIcon;
    public RelativeLayout replyLayout;
    public RoundedImageView replyAuthorIcon;
    public TextView replyAuthorName;
    public ImageView replyAuthorPoint;
    public ImageView replyAuthorFollow;
    public TextView replyContent;
    public View unreadTag;
    public View bottomDivider;
    /** The topic the binder last bound to this card. */
    public Topic topic;

    private final TopicCardBinder binder;

    public TopicCardHolder(View itemView) {
        this(itemView, null);
    }

    public TopicCardHolder(View itemView, TopicCardBinder binder) {
        super(itemView);
        this.binder = binder;
        TopicCardBinder.findCardViews(itemView, this);
        TopicCardBinder.findStatusIcons(itemView, this);
        TopicCardBinder.findFeedViews(itemView, this);
        if (binder != null) {
            View[] clickable = {itemView, moreActionIcon, recommendTagMoreActionIcon, markReadIcon, forumOrUserIcon,
                    forumOrUserName, forumOrUserInfoLayout, replyAuthorIcon, replyAuthorName, replyLayout};
            for (View v : clickable) {
                if (v != null) v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (topic != null) {
            binder.onClick(v, topic);
        } else {
            binder.onClick(v, getAdapterPosition());
        }
    }
}
