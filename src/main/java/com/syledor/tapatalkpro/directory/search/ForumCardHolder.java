/*
 * Renders a search-result card that shows either a forum or a chat room in a RecyclerView. The
 * constructor looks up child views, builds up to five subforum row holders and four image slots,
 * wires clicks to one ItemClickListener, and resolves theme-dependent resources and text colors
 * once. bind then switches on the item's type. For a TapatalkForum it fills the icon, name,
 * description, follow state, preview images and subforum rows, dimming text for deleted or
 * unpublished forums. For a ChatRoomListBean it shows the room name, the description or member
 * count and the joined state, and hides images and subforum rows.
 */
package com.syledor.tapatalkpro.directory.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.List;

public final class ForumCardHolder extends RecyclerView.ViewHolder {
    /**
     * Five subforum row ids; the loops in the constructor and in bind rely on subforumHolders
     * having the same length.
     */
    private static final int[] SUBFORUM_IDS = {R.id.subforum1, R.id.subforum2,
            R.id.subforum3, R.id.subforum4, R.id.subforum5};
    /**
     * Four preview image slots, matching the length of imageViews.
     */
    private static final int[] IMAGE_IDS = {R.id.image1, R.id.image2,
            R.id.image3, R.id.image4};
    public ImageView followIcon;
    ItemClickListener listener;
    private Context context;
    private RoundedImageView iconView;
    private TextView nameView;
    private View forumLogo;
    private View chatLogo;
    private View blogLogo;
    private TextView descriptionView;
    private SubforumViewHolder[] subforumHolders;
    private ImageView[] imageViews;
    /**
     * Set only by the second constructor; when true, bind leaves the subforum rows untouched.
     */
    private boolean noSubforums;
    private boolean compact;
    private boolean isLightTheme;
    private int defaultIconRes;
    private int offlineIconRes;
    private int topicBgRes;
    private FollowManager followManager;
    private int textColorPrimary;
    private int textColorSecondary;
    private int textColorMuted;

    public ForumCardHolder(Context context, View itemView, ItemClickListener listener, boolean isCompact) {
        super(itemView);
        subforumHolders = new SubforumViewHolder[5];
        imageViews = new ImageView[4];
        this.context = context;
        this.listener = listener;
        this.compact = isCompact;

        iconView = (RoundedImageView) itemView.findViewById(R.id.forum_icon);
        nameView = ((TextView) itemView.findViewById(R.id.forum_name));
        forumLogo = itemView.findViewById(R.id.forum_logo);
        chatLogo = itemView.findViewById(R.id.chat_logo);
        blogLogo = itemView.findViewById(R.id.blog_logo);

        followIcon = (ImageView) itemView.findViewById(R.id.follow_icon);
        descriptionView = (TextView) itemView.findViewById(R.id.forum_description);
        // Description size and color are set in code, overriding the values from the inflated XML.
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimension(R.dimen.text_size_14));
        descriptionView.setTextColor(context.getResources()
                .getColor(R.color.text_gray_99));

