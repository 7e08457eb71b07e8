/*
 * Shows one private message of a forum and handles the actions on it. Input comes from the host
 * activity's intent or from a map given to the constructor, and saved state overrides both.
 * onActivityCreated then either fetches the forum config first or calls initViews. initViews binds
 * the views, finds a box id for the message (its own, a cached entry or a tab loader) and calls
 * fetchMessage, which passes a PmResponseHandler to forumPmAction. showMessage fills the views
 * from privateMessage. The package-level fields are shared with this package's small listener and
 * callback classes, which read and change them.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumSignInAction;
import com.syledor.tapatalkpro.action.follow.FollowCheckAction;
import com.syledor.tapatalkpro.action.forumpm.PmActionHandler;
import com.syledor.tapatalkpro.action.forumpm.PmTabLoader;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.activity.forum.ObservableScrollView;
import com.syledor.tapatalkpro.activity.forum.ScrollViewListener;
import com.syledor.tapatalkpro.adapter.content.PostContentBuilder;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.PmBoxId;
import com.syledor.tapatalkpro.cache.PmBoxIdDao;
import com.syledor.tapatalkpro.cache.PushNotification;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.ics.slidingMenu.login.LoginHelper;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.settings.TimeFormatSettings;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.BBcodeUtil;
import com.syledor.tapatalkpro.util.SignatureHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.TrackEvents;
import com.syledor.tapatalkpro.view.TimeStampView;
import com.syledor.tools.AvatarLoader;
import com.syledor.tools.LoaderCallback;
import com.syledor.tools.analytics.Analytics;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.imagedownload.ImageDisplayListener;
import com.syledor.tools.imagedownload.ImageDownloadItem;
import com.syledor.tools.roundedimageview.RoundedImageView;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PrivateMessageFragment extends BaseFragment implements View.OnClickListener,
        ForumPageActivity, ScrollViewListener, LoaderCallback
{

    TextView titleView; // 主题标题

    View progressView;

    View adminLogo;

    View moderatorLogo;

    /**
     * Every LoaderCallback result is ignored here.
     */
    @Override
    public final void handleResult(int requestCode, Object result) {

    }


    RoundedImageView avatarView;

    TextView authorNameView;

    TimeStampView timeStampView;

    LinearLayout contentContainer; // 帖子内容

    LinearLayout quickReplyLayout; // 快速回复布局

    ImageView sendImageIcon; // 上传图片图标

    ImageView replyIcon;

    EditText quickReplyEdit;

    ProgressBar loadingBar;

    ImageView followIcon;

    ImageView tapatalkIcon;

    ImageView quoteIcon;

    ImageView vipIcon;

    LinearLayout viewMsgLayout;

    TextView viewMsgBoxText;

    /**
     * Created lazily by showProgress and reused afterwards; it is shown and cancelled only through
     * posted runnables.
     */
    ProgressDialog progressDialog;

    ObservableScrollView scrollView;

    /**
     * Set in onActivityCreated. It is null before that, and initViews does nothing while it is
     * null.
     */
    public BaseActivity activity;

    /**
     * Inflated in onCreateView; initViews looks up all the child views in it.
     */
    private View rootView;

    RelativeLayout contentLayout;

    /**
     * Null until FollowCheckCallback stores a successful result. FollowClickListener ignores taps
     * until then, while compose calls pass it on as it is.
     */
    ProfilesCheckFollowBean followBean;
    /**
     * Set from the intent, the constructor map, saved state, a login event or reloadForum.
     * initViews and showMessage read it without a null check, so it must be set before they run.
     */
    ForumStatus forumStatus;
    /**
     * Not null after onActivityCreated: a blank message carrying pmId is created when no source
     * provided one.
     */
    PrivateMessage privateMessage;
    ActionBar actionBar = null;
    /**
     * Created in initViews. Fetch, reply, delete, report and compose calls all go through it, so
     * they need initViews to have run.
     */
    PmActionHandler forumPmAction;
    /**
     * When true, onPrepareOptionsMenu leaves the menu with no items of its own.
     */
    public boolean menuHidden;
    private InputMethodManager inputMethodManager;
    /**
     * Stays true with the no-argument constructor. The map constructor sets it to false, so
     * onActivityCreated skips the intent extras.
     */
    private boolean fromIntent = true;
    /**
     * Stops menu item 11 from opening a second composer; onResume clears it.
     */
    private boolean composerOpened = false;
    /**
     * Intent flag that, when a forum is known, makes onActivityCreated fetch the forum config
     * before loading.
     */
    private boolean needGetConfig = false;
    /**
     * Taken from the intent; initViews falls back to forumStatus.tapatalkForum when it is null.
     */
    private TapatalkForum forum = null;
    /**
     * Taken from the intent. When set, it clears the message notification and the stored push
     * entry and triggers a config fetch.
     */
    private boolean isFromPush = false;
    /**
     * "mypm" makes the box-id choice pick the sent box. The intent may give null, which is
     * harmless because the literal is the receiver of equals.
     */
    String notificationType = "";

    /**
     * Used only to give an id to the blank message created when none was passed.
     */
    private String pmId;
    private String spKey;
    /**
     * Position of this message in the message list, used by mark-unread to redraw that row.
     */
    private int index;
    /**
     * Deleted from the cache when the fragment is opened from a push.
     */
    private PushNotification pushNotification;

    /**
     * Binds the views and starts loading the message. It runs again after a login event or
     * reloadForum, building a new forumPmAction each time.
     */
    void initViews() {
        if (activity != null) {
            forumPmAction = new PmActionHandler(activity, forumStatus);
            if (activity instanceof PMContentActivity) {
                PMContentActivity contentActivity = (PMContentActivity) activity;
                ForumStatus status = this.forumStatus;
                // Display options for the content activity's image loads: memory and disk caching,
                // subsampled decoding, ARGB_8888 pixels, EXIF orientation applied, and the view
                // reset before each load.
                contentActivity.imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                        .displayer(new ImageDisplayListener()).bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true).resetViewBeforeLoading(true).build();
                if (status != null) {
                    contentActivity.forumStatus = status;
                    contentActivity.forumData = TapatalkApp.getInstance().getForumData(status.getId().intValue());
                }
            }
            View root = this.rootView;
            titleView = (TextView) root.findViewById(R.id.topic_title);
            progressView = root.findViewById(R.id.progress);
            avatarView = (RoundedImageView) root.findViewById(R.id.icon_lay);
            authorNameView = (TextView) root.findViewById(R.id.post_author_name);
            timeStampView = (TimeStampView) root.findViewById(R.id.post_reply_time);
            contentContainer = (LinearLayout) root.findViewById(R.id.post_content);
            quickReplyLayout = (LinearLayout) root.findViewById(R.id.quick_lay);
            sendImageIcon = (ImageView) root.findViewById(R.id.sendimage_icon);
            replyIcon = (ImageView) root.findViewById(R.id.reply);
            quickReplyEdit = (EditText) root.findViewById(R.id.quickqeply);
            loadingBar = (ProgressBar) root.findViewById(R.id.loading);
            followIcon = (ImageView) root.findViewById(R.id.follow_icon);
            tapatalkIcon = (ImageView) root.findViewById(R.id.tapatalk_icon);
            quoteIcon = (ImageView) root.findViewById(R.id.quote_icon);
            vipIcon = (ImageView) root.findViewById(R.id.vip_icon);
            viewMsgLayout = (LinearLayout) root.findViewById(R.id.view_msg_layout);
            viewMsgBoxText = (TextView) root.findViewById(R.id.view_msg_box_text);
            // Quick reply stays hidden for forums that do not allow sending; showMessage shows it
            // again only when sending is allowed.
            if (!forumStatus.isCanSendPm()) {
                this.quickReplyLayout.setVisibility(View.GONE);
            }
            moderatorLogo = root.findViewById(R.id.moderator_logo);
            adminLogo = root.findViewById(R.id.admin_logo);
            titleView.setVisibility(View.VISIBLE);
            if (ThemeSettings.isLightTheme(activity)) {
                titleView.setTextColor(activity.getResources().getColor(R.color.content_text_unread));
            } else {
                titleView.setTextColor(activity.getResources().getColor(R.color.all_white));
            }

            // When both the user name and the password are null, no account is stored, so nothing
            // is fetched and the activity's dialog 3 is shown instead.
            if (forumStatus.tapatalkForum.getPassword() == null && forumStatus.tapatalkForum.getUserName() == null) {
                activity.showDialog(3);
            } else {
                if (forum == null)
                    forum = forumStatus.tapatalkForum;
                if (forum != null) {
                    // The box lookup runs only when the message does not already carry a box id.
                    if (StringUtil.isEmpty(privateMessage.getBoxId())) {
                        // unique() gives the single cached row for this forum, or null when there
                        // is none.
                        PmBoxId boxEntry = FollowCache.getPmBoxIdDao().queryBuilder()
                                .where(PmBoxIdDao.Properties.ForumId.eq(forum.getId())).unique();
                        if (boxEntry != null) {
                            // The same choice as BoxIdResultCallback: the inbox id for inbox
                            // messages unless the type is "mypm", and the sent-box id otherwise.
                            if (!"mypm".equals(notificationType) && privateMessage.isInbox()) {
                                privateMessage.setBoxId(boxEntry.getInboxId());
                            } else {
                                privateMessage.setBoxId(boxEntry.getSentBoxId());
                            }
                        }

                        // Still empty means neither the message nor the cache knew the box. In
                        // that case the tabs are loaded, and BoxIdResultCallback fetches once the
                        // ids arrive.
                        if (StringUtil.isEmpty(privateMessage.getBoxId())) {
                            PmTabLoader pmTabLoader = new PmTabLoader(forumStatus, activity);
                            pmTabLoader.setPagerListener(new BoxIdResultCallback(PrivateMessageFragment.this));
                            pmTabLoader.loadTabs();
                        } else {
                            fetchMessage();
                        }
                    } else
                        fetchMessage();
                }
            }

            quickReplyLayout.setBackgroundResource(ThemeUtil.pickDrawable(activity, R.drawable.thread_bottom_background, R.drawable.thread_bottom_background_dark));
            sendImageIcon.setBackgroundResource(ThemeUtil.pickDrawable(activity, R.drawable.menu_expand, R.drawable.menu_expand_dark));
            replyIcon.setBackgroundResource(ThemeUtil.pickDrawable(activity, R.drawable.menu_send, R.drawable.menu_send_dark));
            Analytics.trackEvent(forumStatus.tapatalkForum, TrackEvents.PM_VIEW);
        }
    }

    /**
     * Requests the message by id and box id. It needs forumPmAction from initViews, and the box id
     * should be chosen first, which is why BoxIdResultCallback calls it only after setting one.
     */
    final void fetchMessage() {
        forumPmAction.getMessage(privateMessage.getMsgId(), privateMessage.getBoxId(), new PmResponseHandler(this, 1));
    }

    /**
     * Fills the views from the loaded privateMessage (avatar, body, author, time, subject and
     * badges) and wires the listeners that depend on the sender. It also starts a follow check,
     * whose callback may show followIcon later.
     */
    void showMessage() {
        int defaultAvatar = R.drawable.default_avatar;
        // Inbox messages show the sender's icon and other messages the current user's avatar; on
        // dark themes the dark default avatar is used.
        if (privateMessage.isInbox()) {
            AvatarLoader.loadAvatar(activity, privateMessage.getIconUrl(), avatarView,
                    !ThemeSettings.isLightTheme(activity) ? R.drawable.default_avatar_dark : defaultAvatar);
        } else {
            AvatarLoader.loadAvatar(activity, forumStatus.getAvatarUrl(), avatarView,
                    !ThemeSettings.isLightTheme(activity) ? R.drawable.default_avatar_dark : defaultAvatar);
        }
        // an avatar on the forum's own host is loaded with the forum's cookies
        if (!StringUtil.isEmpty(privateMessage.getIconUrl())
                && StringUtil.getDomain(forumStatus.getUrl()).equalsIgnoreCase(StringUtil.getDomain(privateMessage.getIconUrl()))) {
            privateMessage.setCookies(forumStatus.getCookie());
        }
        // The name falls back from msgFrom to the display name and then to "", so the listeners
        // below never receive null.
        String msgFrom;
        if (!StringUtil.isEmpty(privateMessage.getMsgFrom())) {
            msgFrom = privateMessage.getMsgFrom();
        } else if (!StringUtil.isEmpty(privateMessage.getMsgFromDisplay())) {
            msgFrom = privateMessage.getMsgFromDisplay();
        } else {
            msgFrom = "";
        }
        // A null or empty sender id becomes "" for the avatar listener.
        String msgFromId = !StringUtil.isEmpty(privateMessage.getMsgFromId()) ? privateMessage.getMsgFromId() : "";
        avatarView.setOnClickListener(new SenderAvatarClickListener(this, msgFrom, msgFromId));
        PostContentBuilder contentBuilder = new PostContentBuilder(activity, null, forumStatus, true);
        // Old views are removed first, so a repeated call does not add a second copy of the body.
        contentContainer.removeAllViews();
        View[] views = contentBuilder.buildViews(BBcodeUtil.process(privateMessage.getTextBody(), forumStatus, true, false, false, 0, null),
                privateMessage, false);
        // Null slots in the built array are skipped.
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                contentContainer.addView(views[i]);
            }
        }
        authorNameView.setText(msgFrom);
        authorNameView.setOnClickListener(new AuthorNameClickListener(this, msgFrom));
        // The user's time setting chooses smart or full formatting of the same timestamp.
        if (TimeFormatSettings.useSmartTime(activity)) {
            timeStampView.setText(StringUtil.formatSmartTime(activity, privateMessage.getTimeStamp()));
        } else {
            timeStampView.setText(StringUtil.formatFullTime(activity, privateMessage.getTimeStamp()));
        }
        titleView.setText(privateMessage.getMsgSubject());
        if (ThemeSettings.isLightTheme(activity)) {
            timeStampView.setTextColor(Color.parseColor("#a8a8a8"));
        } else {
            timeStampView.setTextColor(Color.parseColor("#8e8e8f"));
        }
        ThemeUtil.styleUserName(activity, authorNameView);
        sendImageIcon.setOnClickListener(this);
        replyIcon.setOnClickListener(this);
        StringUtil.beforeRequest();
        // Hidden until FollowCheckCallback gets a result, so a failed check leaves it hidden.
        followIcon.setVisibility(View.GONE);
        new FollowCheckAction(activity).check(forumStatus, privateMessage.getMsgFromId(), 1, 1, new FollowCheckCallback(this));
        followIcon.setOnClickListener(new FollowClickListener(this, msgFrom));
        // The quote icon appears only when the forum allows sending; it opens the composer in
        // quote mode.
        if (forumStatus != null && forumStatus.isCanSendPm()) {
            quoteIcon.setVisibility(View.VISIBLE);
            quoteIcon.setOnClickListener(new ReplyButtonClickListener(this));
        }
        // The link to the message box is shown only when the host is not a ForumMenuActivity.
        if (!(activity instanceof ForumMenuActivity)) {
            viewMsgLayout.setVisibility(View.VISIBLE);
            viewMsgBoxText.setOnClickListener(new ForumMenuClickListener(this));
        }
        // Identity 1 shows the moderator badge and 2 the admin badge. Any other value shows
        // neither, and a badge already shown is not hidden again.
        switch (privateMessage.getUserIndentity()) {
            case 1:
                moderatorLogo.setVisibility(View.VISIBLE);
                break;
            case 2:
                adminLogo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (ThemeSettings.isLightTheme(activity)) {
            contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.white_f8f8f8));
        } else {
            contentLayout.setBackgroundColor(activity.getResources().getColor(R.color.background_black_2f3132));
        }
        // Reverses the hiding done in initViews for forums that allow sending.
        if (forumStatus.isCanSendPm()) {
            quickReplyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used when the framework recreates the fragment; fields then come from the intent and from
     * saved state.
     */
    public PrivateMessageFragment() {
    }

    /**
     * Builds the fragment from a map instead of the intent. fromIntent is set to false whatever
     * the argument, so onActivityCreated skips the intent extras. Each key is optional, and a
     * missing key leaves its field at the default.
     */
    @SuppressLint("ValidFragment")
    public PrivateMessageFragment(boolean  fromIntent, HashMap map) {
        this.fromIntent = false;
        if (map.containsKey("tapatalk_forum_id")) {
            // The value must be an Integer: any other type fails the cast, and null fails when it
            // is unboxed.
            int forumId = (Integer) map.get("tapatalk_forum_id");
            forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
        }
        if (map.containsKey("pm")) {
            privateMessage = (PrivateMessage) map.get("pm");
        }
        if (map.containsKey("pmid")) {
            pmId = (String) map.get("pmid");
        }
        if (map.containsKey("spkey")) {
            spKey = (String) map.get("spkey");
        }
        if (map.containsKey("index")) {
            index = (Integer) map.get("index");
        }
    }

    /**
     * Reuses the cached action bar or fetches it once, then clears the title before asking the
     * activity to refresh its bar.
     */
    @Override
    public final void initActionBar(BaseActivity baseActivity) {
        if (this.actionBar == null)
            this.actionBar = baseActivity.getSupportActionBar();
        this.actionBar.setTitle("");
        baseActivity.refreshActionBar();

    }

    /**
     * Gathers input in a fixed order. Intent extras come first (only when fromIntent), then saved
     * state overwrites them, then a blank message is made from pmId if none arrived. Push cleanup
     * and the choice between a config fetch and initViews come last, so they see the final values.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        setHasOptionsMenu(true);
        actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // Needs scrollView, which onCreateView has already set by this point.
        this.scrollView.setOnTouchListener(new ScrollTouchListener(this));
        Intent intent = activity.getIntent();
        if (fromIntent) {
            forumStatus = (ForumStatus) intent.getSerializableExtra("forumstatus");
            privateMessage = (PrivateMessage) intent.getSerializableExtra("pm");
            spKey = intent.getStringExtra("spkey");
            forum = (TapatalkForum) intent.getSerializableExtra("forum");
            isFromPush = intent.getBooleanExtra("isFromPush", false);
            needGetConfig = intent.getBooleanExtra("need_get_config", false);
            notificationType = intent.getStringExtra("notificationType");
            pushNotification = (PushNotification) intent.getSerializableExtra("pushnotification");
        }
        // forum, isFromPush and needGetConfig are not saved. A recreated fragment reads them from
        // the intent again, because the no-argument constructor leaves fromIntent true.
        if (savedInstanceState != null) {
            forumStatus = (ForumStatus) savedInstanceState.getSerializable("forumstatus");

            privateMessage = (PrivateMessage) savedInstanceState.getSerializable("pm");

            pmId = savedInstanceState.getString("pmid");
            spKey = savedInstanceState.getString("spkey");
            index = savedInstanceState.getInt("index");
            notificationType = savedInstanceState.getString("notificationType");
        }
        if (privateMessage == null) {
            privateMessage = new PrivateMessage();
            privateMessage.setMsgid(pmId);
        }
        // A null or empty subject leaves the title unchanged.
        if (privateMessage != null && privateMessage.getMsgSubject() != null && !privateMessage.getMsgSubject().equals(""))
            actionBar.setTitle(privateMessage.getMsgSubject());

        if (isFromPush) {
            // The notification is cancelled by the hash code of the key string, so it must match
            // the id the notification was posted with.
            NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel("message_keyid".hashCode());
            if (pushNotification != null) {
                FollowCache.getPushNotificationDao().delete(pushNotification);
            }
        }

        // A config fetch happens for pushes or on request, but only when the intent gave a forum,
        // and its result goes to PmLoginCallback. Otherwise a known forumStatus goes straight to
        // initViews; with neither, nothing loads.
        if ((needGetConfig || isFromPush) && forum != null) {
            ForumConfigFetcher pf = new ForumConfigFetcher(activity, forum);
            pf.fetch(true, new PmLoginCallback(PrivateMessageFragment.this));
        } else if (forumStatus != null) {
            initViews();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.scrollView != null) {
            // Re-reads the margin dimension, which resources may define per configuration, and
            // applies it to both sides.
            int pix = (int) getResources().getDimension(R.dimen.activity_lone_horizontal_margin);
            this.scrollView.setPadding(pix, 0, pix, 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
        // Only the scroll view and content layout are looked up here; the other views are found
        // later in initViews.
        rootView = inflater.inflate(R.layout.pmitem, container, false);
        this.scrollView = (ObservableScrollView) rootView.findViewById(R.id.content);
        this.contentLayout = (RelativeLayout) rootView.findViewById(R.id.pm_content);
        this.scrollView.setScrollViewListener(this);
        return rootView;
    }

    /**
     * Before the fragment goes, each finished image bean's URL is removed from the app's memory
     * image cache and its download task is cancelled. A null image list skips this step.
     */
    @Override
    public final void onDestroy() {
        if (privateMessage != null) {
            ArrayList<ImageBean> imageBeans = privateMessage.getImageBeansFinished();
            ArrayList<ImageDownloadItem> imageItems = new ArrayList();
            if (imageBeans != null) {
                int size = imageBeans.size();
                for (int i = 0; i < size; ++i) {
                    imageItems.add(imageBeans.get(i).downloadItem);
                }
                if (imageItems.size() > 0)
                    for (int i = 0; i < imageItems.size(); i++) {
                        com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(imageItems.get(i).imageUrl, TapatalkApp.getInstance().imageMemoryCache);
                        imageItems.get(i).downloadTask.cancel();
                    }
            }
        }
        super.onDestroy();
    }

    @Override
    public final ForumStatus getForumStatus() {
        return forumStatus;
    }

    @Override
    public final void hideProgress() {
        // Cancelling is posted to a Handler on the calling thread's looper rather than done
        // inline. Nothing is posted if there is no dialog or it is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            Handler handler = new Handler();
            handler.post(new CancelProgressRunnable(this));
        }
    }

    @Override
    public final void showProgress() {
        // The dialog is built once, indeterminate and cancelable with a connecting message, and
        // then reused. It needs activity to be set.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.connecting_to_server));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
        }
        // Showing is posted and skipped when the dialog is already visible; ShowProgressRunnable
        // does the showing.
        if (!progressDialog.isShowing()) {
            Handler handler = new Handler();
            handler.post(new ShowProgressRunnable(this));
        }
    }

    @Override
    public final Activity getHostActivity() {
        return this.activity;
    }

    /**
     * Handles the two quick-reply icons wired in showMessage.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // The image icon opens the full composer in reply mode.
            case R.id.sendimage_icon:
                forumPmAction.startCompose(PmActionHandler.COMPOSE_REPLY, null, privateMessage, followBean);
                break;
            case R.id.reply:
                String body = quickReplyEdit.getText().toString();
                // An empty quick reply does nothing. Otherwise the keyboard is hidden and the send
                // icon is swapped for the loading bar.
                if (!StringUtil.isEmpty(body)) {
                    IBinder iBinder = quickReplyEdit.getWindowToken();
                    if (inputMethodManager == null)
                        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
                    loadingBar.setVisibility(View.VISIBLE);
                    replyIcon.setVisibility(View.GONE);
                    // Forum smilies are converted to emoji BBCode only when the forum supports
                    // emoji.
                    if (forumStatus.isSupportEmoji())
                        body = BBcodeUtil.parseAllForumPublicSmileToEmojiBBCode(body);
                    String sig = SignatureHelper.getSignature(activity, forumStatus, true);
                    String bodyWithSig = body;
                    // The signature is added with blank lines around it: body "Hi" and signature
                    // "Sent" give "Hi\n\nSent\n\n". It is left off when the forum does not support
                    // signatures or the signature is empty.
                    if (forumStatus.isSupportSignature(activity) && sig != null && sig.length() > 0) {
                        bodyWithSig = body + "\n\n" + sig + "\n\n";
                    }
                    StringUtil.beforeRequest();
                    // The subject is the localized reply prefix followed by the original subject,
                    // and the reply goes to the original sender.
                    forumPmAction.sendMessage(bodyWithSig, activity.getString(R.string.createpmactivity_re) + privateMessage.getMsgSubject(),
                            privateMessage.getMsgFrom(), 1, privateMessage, new PmResponseHandler(this, 2));
                }
                break;
        }
    }


    /**
     * Item ids match those added in onPrepareOptionsMenu (47, 18, 23, 27, 56, 19), and 11 is also
     * handled. Home returns true with no action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            // Delete shows progress before sending the request with the message id and box id.
            case 56:
                showProgress();
                forumPmAction.deleteMessage(privateMessage.getMsgId(), privateMessage.getBoxId(), new PmResponseHandler(PrivateMessageFragment.this, 6));
                return true;
            // At API level 3 or higher this fetches quote data first through handleAction(3);
            // lower levels open the quote composer directly.
            case 18:
                if (forumStatus.getApiLevel() >= 3) {
                    showProgress();
                    handleAction(3);
                } else {
                    forumPmAction.startCompose(PmActionHandler.COMPOSE_QUOTE, null, privateMessage, followBean);
                }
                return true;
            // At API level 3 or higher this goes through handleAction(2). Lower levels reset the
            // message state to 0 and fetch the message again.
            case 23:
                if (forumStatus.getApiLevel() >= 3) {
                    showProgress();
                    handleAction(2);
                } else {
                    showProgress();
                    privateMessage.setMsgState(0);
                    forumPmAction.getMessage(privateMessage.getMsgId(), privateMessage.getBoxId(), new PmResponseHandler(PrivateMessageFragment.this, 3));
                }
                return true;
            // Setting the state to 1 also drops this item on the next menu build. If the host
            // shows a PmPagerFragment, the row at index is redrawn as unread: in the inbox list
            // when tab 0 is current and the inbox exists, otherwise in the outbox list if it
            // exists.
            case 27:
                this.privateMessage.setMsgState(1);
                this.forumPmAction.markUnread(privateMessage.getMsgId(), null);
                Toast.makeText(activity, activity.getString(R.string.mark_all_pm_unread), Toast.LENGTH_SHORT).show();
                if (activity instanceof ForumMenuActivity && ((ForumMenuActivity) activity).currentFragment != null
                        && ((ForumMenuActivity) activity).currentFragment instanceof PmPagerFragment) {
                    if (((PmPagerFragment) ((ForumMenuActivity) activity).currentFragment).inboxFragment != null && ((PmPagerFragment) ((ForumMenuActivity) activity).currentFragment).currentTab == 0) {

                        ((PmPagerFragment) ((ForumMenuActivity) activity).currentFragment).inboxFragment.showItemUnread(index);
                    } else if (((PmPagerFragment) ((ForumMenuActivity) activity).currentFragment).outboxFragment != null) {
                        ((PmPagerFragment) ((ForumMenuActivity) activity).currentFragment).outboxFragment.showItemUnread(index);
                    }
                }
                break;
            case 47:
                // Opens the composer in reply mode.
                forumPmAction.startCompose(PmActionHandler.COMPOSE_REPLY, null, privateMessage, followBean);
                break;
            case 19:
                // The report editor is pre-filled with the default text plus the signature when
                // there is one; the submit button goes to ReportSubmitListener.
                LinearLayout reportLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.report, null);
                final EditText reportEdit = (EditText) reportLayout.getChildAt(0);
                final String msgId = privateMessage.getMsgId();
                String defaultReport = activity.getString(R.string.report_dialog_default_message);
                String sig = SignatureHelper.getSignature(activity, forumStatus, true);
                if (sig != null && sig.length() > 0) {
                    defaultReport += "\n\n" + sig + "\n\n";
                }
                reportEdit.setText(defaultReport);
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.report_dialog_title)).setView(reportLayout)
                        .setCancelable(false).setPositiveButton(activity.getString(R.string.submit),
                        new ReportSubmitListener(this, msgId, reportEdit))
                        .setNegativeButton(activity.getString(R.string.cancel),
                                new DialogCancelListener(this)).show();

                LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.textentry, null);
                final EditText usernameEdit = (EditText) layout.getChildAt(1);
                final EditText passwordEdit = (EditText) layout.getChildAt(3);
                new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.login)).setView(layout)
                        .setCancelable(false).setPositiveButton(activity.getString(R.string.login),
                        new LoginDialogListener(this, usernameEdit, passwordEdit))
                        .setNegativeButton(activity.getString(R.string.cancel), new ReportCancelListener(this)).create();
                return true;
            case 11:
                // Opens the quote composer only once; composerOpened blocks repeats until onResume
                // clears it.
                if (!this.composerOpened) {
                    this.forumPmAction.startCompose(PmActionHandler.COMPOSE_QUOTE, null, privateMessage, followBean);
                    this.composerOpened = true;
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects the images of the loaded message body ([img] tags) into its image beans; their
     * views and downloads are attached when showMessage builds the body.
     */
    void handleMessageNodeList() {
        ArrayList<ImageBean> images = privateMessage.getImageBeansFinished();
        // The list is cleared first, so a second call does not duplicate beans.
        images.clear();
        String body = privateMessage.getTextBody();
        // A null body leaves the list empty.
        if (body == null) {
            return;
        }
        // The match ignores case, lets the dot cross newlines and is lazy. For example, "[IMG]
        // a.png [/img]x[img]b[/img]" yields "a.png" and "b", each trimmed.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)\\[img\\](.*?)\\[/img\\]").matcher(body);
        while (m.find()) {
            ImageBean bean = new ImageBean();
            bean.setImageUrl(m.group(1).trim());
            images.add(bean);
        }
    }

    /** After a failed login: the progress goes and the message's content is cleared. */
    void clean() {
        hideProgress();
        // The null checks cover a call made before initViews has bound the views.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
    }

    /** Shows the message again with the given forum status (after a login). */
    void reloadForum(ForumStatus status) {
        // A null status keeps the current one; if there is no status at all, nothing reloads.
        if (status != null) {
            forumStatus = status;
        }
        if (forumStatus != null) {
            initViews();
        }
    }

    void loginForum(ForumStatus forum) {
        LoginHelper.create2(activity).login(forum);
    }

    /**
     * Uses the sign-in action when it reports that it can sign in, with SignInCallback taking the
     * result; otherwise it falls back to the helper login.
     */
    public void loginIfNeeded() {
        ForumSignInAction signInAction = new ForumSignInAction(activity, forumStatus);
        if (signInAction.canSignIn()) {
            signInAction.signIn(new SignInCallback(this));
        } else {
            loginForum(forumStatus);
        }
    }

    /**
     * Reacts only to a login request for this same forum. It re-reads the status from
     * ConversationManager, rebuilds the page and refreshes the menu; events for other forums, or
     * with no current status, are ignored.
     */
    @Override
    public final void onEventMainThread(BusEvent event) {
        switch (event.getName()) {
            case "com.tapatalk.chalkbucketcomforums|login_request":
                int forumId = event.getInt("forumid");
                // getId() is an Integer and the int argument is boxed for equals, so the
                // comparison is by value.
                if (forumStatus != null && forumStatus.getId().equals(forumId)) {
                    forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
                    if (forumStatus != null) {
                        initViews();
                        activity.invalidateOptionsMenu();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets item 11 open the composer again after the fragment resumes.
        composerOpened = false;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Group 0 is rebuilt from scratch on every call, so items never appear twice.
        menu.removeGroup(0);
        if (menuHidden)
            return;
        // Without an activity or a forum status, no items are added.
        if (activity == null || forumStatus == null)
            return;
        if (forumStatus.isCanSendPm()) {
            int order = 1;
            menu.add(0, 47, order, activity.getString(R.string.forumnavigateactivity_menu_reply_pm)).setIcon(R.drawable.longpress_replyicon_dark).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        int userIndex = 1;
        // Items 18 and 23 appear only when there is more than one recipient (for example, two
        // names in msgTo) and sending is allowed.
        if (this.privateMessage.getMsgTo().size() > userIndex && forumStatus.isCanSendPm()) {
            int order = 1;
            menu.add(0, 18, order, activity.getString(R.string.forumnavigateactivity_menu_reply_pm_all)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            order = 0;
            menu.add(0, 23, order, activity.getString(R.string.forumnavigateactivity_menu_forward_pm)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        // Mark unread disappears once the state is 1, which item 27 sets.
        if (privateMessage != null && privateMessage.getMsgState() != 1 && forumStatus.isMarkPmUnread()) {
            int order = 0;
            menu.add(0, 27, order, activity.getString(R.string.forumnavigateactivity_dlg_item_mark_unread)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        if (privateMessage != null) {
            int order = 0;
            menu.add(0, 56, order, activity.getString(R.string.forumnavigateactivity_dlg_item_delete)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        // Report is offered only for inbox messages on forums that allow reporting.
        if (this.privateMessage.isInbox() && forumStatus != null && forumStatus.isReportPm()) {
            int order = 0;
            menu.add(0, 19, order, activity.getString(R.string.forumnavigateactivity_menu_report_pm)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys match those read in onActivityCreated, and the stored objects must stay
        // Serializable.
        savedInstanceState.putSerializable("forumstatus", forumStatus);
        savedInstanceState.putSerializable("pm", this.privateMessage);
        savedInstanceState.putString("pmid", this.pmId);
        savedInstanceState.putString("spkey", this.spKey);
        savedInstanceState.putInt("index", this.index);
        savedInstanceState.putString("notificationType", notificationType);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches quote data for the message. Actions 3 and 2 differ only in the handler code (4 or
     * 5), and any other value does nothing.
     */
    private void handleAction(int action) {
        if (action == 3) {
            this.forumPmAction.getQuotePm(privateMessage.getMsgId(), new PmResponseHandler(PrivateMessageFragment.this, 4));

        } else if (action == 2) {
            this.forumPmAction.getQuotePm(privateMessage.getMsgId(), new PmResponseHandler(PrivateMessageFragment.this, 5));
        }
    }
}
