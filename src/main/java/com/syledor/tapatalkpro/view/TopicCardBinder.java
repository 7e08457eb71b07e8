/*
 * Binds forum topics and feed items into reusable card views and routes clicks on those cards to
 * menus, profiles, forums and topic screens. Each constructor reads the display settings once into
 * boolean fields, and every bind method relies on that snapshot until refreshCard reads them
 * again. A holder's views are found once by the static find methods, and then a bind method fills
 * them. getCardView is the list-adapter entry point, while bindFeedCard and bindSimpleCard fill a
 * holder the caller supplies. Rendered HTML for titles and short content is cached on the Topic
 * itself, so binding a topic again reuses the spans built the first time.
 */
package com.syledor.tapatalkpro.view;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syledor.constants.TrackerLabels;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.action.ForumIdResolver;
import com.syledor.tapatalkpro.action.ForumListCallback;
import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.activity.forum.home.forumlist.ForumListDialog;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.HtmlTagHandler;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.bean.TopicReplyInfoBean;
import com.syledor.tapatalkpro.bean.UserInfo;
import com.syledor.tapatalkpro.topic.TopicTextFormatter;
import com.syledor.tapatalkpro.directory.feed.FeedDialogLauncher;
import com.syledor.tapatalkpro.settings.AvatarSettings;
import com.syledor.tapatalkpro.settings.PostSettings;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.settings.TimeSettings;
import com.syledor.tapatalkpro.util.BBcodeUtil;
import com.syledor.tapatalkpro.util.CardPositionStatus;
import com.syledor.tapatalkpro.util.HtmlImageGetter;
import com.syledor.tapatalkpro.util.MarkReadAction;
import com.syledor.tapatalkpro.util.ProfileLauncher;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.ImageUtils;
import com.syledor.tools.ActionResultCallback;
import com.syledor.tools.net.NetworkType;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

public final class TopicCardBinder {

    /**
     * Package-private so code in this package can reach it. It supplies the context for settings,
     * resources, image loading, dialogs and launches.
     */
    Activity activity;
    /**
     * Passed on to the topic-action dialogs and to MarkReadAction. It stays null when the
     * single-argument constructor is used.
     */
    private ActionResultCallback actionCallback;
    /**
     * Holds whatever ThemeSettings.isLightTheme returns. It picks fallback drawables and the hex
     * colours used in the HTML spans.
     */
    private boolean darkTheme;
    private boolean showTopicImages;
    private boolean loadTopicImages;
    private boolean highlightNewPosts;
    private boolean hideFollowIcons;
    private boolean showShortContent;
    private boolean showAvatars;
    private boolean loadAvatars;
    private boolean useRelativeTime;
    /**
     * Used by the more-action dialog, the mark-read action and the profile fallback. It is not the
     * status that bindTopicCard receives as a parameter.
     */
    private ForumStatus forumStatus;
    /**
     * Backs position-based clicks only. The list may hold non-Topic objects, and those positions
     * are ignored.
     */
    private List<Object> topics;

    /**
     * Leaves topics, forumStatus and actionCallback null, so position clicks find nothing, and
     * paths that need forumStatus need one of the other constructors.
     */
    public TopicCardBinder(Activity activity) {
        this.activity = activity;
        loadSettings();
    }

    public TopicCardBinder(Activity activity, ArrayList<Object> objects, ActionResultCallback actionCallback) {
        this.activity = activity;
        this.topics = objects;
        this.actionCallback = actionCallback;
        loadSettings();
    }

    public TopicCardBinder(Activity context, List objectList, ForumStatus forumStatus, ActionResultCallback actionCallback) {
        this.activity = context;
        this.forumStatus = forumStatus;
        this.actionCallback = actionCallback;
        this.topics = objectList;
        loadSettings();
    }

    /**
     * Builds the span by wrapping the content in a font tag. The colour is passed as six hex
     * digits without '#', for example "888888", and the method adds the '#'. The size is always
     * 14. HtmlTagHandler receives tags that Html.fromHtml does not handle itself.
     */
    private static Spanned fromHtmlColored(String content, HtmlImageGetter imageGetter, String color) {
        return Html.fromHtml("<font size = " + 14 + " color = #" + color +
                ">" + content + "</font>", imageGetter, new HtmlTagHandler());
    }

    /**
     * Creates the list on first use, so onClick(view, position) works after the single-argument
     * constructor and simply finds no topic.
     */
    private List<Object> getTopicList() {
        if (topics == null) {
            topics = new ArrayList<>();
        }
        return topics;
    }