        // Only non-compact cards get subforum holders; for compact cards the array stays all null,
        // which the chat-room branch of bind checks for.
        if (!noSubforums && !compact) {
            for (int i = 0; i < subforumHolders.length; ++i) {
                SubforumViewHolder holder = new SubforumViewHolder(itemView.findViewById(SUBFORUM_IDS[i]));
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Horizontal margins of 14dp on each side, converted to pixels for the current
                // density; vertical margins are zeroed.
                lp.setMargins(DensityUtil.dip2px(context, 14.0F), 0, DensityUtil.dip2px(context, 14.0F), 0);
                holder.itemView.setLayoutParams(lp);
                subforumHolders[i] = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (ForumCardHolder.this.listener != null) {
                            // Subforum rows report the card's adapter position, not the subforum
                            // index, so the listener has only the clicked view to tell rows apart.
                            ForumCardHolder.this.listener.onItemClick(v, getAdapterPosition());
                        }
                    }
                });
            }
        }

        for (int i = 0; i < IMAGE_IDS.length; ++i) {
            imageViews[i] = (ImageView) itemView.findViewById(IMAGE_IDS[i]);
        }

        if (this.listener != null) {
            // Compact cards get no follow-icon listener, and the icon is hidden further down
            // anyway.
            if (!this.compact) {
                followIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ForumCardHolder.this.listener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ForumCardHolder.this.listener.onItemClick(v, getAdapterPosition());
                }
            });
        }

        if (isCompact) {
            followIcon.setVisibility(View.GONE);
        }

        isLightTheme = ThemeSettings.isLightTheme(context);
        defaultIconRes = isLightTheme ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark;
        offlineIconRes = isLightTheme ? R.drawable.offline : R.drawable.offline_dark;
        topicBgRes = isLightTheme ? R.color.background_topic_img_l : R.color.background_topic_img_d;

        // A separate FollowManager per holder, queried in bind for each forum's follow state.
        followManager = new FollowManager();
        if (isLightTheme) {
            textColorPrimary = context.getResources().getColor(R.color.text_black);
            textColorSecondary = context.getResources().getColor(R.color.text_gray_a8);
        } else {
            textColorPrimary = context.getResources().getColor(R.color.text_white);
            textColorSecondary = context.getResources().getColor(R.color.text_gray_b4);
        }
        // A muted color shared by both themes, used for subforum text of deleted or unpublished
        // forums.
        textColorMuted = context.getResources().getColor(R.color.text_gray_a0);
    }

    // Variant that hides the subforum rows when binding
    public ForumCardHolder(Context context, View itemView, ItemClickListener listener, boolean compact, boolean noSubforum) {
        this(context, itemView, listener, compact);

        noSubforums = true;
    }

    public final void bind(Object o) {
        if (o instanceof TapatalkForum) {
            TapatalkForum forum = (TapatalkForum) o;

            ImageUtils.displayImageWithFallback(
                    TapatalkApp.getInstance().getApplicationContext(),
                    forum.getIconUrl(),
                    iconView,
                    defaultIconRes);

            // Deleted or unpublished forums get a grey name and, below, the offline icon instead
            // of the follow toggle; the follow state is looked up only for live forums.
            if (!forum.isDeleted() && !forum.isUnpublished()) {
                if (isLightTheme)
                    nameView.setTextColor(context.getResources().getColor(R.color.text_black));
                else
                    nameView.setTextColor(context.getResources().getColor(R.color.text_white));
            } else
                nameView.setTextColor(context.getResources().getColor(R.color.text_gray_a0));

            nameView.setText(forum.getName());
            descriptionView.setText(forum.getDescription());

            if (!forum.isDeleted() && !forum.isUnpublished()) {
                if (followManager.isFollowing(TapatalkApp.getInstance().getApplicationContext(), forum.getId())) {
                    followIcon.setImageResource(R.drawable.search_following);
                } else {
                    followIcon.setImageResource(R.drawable.search_follow);
                }
            } else
                followIcon.setImageResource(offlineIconRes);

            // With two image URLs, slots 0 and 1 are shown and loaded, and slots 2 and 3 become
            // INVISIBLE so the row keeps its width. With no URLs all four are GONE and the row
            // collapses. URLs beyond the fourth are ignored.
            for (int j = 0; j < imageViews.length; ++j) {
                if (j > forum.getForumImageUrlList().size() - 1) {
                    if (forum.getForumImageUrlList().size() == 0)
                        imageViews[j].setVisibility(View.GONE);
                    else
                        imageViews[j].setVisibility(View.INVISIBLE);
                } else {
                    imageViews[j].setVisibility(View.VISIBLE);
                    ImageUtils.displayImageWithFallback(
                            TapatalkApp.getInstance().getApplicationContext(),
                            forum.getForumImageUrlList().get(j),
                            imageViews[j],
                            topicBgRes);
                }
            }

            if (!noSubforums && !compact) {
                for (int i = 0; i < subforumHolders.length; ++i) {
                    SubforumViewHolder holder = subforumHolders[i];
                    List<Subforum> list = forum.getSubSubfora();

                    // Colors are reset on every bind, including rows that end up hidden, so reused
                    // cards never keep another forum's dimmed state.
                    if (!forum.isDeleted() && !forum.isUnpublished()) {
                        holder.subforumName.setTextColor(textColorPrimary);
                        holder.description.setTextColor(textColorSecondary);
                    } else {
                        holder.subforumName.setTextColor(textColorMuted);
                        holder.description.setTextColor(textColorMuted);
                    }

                    // With three subforums, rows 0 to 2 are shown and rows 3 and 4 are hidden; an
                    // empty list hides all five.
                    if (StringUtil.isEmpty(list)) {
                        holder.itemView.setVisibility(View.GONE);
                    } else if (i < list.size()) {
                        holder.itemView.setVisibility(View.VISIBLE);
                        Subforum subforum = list.get(i);
                        holder.subforumName.setText(subforum.getName());

                        // The parent name is set even when its view is hidden, so an empty value
                        // just collapses the description line.
                        if (StringUtil.isEmpty(subforum.getParentForumName()))
                            holder.description.setVisibility(View.GONE);
                        else
                            holder.description.setVisibility(View.VISIBLE);

                        holder.description.setText(subforum.getParentForumName());
                    } else {
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            }
        } else if (o instanceof ChatRoomListBean) {
            ChatRoomListBean roomListBean = (ChatRoomListBean) o;
            nameView.setText(roomListBean.getRoomName());
            if (isLightTheme)
                nameView.setTextColor(context.getResources().getColor(R.color.text_black));
            else
                nameView.setTextColor(context.getResources().getColor(R.color.text_white));

            descriptionView.setVisibility(View.VISIBLE);
            // Without a description, the member count is shown instead: a count of 5 gives "5 "
            // plus the plural string, while 1 or 0 use the singular.
            if (StringUtil.isEmpty(roomListBean.getDescription())) {
                long count = roomListBean.getRoomUsersCount();
                String memberStr = count > 1
                        ? context.getString(R.string.members)
                        : context.getString(R.string.member);
                descriptionView.setText(count + " " + memberStr);
            } else {
                descriptionView.setText(roomListBean.getDescription());
            }

            // Set VISIBLE even on compact cards, whose constructor hid the icon; compact cards
            // still have no click listener on it.
            followIcon.setVisibility(View.VISIBLE);
            // init() is called before every isJoined lookup.
            ChatRoomManager.init();
            boolean isJoined = ChatRoomManager.isJoined(roomListBean.getRoomId());
            followIcon.setImageResource(isJoined
                    ? R.drawable.search_following
                    : R.drawable.search_follow);

            ImageUtils.displayImageWithFallback(
                    context,
                    roomListBean.getRoomLogo(),
                    iconView,
                    defaultIconRes);

            // Chat rooms have no preview images or subforums, so all of them are hidden; the null
            // check covers compact cards whose holders were never created.
            for (ImageView imageView : imageViews) {
                imageView.setVisibility(View.GONE);
            }
            for (SubforumViewHolder subforumViewHolder : subforumHolders) {
                if (subforumViewHolder != null) {
                    subforumViewHolder.itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