    /**
     * Must run before findStatusIcons and findFeedViews, because those methods look up children
     * inside holder.cardStatusLayout, which this method assigns. Views absent from the inflated
     * layout come back null from findViewById.
     */
    static void findCardViews(View view, TopicCardHolder holder) {
        holder.cardView = (CardView) view.findViewById(R.id.cardview_layout);
        holder.forumOrUserInfoLayout = (RelativeLayout) view.findViewById(R.id.forum_or_user_info_layout);
        holder.forumOrUserIcon = (RoundedImageView) view.findViewById(R.id.forum_or_user_icon);
        holder.forumOrUserName = (TextView) view.findViewById(R.id.forum_or_user_name);
        holder.photo = (ImageView) view.findViewById(R.id.photo);
        holder.title = (NewTitleTextView) view.findViewById(R.id.title);
        holder.content = (ShortContentView) view.findViewById(R.id.content);
        holder.cardStatusLayout = (RelativeLayout) view.findViewById(R.id.cardstatus_layout);
        holder.time = (TextView) holder.cardStatusLayout.findViewById(R.id.time);
        holder.subforumPoint = (ImageView) holder.cardStatusLayout.findViewById(R.id.subforum_point);
        holder.subforumName = (TextView) holder.cardStatusLayout.findViewById(R.id.subforum_name);
        holder.replyPoint = (ImageView) holder.cardStatusLayout.findViewById(R.id.reply_point);
        holder.replyNumber = (TextView) holder.cardStatusLayout.findViewById(R.id.reply_number);
        holder.viewPoint = (ImageView) holder.cardStatusLayout.findViewById(R.id.view_point);
        holder.viewNumber = (TextView) holder.cardStatusLayout.findViewById(R.id.view_number);
        holder.statusIconLayout = (RelativeLayout) holder.cardStatusLayout.findViewById(R.id.statusicon_layout);
        holder.point = (ImageView) holder.cardStatusLayout.findViewById(R.id.point);
        holder.subscribeIcon = (ImageView) holder.cardStatusLayout.findViewById(R.id.cardtag_icon);
        holder.moreActionIcon = (ImageView) view.findViewById(R.id.moreaction_icon);
        holder.markReadIcon = (ImageView) view.findViewById(R.id.markread_icon);
        holder.cardTagIcon = (ImageView) view.findViewById(R.id.cardtag_icon);
        holder.cardTagName = (TextView) view.findViewById(R.id.cardtag_name);
        holder.recommendTagHeadLayout = (RelativeLayout) view.findViewById(R.id.recommendtag_headlayout);
        holder.recommendTagMoreActionIcon = (ImageView) view.findViewById(R.id.recommendtag_moreaction_icon);
    }

    /**
     * Only network types 0, 1 and 2 change the view. Any other value leaves visibility and image
     * as they were, which on a recycled card means the previous topic's avatar may stay. The
     * fallback drawable is picked from darkTheme.
     */
    private void loadAvatar(ImageView imageView, String iconUrl) {
        if (showAvatars) {
            int netWorkType = NetworkType.getNetworkType(activity);
            // types 0 and 2 depend on the avatar setting, type 1 always loads
            switch (netWorkType) {
                case 0:
                case 2:
                    if (loadAvatars) {
                        imageView.setVisibility(View.VISIBLE);
                        ImageUtils.displayImageWithFallback(activity, iconUrl, imageView,
                                darkTheme ? R.drawable.default_avatar
                                        : R.drawable.default_avatar_dark);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    imageView.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageWithFallback(activity, iconUrl, imageView,
                            darkTheme ? R.drawable.default_avatar :
                                    R.drawable.default_avatar_dark);
                    break;
                default:
                    break;
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Topics with no new post are drawn in the a8/7b grey pair when unread highlighting is on. All
     * other cases use the 88/cc pair, and ThemeUtil picks one colour of each pair.
     */
    private void setTopicTextColor(TextView textView, Topic topic) {
        if (!topic.getNewPost() &&
                highlightNewPosts) {
            textView.setTextColor(activity.getResources().getColor(ThemeUtil.getColorRes(activity,R.color.text_gray_a8,R.color.text_gray_7b)));
        } else {
            textView.setTextColor(activity.getResources().getColor(ThemeUtil.getColorRes(activity,R.color.text_gray_88,R.color.text_gray_cc)));
        }
    }

    /**
     * User-feed topics ignore both the image settings and the network type: their photo shows
     * whenever isHasPhoto is true. Other topics need showTopicImages and a URL that StringUtil
     * accepts. An unknown network type leaves the view untouched.
     */
    private void loadTopicImage(Topic topic, ImageView imageView) {
        if (topic.isUserFeedTopic()) {
            if (topic.isHasPhoto()) {
                imageView.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(topic.getTopicImgUrl(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            if (showTopicImages
                    && StringUtil.isValidUrl(topic.getTopicImgUrl())) {
                // types 0 and 2 depend on the image setting, type 1 always loads
                switch (NetworkType.getNetworkType(activity)) {
                    case 0:
                    case 2:
                        if (loadTopicImages) {
                            imageView.setVisibility(View.VISIBLE);
                            ImageUtils.displayImage(topic.getTopicImgUrl(), imageView);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        ImageUtils.displayImage(topic.getTopicImgUrl(), imageView);
                        imageView.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prefers the numeric timestamp. When it is 0, the method falls back to parsing the
     * lastReplyTime string. If both are missing, the empty string is set, which clears text left
     * on a recycled card.
     */
    private void setTimeStamp(Topic topic, TextView timeView) {

        String time = "";
        if (topic.getTimeStamp() != 0) {
            if (useRelativeTime) {
                time = StringUtil.formatRelativeTime(activity, topic.getTimeStamp());
            } else {
                time = StringUtil.formatTime(activity, topic.getTimeStamp());
            }
        } else if (topic.getLastReplyTime() != null) {
            if (!useRelativeTime) {
                time = StringUtil.formatTime(activity, StringUtil.parseTimestamp(topic.getLastReplyTime()));
            } else {
                time = StringUtil.formatRelativeTime(activity, StringUtil.parseTimestamp(topic.getLastReplyTime()));
            }
        }
        setTopicTextColor(timeView, topic);
        timeView.setText(time);
    }

    /**
     * The page passed to the tracker is position / 20 + 1 in integer arithmetic, so card position
     * 45 reports page 3 and position 19 reports page 1.
     */
    private void openUserInfo(String displayName, String userId, String displayIcon, int auId,
                              Topic topic) {
        TapatalkTracker.getInstance();
        TapatalkTracker.trackCardClick("Forum", topic.getCardPosition(), topic.getCardPosition() / 20 + 1, "UserAvatarName",
                TapatalkTracker.TrackerType.ALL);
        UserInfo userInfo = new UserInfo();
        userInfo.initUserInfo(displayName, userId, displayIcon, auId);
        // A positive auId opens the public profile, except on forum-feed topics. Otherwise the
        // forum-scoped profile opens.
        if (auId > 0 && !topic.isForumFeedTopic()) {
            ProfileLauncher.startPublicProfile(activity, String.valueOf(auId), "data_from_feed_card");
        } else {
            TapatalkForum tapatalkForum = topic.getTapatalkForum();
            // Falls back to the binder's forumStatus, which must then be non-null or this line
            // throws.
            if (tapatalkForum == null) {
                tapatalkForum = forumStatus.tapatalkForum;
            }
            ProfileLauncher.startProfile(activity, userInfo, tapatalkForum, true);
        }
    }

    /**
     * Besides the tag, trending and global_trend types, any topic with a non-empty reply list
     * counts too, unless its feed type is exactly "follows_feed". For example, a
     * "follows_feed_crossed" topic with one reply returns true.
     */
    private static boolean isTagOrTrendingFeed(Topic topic) {
        return "tag".equals(topic.getFeedType()) || "trending".equals(topic.getFeedType())
                || "global_trend"
                .equals(topic.getFeedType()) ||
                (!StringUtil.isEmptyList(topic.getReplyList()) && !"follows_feed"
                        .equals(topic.getFeedType()));
    }

    /**
     * Only the "follows_tt_topic" comparison ignores case. The other two types must match exactly.
     */
    private static boolean isFollowsFeed(String feedType) {
        return "follows_feed".equals(feedType) || "follows_feed_crossed".equals(feedType) || "follows_tt_topic".equalsIgnoreCase(feedType);
    }

    /**
     * Builds the name once and stores it on the topic, so later binds and clicks reuse it without
     * formatting again.
     */
    private static String resolveDisplayUsername(Topic topic) {
        if (StringUtil.isEmpty(topic.getDisplayUsername())) {
            topic.setDisplayUsername(TopicTextFormatter.buildDisplayUsername(topic));
        }
        return topic.getDisplayUsername();
    }

    /**
     * A snapshot: settings changed afterwards take effect only when refreshCard calls this method
     * again. Caching on Topic spans also keeps old colours, because those spans are not rebuilt.
     */
    private void loadSettings() {
        darkTheme = ThemeSettings.isLightTheme(activity);
        showTopicImages = ThemeSettings.isShowTopicImage(activity);
        loadTopicImages = AvatarSettings.isLoadTopicImages(activity);
        highlightNewPosts = PostSettings.isHighlightUnread(activity);
        hideFollowIcons = ThemeSettings.isHideFollowIcon(activity);
        showShortContent = ThemeSettings.isShowShortContent(activity);
        showAvatars = ThemeSettings.isShowAvatar(activity);
        loadAvatars = AvatarSettings.isLoadAvatars(activity);
        useRelativeTime = TimeSettings.isRelativeTime(activity);
    }

    /**
     * The first five icons come from cardStatusLayout, so findCardViews must run first. The unread
     * tag and bottom divider are looked up from the root view.
     */
    static void findStatusIcons(View view, TopicCardHolder holder) {
        holder.redirectIcon = (ImageView) holder.cardStatusLayout.findViewById(R.id.redirect_icon);
        holder.lockIcon = (ImageView) holder.cardStatusLayout.findViewById(R.id.lock_icon);
        holder.waitIcon = (ImageView) holder.cardStatusLayout.findViewById(R.id.wait_icon);
        holder.stickIcon = (ImageView) holder.cardStatusLayout.findViewById(R.id.stick_icon);
        holder.annIcon = (ImageView) holder.cardStatusLayout.findViewById(R.id.ann_icon);
        holder.unreadTag = view.findViewById(R.id.unread_tag);
        holder.bottomDivider = view.findViewById(R.id.bootom_divider);
    }

    /**
     * Every visibility is set in both directions because holders are recycled, and a branch that
     * only showed a view would leave it visible for the next topic.
     */
    private void bindTopicCard(TopicCardHolder viewHolder, Topic topic, ForumStatus forumStatus) {
        viewHolder.topic = topic;
        loadAvatar(viewHolder.forumOrUserIcon, topic.getIconUrl());
        viewHolder.forumOrUserName.setText(resolveDisplayUsername(topic));
        loadTopicImage(topic, viewHolder.photo);
        setTimeStamp(topic, viewHolder.time);

        // Becomes true if any of the six status flags is set. The shared icon layout and its
        // separator point are then shown together.
        boolean isShowIconLayout = false;
        if (topic.isSubscribe()) {
            isShowIconLayout = true;
            viewHolder.subscribeIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subscribeIcon.setVisibility(View.GONE);
        }
        if (topic.isRedirect()) {
            isShowIconLayout = true;
            viewHolder.redirectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redirectIcon.setVisibility(View.GONE);
        }
        if (topic.isClosed()) {
            isShowIconLayout = true;
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lockIcon.setVisibility(View.GONE);
        }
        // The wait icon is the only one driven by a negated flag: it shows for topics that are not
        // approved.
        if (!topic.isApproved()) {
            isShowIconLayout = true;
            viewHolder.waitIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.waitIcon.setVisibility(View.GONE);
        }
        if (topic.isSticked()) {
            isShowIconLayout = true;
            viewHolder.stickIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stickIcon.setVisibility(View.GONE);
        }
        if (topic.isAnn()) {
            isShowIconLayout = true;
            viewHolder.annIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.annIcon.setVisibility(View.GONE);
        }
        if (isShowIconLayout) {
            viewHolder.statusIconLayout.setVisibility(View.VISIBLE);
            viewHolder.point.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusIconLayout.setVisibility(View.GONE);
            viewHolder.point.setVisibility(View.GONE);
        }
        if (topic.isPostSearchCard()) {
            viewHolder.title.setVisibility(View.GONE);
        } else {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(topic.getTitle());
        }
        ShortContentView shortContentView = viewHolder.content;
        // Hides the content when the setting is off or the topic has no short content. A deleted
        // topic gets the strike-through paint flag, and the flag is cleared otherwise so a
        // recycled view does not keep it.
        if (showShortContent
                && !StringUtil.isEmpty(topic.getShortContent())) {
            shortContentView.setVisibility(View.VISIBLE);
            shortContentView.setPaintFlags(topic.isDeleted() ? shortContentView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                    : shortContentView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // A cached span is used as is. This means its colour and emoji parsing come from the
            // first bind of this topic.
            Spanned shortContent = topic.getTextSpanned();
            if (shortContent != null) {
                shortContentView.setText(shortContent);
            } else {
                HtmlImageGetter imageGetter = new HtmlImageGetter(activity);
                // Emoji parsing runs only with a forum status. It rewrites the topic's stored
                // short content, so the raw text is not kept.
                if (null != forumStatus) {
                    String raw = topic.getShortContent();
                    raw = raw.replaceAll("&quot;", "\"");
                    raw = BBcodeUtil.parseAllShortContentEmoji(raw,forumStatus);
                    topic.setShortContent(raw);
                }
                // Worked cases: darkTheme true with no new post and highlighting on gives
                // "a8a8a8", and any other darkTheme case gives "888888". With darkTheme false, a
                // topic with no new post and highlighting on gives "7b7b7b", and everything else
                // gives "cccccc". Deleted topics ignore both flags.
                String color;
                if (topic.isDeleted()) {
                    color = darkTheme ? "ababab" : "8c8d8e";
                } else {
                    if (darkTheme) {
                        color = topic.getNewPost() ? "888888" : highlightNewPosts ? "a8a8a8" : "888888";
                    } else {
                        color = topic.getNewPost() || !highlightNewPosts ? "cccccc" : "7b7b7b";
                    }
                }
                shortContent = fromHtmlColored(topic.getShortContent(), imageGetter, color);
                topic.setTextSpanned(shortContent);
                // Adds 11 pixels of extra spacing to the line height and keeps the multiplier at
                // 1.
                shortContentView.setLineSpacing(11, 1f);
                shortContentView.setText(shortContent);
            }
        } else {
            shortContentView.setVisibility(View.GONE);
        }

        View unReadTag = viewHolder.unreadTag;
        // Post-search cards never show the unread tag, even when the post is new.
        if (topic.getNewPost() && !topic.isPostSearchCard()) {
            unReadTag.setVisibility(View.VISIBLE);
        } else {
            unReadTag.setVisibility(View.GONE);
        }
        ImageView moreActionIcon = viewHolder.moreActionIcon;
        if (!topic.isProfileCard() && !topic.isPostSearchCard()) {
            moreActionIcon.setVisibility(View.VISIBLE);
        } else {
            moreActionIcon.setVisibility(View.GONE);
        }
        NewTitleTextView topicTitle = viewHolder.title;
        topicTitle.setTitleStyle(topic.isDeleted(), topic.getNewPost());
        // Reads the display reply number, which getCardView formats before calling here. A holder
        // bound through refreshCard shows whatever display number the topic already carries.
        bindReplyCount(viewHolder, topic);
        // View counts are hidden on home cards and on "follows_tt_topic" feeds, as well as when
        // the count is 0 or negative.
        if (topic.getViewCount() > 0 && !topic.isHomeCard()
                && !"follows_tt_topic".equals(topic.getFeedType())) {
            viewHolder.viewPoint.setVisibility(View.VISIBLE);
            viewHolder.viewNumber.setVisibility(View.VISIBLE);
            viewHolder.viewNumber.setText(topic.getDisplayViewNumber());
            setTopicTextColor(viewHolder.viewNumber, topic);
        } else {
            viewHolder.viewPoint.setVisibility(View.GONE);
            viewHolder.viewNumber.setVisibility(View.GONE);
        }
        bindSubforumName(viewHolder, topic);
        // Dereferences the forumStatus parameter, so this method needs a non-null status, unlike
        // the short-content branch above. The mark-read icon shows only for logged-in users on new
        // posts in the home subscribe or unread tab.
        boolean hasRead = forumStatus.isLogin() && topic.getNewPost()
                && (topic.isHomeSubscribeTab() || topic.isHomeUnreadTab());

        if (!hasRead) {
            viewHolder.markReadIcon.setVisibility(View.GONE);
        } else {
            viewHolder.markReadIcon.setVisibility(View.VISIBLE);
        }
        // Runs after bindSubforumName, which leaves subforum cards untouched. The topic prefix
        // therefore fills the subforum slot on these cards. When a subforum card has no prefix,
        // both views are hidden.
        if (topic.isSubForumCard()) {
            if (!StringUtil.isEmpty(topic.getPrefix())) {
                viewHolder.subforumPoint.setVisibility(View.VISIBLE);
                viewHolder.subforumName.setVisibility(View.VISIBLE);
                viewHolder.subforumName.setText(topic.getPrefix());
            } else {
                viewHolder.subforumPoint.setVisibility(View.GONE);
                viewHolder.subforumName.setVisibility(View.GONE);
            }
        }
        // Colours the subforum text even when it was hidden above, so the colour is already right
        // if a later bind shows it.
        TextView subforumName = viewHolder.subforumName;
        setTopicTextColor(subforumName, topic);
    }

    private static boolean isLikeFeed(String feedType) {
        return "like_post".equals(feedType) || "like_blog".equals(feedType) || "thank_post".equals
                (feedType);
    }

    /**
     * Returns null for a null topic, a null list or an empty list, and callers check for that
     * instead of indexing the list themselves.
     */
    private static TopicReplyInfoBean getFirstReply(Topic topic) {
        return topic != null && !StringUtil.isEmptyList(topic.getReplyList()) ?
                topic.getReplyList().get(0) : null;
    }

    /**
     * Reply views are searched inside replyLayout. If that layout is missing, the lookups throw.
     */
    static void findFeedViews(View view, TopicCardHolder holder) {
        holder.feedTypePoint = (ImageView) view.findViewById(R.id.feedcard_typepoint);
        holder.feedTypeIcon = (ImageView) view.findViewById(R.id.feedcard_typeicon);
        holder.replyLayout = (RelativeLayout) view.findViewById(R.id.reply_layout);
        holder.replyAuthorIcon = (RoundedImageView) holder.replyLayout.findViewById(R.id.reply_author_icon);
        holder.replyAuthorName = (TextView) holder.replyLayout.findViewById(R.id.reply_author_name);
        holder.replyAuthorPoint = (ImageView) holder.replyLayout.findViewById(R.id.reply_author_point);
        holder.replyAuthorFollow = (ImageView) holder.replyLayout.findViewById(R.id.reply_author_follow);
        holder.replyContent = (TextView) holder.replyLayout.findViewById(R.id.reply_content);
    }

    /**
     * Resets the separator point, tag name and tag icon first. Follows and like feeds keep them
     * hidden, and every other feed shows the point and a following, interest or trending icon
     * chosen by feed type.
     */
    private void bindForumHeader(TopicCardHolder viewHolder, Topic topic) {
        viewHolder.topic = topic;
        viewHolder.point.setVisibility(View.GONE);
        viewHolder.cardTagName.setVisibility(View.GONE);
        viewHolder.cardTagIcon.setVisibility(View.GONE);
        String feedType = topic.getFeedType();
        if (isFollowsFeed(topic.getFeedType()) || isLikeFeed(topic.getFeedType())) {
        } else {
            viewHolder.point.setVisibility(View.VISIBLE);
            viewHolder.cardTagIcon.setVisibility(View.VISIBLE);
            if ("subscribe_forum".equals(feedType) || "subscribe_topic".equals(feedType) ||
                    "forum_new_discussion".equals(feedType) || "forum_new_reply".equals(feedType)) {
                viewHolder.cardTagIcon.setImageResource(ThemeUtil.getDrawableRes(activity, R.drawable.cardview_followingicon, R.drawable.cardview_followingicon_dark));
            } else if ("tag".equals(feedType)) {
                viewHolder.cardTagIcon.setImageResource(ThemeUtil.getDrawableRes(activity, R.drawable.cardview_interesticon, R.drawable.cardview_interesticon_dark));
            } else {
                viewHolder.cardTagIcon.setImageResource(ThemeUtil.getDrawableRes(activity, R.drawable.cardview_trendingicon, R.drawable.cardview_trendingicon_dark));
            }
        }

        loadTopicImage(topic, viewHolder.photo);
        // The title span is built once per topic. Building it decodes &quot;, parses emoji for
        // feeds and overwrites the topic's title with the parsed text. The colour is "221814" when
        // darkTheme is true and "FFFFFF" otherwise.
        Spanned spanned = topic.getTitleSpanned();
        if (spanned == null) {
            HtmlImageGetter imageGetter = new HtmlImageGetter(activity);
            String title = topic.getTitle();
            title = title.replaceAll("&quot;", "\"");
            title = BBcodeUtil.parseEmojiForFeed(title,topic);
            topic.setTitle(title);
            spanned = darkTheme ? fromHtmlColored(topic.getTitle(), imageGetter, "221814") :
                    fromHtmlColored(topic.getTitle(), imageGetter, "FFFFFF");
            topic.setTitleSpanned(spanned);
        }

        viewHolder.title.setText(spanned);
        setTimeStamp(topic, viewHolder.time);
        // Forum-feed topics obey the short-content setting. Other feed cards show content whenever
        // it is non-empty, and they are capped at three lines.
        if (topic.isForumFeedTopic() && !showShortContent) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            if (StringUtil.isEmpty(topic.getShortContent())) {
                viewHolder.content.setVisibility(View.GONE);
            } else {
                viewHolder.content.setVisibility(View.VISIBLE);
                // Reuses the topic's text span. If bindTopicCard already built one, its colouring
                // stays in place of the "888888"/"cccccc" pair used here.
                spanned = topic.getTextSpanned();
                if (spanned == null) {
                    HtmlImageGetter imageGetter = new HtmlImageGetter(activity);
                    String shortContent = topic.getShortContent();
                    shortContent = shortContent.replaceAll("&quot;", "\"");
                    shortContent = BBcodeUtil.parseEmojiForFeed(shortContent,topic);
                    topic.setShortContent(shortContent);
                    spanned = darkTheme ? fromHtmlColored(topic.getShortContent(), imageGetter, "888888") :
                            fromHtmlColored(topic.getShortContent(), imageGetter, "cccccc");
                    topic.setTextSpanned(spanned);
                }
                viewHolder.content.setMaxLines(3);
                viewHolder.content.setLineSpacing(11, 1f);
                viewHolder.content.setText(spanned);
            }
        }
        bindReplyCount(viewHolder, topic);
        bindSubforumName(viewHolder, topic);

        // Like and thank feeds show the liking user's avatar instead of the topic icon. This
        // branch goes through loadAvatar, so the avatar and network settings apply, while the two
        // branches below load images directly.
        if (topic.isForumFeedTopic()) {
            if ("like_post".equals(topic.getFeedType()) || "thank_post".equals(topic.getFeedType())) {
                loadAvatar(viewHolder.forumOrUserIcon, topic.getFollowUserAvatar());
            } else {
                loadAvatar(viewHolder.forumOrUserIcon, topic.getIconUrl());
            }
            TextView forumOrUserName = viewHolder.forumOrUserName;
            ThemeUtil.setUserNameColor(activity, forumOrUserName);
            forumOrUserName.setText(resolveDisplayUsername(topic));
        } else if (topic.isSearchTagCard() || isTagOrTrendingFeed(topic)) {
            viewHolder.forumOrUserIcon.setCornerRadius(R.dimen.cardview_forumicon_radius);
            ImageUtils.displayImageWithFallback(activity, topic.getForumLogoUrl(), viewHolder.forumOrUserIcon,
                    darkTheme ? R.drawable.forum_defaulticon
                            : R.drawable.forum_defaulticon_dark);
            if (darkTheme) {
                viewHolder.forumOrUserName.setTextColor(activity.getResources().getColor(R.color
                        .text_gray_6e));
            } else {
                viewHolder.forumOrUserName.setTextColor(activity.getResources().getColor(R
                        .color.text_gray_cc));
            }
            viewHolder.forumOrUserName.setText(topic.getTapatalkForumName());
        } else {
            viewHolder.forumOrUserIcon.setCornerRadius(R.dimen.cardview_usericon_radius);

            String iconUrl;
            // A Tapatalk avatar wins only when the account id is positive and the avatar URL is
            // non-empty. Otherwise like and thank feeds use the liking user's avatar, and others
            // use the topic icon.
            if (topic.getTtAuid() > 0 && !StringUtil.isEmpty(topic.getTtUserAvatar())) {
                iconUrl = topic.getTtUserAvatar();
            } else {
                iconUrl = "like_post".equals(topic.getFeedType()) || "thank_post".equals(topic.getFeedType()) ? topic.getFollowUserAvatar() : topic.getIconUrl();
            }

            ImageUtils.displayImageWithFallback(activity, iconUrl, viewHolder.forumOrUserIcon,
                    darkTheme ? R.drawable.default_avatar
                            : R.drawable.default_avatar_dark);
            TextView forumOrUserName = viewHolder.forumOrUserName;
            ThemeUtil.setUserNameColor(activity, forumOrUserName);
            forumOrUserName.setText(resolveDisplayUsername(topic));
        }
    }

    /**
     * Feed topics open the feed action dialog only when they carry a TapatalkForum, and the tap
     * does nothing otherwise. Other topics open the forum action dialog, tracked under the
     * home-tab label when the topic belongs to the unread or subscribe tab.
     */
    final void showMoreMenu(final Topic topic) {
        if (topic.isFeedTopic()) {
            // The topic was already dereferenced on the line above, so a null topic has thrown
            // before this check.
            if (topic != null && topic.getTapatalkForum() != null) {
                new FeedDialogLauncher(activity).showTopicActions(topic, actionCallback,
                        topic.isForumFeedTopic());
            }
        } else {
            ForumListDialog dialog = new ForumListDialog(activity, forumStatus);
            String tracker =!topic.isHomeUnreadTab() && !topic.isHomeSubscribeTab() ? TrackerLabels.TOPIC_CARD :TrackerLabels.HOME_TAB_TOPIC_CARD;
            dialog.createTopicActionDialog(actionCallback, topic, tracker, topic.isSubForumCard()).show();
        }
    }

    /**
     * Hidden for zero counts, search-tag cards and "follows_tt_topic" feeds. The displayed text is
     * the preformatted display reply number, not the raw count.
     */
    private void bindReplyCount(TopicCardHolder viewHolder, Topic topic) {
        if (topic.getReplyCount() > 0
                && !topic.isSearchTagCard()
                && !"follows_tt_topic".equals(topic.getFeedType())) {
            viewHolder.replyPoint.setVisibility(View.VISIBLE);
            viewHolder.replyNumber.setVisibility(View.VISIBLE);
            viewHolder.replyNumber.setText(topic.getDisplayReplyNumber());
            setTopicTextColor(viewHolder.replyNumber, topic);
        } else {
            viewHolder.replyPoint.setVisibility(View.GONE);
            viewHolder.replyNumber.setVisibility(View.GONE);
        }
    }

    /**
     * User-feed topics show the forum name, or the tag text on "tag" feeds. The slot is hidden for
     * trending, global_trend and "follows_tt_topic" feeds, or when the forum name is empty.
     */
    private void bindSubforumName(TopicCardHolder viewHolder, Topic topic) {
        if (topic.isUserFeedTopic()) {
            if (StringUtil.isEmpty(topic.getTapatalkForumName())
                    || "trending".equals(topic.getFeedType())
                    || "global_trend".equals(topic.getFeedType())
                    || "follows_tt_topic".equals(topic.getFeedType())) {
                viewHolder.subforumName.setVisibility(View.GONE);
                viewHolder.subforumPoint.setVisibility(View.GONE);
            } else {
                viewHolder.subforumName.setVisibility(View.VISIBLE);
                viewHolder.subforumPoint.setVisibility(View.VISIBLE);
                if ("tag".equals(topic.getFeedType())) {
                    viewHolder.subforumName.setText(topic.getTagDisplay());
                } else {
                    viewHolder.subforumName.setText(topic.getTapatalkForumName());
                }
                setTopicTextColor(viewHolder.subforumName, topic);
            }
        } else {
            // Subforum and post-search cards are left as they are here. bindTopicCard fills the
            // prefix for subforum cards after this call.
            if (topic.isSubForumCard() || topic.isPostSearchCard()) {
            } else {
                if (StringUtil.isEmpty(topic.getSubforumName())) {
                    viewHolder.subforumPoint.setVisibility(View.GONE);
                    viewHolder.subforumName.setVisibility(View.GONE);
                } else {
                    viewHolder.subforumPoint.setVisibility(View.VISIBLE);
                    viewHolder.subforumName.setVisibility(View.VISIBLE);
                    viewHolder.subforumName.setText(topic.getSubforumName());
                    setTopicTextColor(viewHolder.subforumName, topic);
                }
            }
        }
    }

    /**
     * An index outside the list, or an entry that is not a Topic, gives null, which the overload
     * below ignores.
     */
    final void onClick(View view, int position) {
        Topic topic = (position >= 0
                && position < getTopicList().size() && getTopicList().get(position) instanceof Topic)
                ? (Topic) getTopicList().get(position) : null;
        onClick(view, topic);
    }

    /** A click on a view of the card that shows topic (null: ignored). */
    final void onClick(View view, Topic topic) {
        if (topic == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.moreaction_icon:
            case R.id.recommendtag_moreaction_icon:
                showMoreMenu(topic);
                break;
            case R.id.markread_icon:
                // Builds a new MarkReadAction for each tap and triggers it at once with the fixed
                // argument it is given.
                new MarkReadAction(activity, forumStatus, topic, actionCallback).onClick(3);
                break;
            case R.id.forum_or_user_icon:
            case R.id.forum_or_user_name:
            case R.id.forum_or_user_info_layout:
                // Forum-feed topics always go to the user profile branch, even when they are tag
                // or trending feeds. Search-tag cards open the forum without the click tracking.
                if ((topic.isSearchTagCard() || isTagOrTrendingFeed(topic)) && !topic.isForumFeedTopic()) {
                    if (!topic.isSearchTagCard()) {
                        TapatalkTracker.getInstance();
                        TapatalkTracker.trackCardClick("Forum", topic.getCardPosition(), topic.getCardPosition() / 20 + 1, "ForumLogoName",
                                TapatalkTracker.TrackerType.ALL);
                    }
                    TapatalkForum tapatalkForum = topic.getTapatalkForum();
                    String forumId = topic.getTapatalkForumId();
                    // A forum object already on the topic opens directly. Otherwise the forum is
                    // fetched by id and the first result opens when it arrives. If neither is
                    // present, the tap does nothing.
                    if (tapatalkForum != null) {
                        tapatalkForum.openTapatalkForum(activity);
                    } else if (!StringUtil.isEmpty(forumId)) {
                        new ForumIdResolver(activity).fetchForum(forumId, new ForumListCallback() {
                            @Override
                            public void onForumsLoaded(ArrayList<TapatalkForum> tapatalkForums) {
                                if (tapatalkForums.size() > 0) {
                                    tapatalkForums.get(0).openTapatalkForum(activity);
                                }
                            }
                        });
                    }
                } else {
                    // On like and thank feeds the header shows the liking user, so the profile
                    // opens for the follow user id and avatar instead of the author.
                    if ("like_post".equals(topic.getFeedType()) || "thank_post".equals(topic.getFeedType())) {
                        openUserInfo(resolveDisplayUsername(topic), topic.getFollowUserId(), topic.getFollowUserAvatar(), topic.getTtAuid(), topic);
                    } else {
                        openUserInfo(resolveDisplayUsername(topic), topic.getAuthorId(), topic.getIconUrl(), topic.getTtAuid(), topic);
                    }
                    // Home cards also record an event whose label depends on whether the topic is
                    // a forum-feed topic.
                    if (topic.isHomeCard()) {
                        String label = topic.isForumFeedTopic() ? "Forum Home View: AvatarUsername" : "Sub-Forum View : AvatarUsername";
                        TapatalkTracker.getInstance();
                        TapatalkTracker.trackEvent(label, TapatalkTracker.TrackerType.ALL);
                    }
                }
                break;
            // Opens the profile of the first reply's author. Taps do nothing when the topic has no
            // replies.
            case R.id.reply_author_icon:
            case R.id.reply_author_name:
                TopicReplyInfoBean reply = getFirstReply(topic);
                if (null != reply) {
                    openUserInfo(reply.getUserName(), reply.getUserId(),
                            reply.getUserIconUrl(), reply.getAuId(), topic);
                }
                break;
            case R.id.reply_layout:
                TopicReplyInfoBean topicReply = getFirstReply(topic);
                if (null != topicReply) {
                    // Writes the reply's post id onto the topic itself, so later opens of this
                    // topic carry that post id. The last argument is true only when that id is
                    // non-empty.
                    topic.setPostId(topicReply.getPostId());
                    ReplyLauncher.openTopic(activity, topic, "account",!StringUtil.isEmpty(topic.getPostId()));
                }
                break;
        }
    }

    /**
     * Reuses the holder only when the recycled view's tag is a TopicCardHolder. Otherwise a new
     * card is inflated, and its bottom divider is hidden only then.
     */
    public final View getCardView(View convertView, ViewGroup viewGroup, final Topic topic,
                                  ForumStatus forumStatus) {
        TopicCardHolder holder;
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof TopicCardHolder)) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.discussioncard_layout, viewGroup, false);
            holder = new TopicCardHolder(convertView);
            holder.bottomDivider.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (TopicCardHolder) convertView.getTag();
        }
        // Formats both counts before binding, because bindTopicCard and bindReplyCount display
        // these formatted strings, not the raw numbers.
        topic.setDisplayViewNumber(TopicTextFormatter.formatViewCount(topic.getViewCount()));
        topic.setDisplayReplyNumber(TopicTextFormatter.formatReplyCount(topic.getReplyCount()));
        bindTopicCard(holder, topic, forumStatus);
        // A new listener is set on every bind so that it captures this call's topic. A recycled
        // view would otherwise open the menu for the topic it showed before.
        holder.moreActionIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMoreMenu(topic);
                    }
                });
        return convertView;
    }

    /**
     * Builds on bindForumHeader, then sets the recommend-tag header, the feed-type icon, the
     * first-reply block and the card margin. The holder must have been filled by findCardViews,
     * findStatusIcons and findFeedViews.
     */
    public final void bindFeedCard(TopicCardHolder viewHolder, Topic topic) {
        bindForumHeader(viewHolder, topic);
        // Only recommended tag feeds show the recommend header, and they drop the more-action icon
        // in exchange. Search-tag cards skip this step and keep whatever these two views had.
        if (!topic.isSearchTagCard()) {
            if ("tag".equals(topic.getFeedType()) && topic.isRecommendTag()) {
                viewHolder.recommendTagHeadLayout.setVisibility(View.VISIBLE);
                viewHolder.moreActionIcon.setVisibility(View.GONE);
            } else {
                viewHolder.recommendTagHeadLayout.setVisibility(View.GONE);
                viewHolder.moreActionIcon.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.feedTypePoint.setVisibility(View.VISIBLE);
        viewHolder.feedTypeIcon.setVisibility(View.VISIBLE);
        // The icon shows for like and thank feeds, and for followable users who are not the
        // current account. It is hidden for follows feeds, tag and trending feeds, and when
        // hideFollowIcons is set.
        if (isLikeFeed(topic.getFeedType())) {
            if ("thank_post".equals(topic.getFeedType())) {
                viewHolder.feedTypeIcon.setImageResource(R.drawable.feedcard_thank);
            } else {
                viewHolder.feedTypeIcon.setImageResource(R.drawable.feedcard_like);
            }
        } else if ("follows_feed".equalsIgnoreCase(topic.getFeedType()) || "follows_tt_topic".equalsIgnoreCase(topic.getFeedType())) {
            viewHolder.feedTypePoint.setVisibility(View.GONE);
            viewHolder.feedTypeIcon.setVisibility(View.GONE);
        } else if (isTagOrTrendingFeed(topic)) {
            viewHolder.feedTypePoint.setVisibility(View.GONE);
            viewHolder.feedTypeIcon.setVisibility(View.GONE);
        } else {
            if (hideFollowIcons) {
                viewHolder.feedTypePoint.setVisibility(View.GONE);
                viewHolder.feedTypeIcon.setVisibility(View.GONE);
            } else if (AccountManager.getInstance().getUserId() == topic.getTtAuid() || !topic.isUserCanFollow()) {
                viewHolder.feedTypePoint.setVisibility(View.GONE);
                viewHolder.feedTypeIcon.setVisibility(View.GONE);
            } else {
                if (topic.isUserFollowed() || isFollowsFeed(topic.getFeedType())) {
                    if (isFollowsFeed(topic.getFeedType())) {
                        viewHolder.feedTypeIcon.setImageResource(R.drawable.feedcard_post);
                    } else {
                        viewHolder.feedTypeIcon.setImageResource(R.drawable.feedcard_followtag);
                    }
                }
            }
        }
        // Only the first reply is shown. Forum-feed topics label it with the forum's display name
        // and icon, and other topics use the user's.
        if (StringUtil.isEmptyList(topic.getReplyList())) {
            viewHolder.replyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            TopicReplyInfoBean replyInfoBean = topic.getReplyList().get(0);
            String displayname;
            String iconUrl;
            if (topic.isForumFeedTopic()) {
                displayname = replyInfoBean.getForumDisplayName();
                iconUrl = replyInfoBean.getForumDisplayIcon();
            } else {
                displayname = replyInfoBean.getDisplayName();
                iconUrl = replyInfoBean.getDispalyIcon();
            }
            viewHolder.replyAuthorName.setText(displayname);
            ImageUtils.displayImageWithFallback(activity, iconUrl, viewHolder.replyAuthorIcon,
                    darkTheme ? R.drawable.default_avatar
                            : R.drawable.default_avatar_dark);
            viewHolder.replyContent.setText(replyInfoBean.getShortContent());
            viewHolder.replyAuthorPoint.setVisibility(View.VISIBLE);
            viewHolder.replyAuthorFollow.setVisibility(View.VISIBLE);
            // The follow marker is always shown on follows feeds and uses the post icon. Elsewhere
            // it shows only for a reply author the current account can follow, already follows and
            // is not, and only while hideFollowIcons is off.
            if ("follows_feed".equals(topic.getFeedType()) || "follows_tt_topic".equalsIgnoreCase(topic.getFeedType())) {
                viewHolder.replyAuthorFollow.setImageResource(R.drawable.feedcard_post);
            } else {
                AccountManager accountManager = AccountManager.getInstance();
                if (!replyInfoBean.isUserCanFollow() || accountManager.getUserId() == replyInfoBean.getAuId()) {
                    viewHolder.replyAuthorPoint.setVisibility(View.GONE);
                    viewHolder.replyAuthorFollow.setVisibility(View.GONE);
                } else {
                    if (hideFollowIcons || !replyInfoBean.isUserFollowed()) {
                        viewHolder.replyAuthorPoint.setVisibility(View.GONE);
                        viewHolder.replyAuthorFollow.setVisibility(View.GONE);
                    } else {
                        viewHolder.replyAuthorFollow.setImageResource(R.drawable.feedcard_followtag);
                    }
                }
            }

        }
        StringUtil.setCardMargin(activity, viewHolder.cardView, CardPositionStatus.no_margin);
    }

    /**
     * Re-reads the settings before binding, so changed preferences reach the cards. It does not
     * reformat the display counts, which keep the text from the last getCardView.
     */
    public final void refreshCard(TopicCardHolder holder, Topic topic, ForumStatus forumStatus) {
        TapatalkApp.getInstance().getApplicationContext();
        StringUtil.reload();
        loadSettings();
        bindTopicCard(holder, topic, forumStatus);
    }

    /**
     * Runs the feed binding and then overrides its result: the divider is shown and the feed-type
     * indicator is hidden. bindFeedCard sets both of these, so these lines must come after it.
     */
    public final void bindSimpleCard(TopicCardHolder holder, Topic topic) {
        bindForumHeader(holder, topic);
        bindFeedCard(holder, topic);
        holder.bottomDivider.setVisibility(View.VISIBLE);
        holder.feedTypePoint.setVisibility(View.GONE);
        holder.feedTypeIcon.setVisibility(View.GONE);
        StringUtil.setCardMargin(activity, holder.itemView, CardPositionStatus.no_margin);
    }
}
