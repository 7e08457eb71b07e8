/*
 * Hosts one forum's home screen: a toolbar, a drawer, a tab strip bound to a ViewPager of tab
 * fragments, and a floating action menu for new topics, messages and search. onCreate reads the
 * intent, resolves the TapatalkForum and calls loadForumConfig. That fetches the rebranding
 * config, then the blog or forum config, and hands off to onForumReady, which clears push
 * leftovers and calls loginIfExpired; every login outcome ends in populateTabs. populateTabs
 * rebuilds the parallel tabIds and tabItems lists and selects defaultTabId, which onPageSelected
 * keeps current and onStop saves per forum. Bus events, activity results and menu actions replace
 * forumStatus or rerun parts of this chain.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.action.ActionCallBack;
import com.syledor.tapatalkpro.action.BlogConfigFetcher;
import com.syledor.tapatalkpro.action.ForumAccountCleaner;
import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumIdResolver;
import com.syledor.tapatalkpro.action.ForumLoginAction;
import com.syledor.tapatalkpro.action.ForumUserLoginAction;
import com.syledor.tapatalkpro.action.ForumStatusLoader;
import com.syledor.tapatalkpro.action.LoginCardLauncher;
import com.syledor.tapatalkpro.action.RebrandingConfigFetcher;
import com.syledor.tapatalkpro.action.forum.ForumSettingsLoader;
import com.syledor.tapatalkpro.action.forum.PluginInstallChecker;
import com.syledor.tapatalkpro.action.home.HomeCategoryDetector;
import com.syledor.tapatalkpro.action.ForumUnsignAction;
import com.syledor.tapatalkpro.activity.directory.ics.ProfileUpdater;
import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.activity.forum.ForumNavigator;
import com.syledor.tapatalkpro.activity.forum.bottommenu.MoreTabFragment;
import com.syledor.tapatalkpro.activity.forum.browse.BrowseFragment;
import com.syledor.tapatalkpro.activity.forum.home.forumlist.SubForumActivity;
import com.syledor.tapatalkpro.activity.forum.home.forumlist.SubForumFragment;
import com.syledor.tapatalkpro.activity.forum.home.forumlist.SubForumOpener;
import com.syledor.tapatalkpro.activity.forum.hometab.HomeTabFragment;
import com.syledor.tapatalkpro.activity.forum.newtopic.CreateTopicActivity;
import com.syledor.tapatalkpro.activity.forum.tab.CustomizationTabBean;
import com.syledor.tapatalkpro.activity.forum.tab.CustomizationTabManager;
import com.syledor.tapatalkpro.activity.forum.tab.CustomizationTabsActivity;
import com.syledor.tapatalkpro.adapter.forum.TabTypeConstants;
import com.syledor.tapatalkpro.ads.InterstitialAdHelper;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PushDataBean;
import com.syledor.tapatalkpro.bean.RebrandingConfig;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.bean.UserInfo;
import com.syledor.tapatalkpro.byo.RebrandingTab;
import com.syledor.tapatalkpro.cache.CacheUtil;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.cache.PushNotification;
import com.syledor.tapatalkpro.cache.PushNotificationDao;
import com.syledor.tapatalkpro.chat.ChatFragment;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.chat.ChatSearchUserActivity;
import com.syledor.tapatalkpro.directory.push.PushOpener;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.forum.conversation.CreateOrReplyConversationActivity;
import com.syledor.tapatalkpro.forum.home.blog.BlogActivity;
import com.syledor.tapatalkpro.forum.home.blog.BlogFragment;
import com.syledor.tapatalkpro.forum.pm.CreatePmActivity;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.syledor.tapatalkpro.forum.sso.SsoStatus;
import com.syledor.tapatalkpro.forum.sso.SsoStatusListener;
import com.syledor.tapatalkpro.forum.sso.SsoStatusManager;
import com.syledor.tapatalkpro.forum.thread.ThreadActionHelper;
import com.syledor.tapatalkpro.ics.slidingMenu.login.ForumLoginManager;
import com.syledor.tapatalkpro.ics.slidingMenu.login.LoginLauncher;
import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountInfo;
import com.syledor.tapatalkpro.ics.slidingMenu.login.sso.SsoSignAction;
import com.syledor.tapatalkpro.ics.subscribe.SubforumTopicFragment;
import com.syledor.tapatalkpro.ics.subscribe.SubscribedForumFragment;
import com.syledor.tapatalkpro.ics.topics.TopicListFragment;
import com.syledor.tapatalkpro.link.LinkOpener;
import com.syledor.tapatalkpro.net.CloudFlareWebActivity;
import com.syledor.tapatalkpro.settings.SettingsActivity;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.ActivityHelper;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.ProfileLauncher;
import com.syledor.tapatalkpro.util.ProgressFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.UnreadBadgeDrawable;
import com.syledor.tapatalkpro.view.FloatingActionButton;
import com.syledor.tapatalkpro.view.FloatingActionMenu;
import com.syledor.tools.FragmentProvider;
import com.syledor.tools.LoaderCallback;
import com.syledor.tools.TapatalkLogger;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.imagedownload.ImageDisplayListener;
import com.syledor.tools.imagedownload.ImageDownloader;
import com.syledor.tools.net.IntentExtras;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Listens to the app bar offset on behalf of the OffsetListener, handles the four floating button
 * clicks itself, receives SSO status calls, and as FragmentProvider hands out currentFragment.
 */
public class SlidingMenuActivity extends BaseActivity
        implements
        AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener,
        SsoStatusListener,
        FragmentProvider {
    /**
     * Static, so this and the next three values are shared by every instance of the activity in
     * the process rather than held per forum screen.
     */
    public static Topic selectedTopic;
    public static boolean isSearchMode = false;
    public static boolean isNotificationShown = false;
    public static String currentForumUrl = null;
    /**
     * Set once cookies come back from the cloudflare page (request 2005); after that
     * onForumConfigError no longer treats a plugin error as fatal on its own.
     */
    boolean cookiesUpdated = false;
    private TabLayout tabLayout;
    private DrawerLayout drawerLayout;
    ViewPager viewPager;
    private Toolbar toolbar;
    private Handler handler;
    /**
     * Returned by getFragment, sent permission results, and removed by switchForumTab on phones
     * and portrait tablets.
     */
    public Fragment currentFragment;
    private boolean openSubForumFromPostUrl;

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    /**
     * Told expanded or collapsed by onOffsetChanged; set through setOffsetListener.
     */
    private OffsetListener offsetListener;
    /**
     * Called by populateTabs when the forum's site type is 3.
     */
    MenuStateListener blogListener;
    public View quickLayout;
    FloatingActionMenu floatingMenu;

    private FloatingActionButton newTopicFab, newChatFab, newPmFab, searchFab;
    public ImageDownloader imageDownloader;
    public DisplayImageOptions displayImageOptions;

    TapatalkForum tapatalkForum;
    /**
     * When set from the intent, populateTabs opens on the home tab (id 2002) instead of
     * defaultTabId, and closeForum checks the task state before finishing.
     */
    boolean viewFromOutUrlBack = false;
    private ArrayList<Subforum> subforums;
    private MenuItem searchMenuItem, followMenuItem, refreshMenuItem;
    MenuItem notificationMenuItem;
    private MenuItem messageMenuItem, shareMenuItem;
    boolean hasNotification;
    private boolean hasMessage;
    private int unreadMessageCount;
    int unreadNotificationCount;
    /**
     * Checked by updateNotificationTab for a SubForumFragment; when it is null or empty the tabs
     * are reloaded.
     */
    private ArrayList<TabFragment> directoryItems;
    private Subforum subforum;
    /**
     * Request code matched in onActivityResult to merge returned cookies and redraw the sub-forum
     * topic list.
     */
    int activityResultCode = 21;
    private CustomizationTabManager tabCustomizer;
    public ForumStatus forumStatus;
    private MenuFragment menuFragment;
    /**
     * Holds the dialog from showSiteError so onPause can dismiss it.
     */
    private Dialog messageDialog;

    /**
     * Set from the intent; sends loadStartTab and startWithTab to openBlogOrRefresh and makes
     * onForumReady run the push handling.
     */
    boolean isFromPush = false;
    String blogId, postId;
    int pageNumber, perPage;
    HashMap<String, String> ids;
    private boolean viewSubscribe = false;
    boolean isShortcut = false;
    String shortcutUrl = null;
    public ActionBar actionBar;
    int pushCount;
    /**
     * Built once by showSsoFailureDialog and shown again on later SSO failures.
     */
    AlertDialog privacyDialog = null;
    private String shortcutId = "";
    private boolean unusedSwitch = false;
    SharedPreferences preferences;
    ChatRoomListBean chatRoomList = null;
    /**
     * Set by the filter-login bus event and consumed once in onResume.
     */
    private boolean needsReload = false;
    /**
     * One-shot flag: set with fresh cookies in onActivityResult, cleared as soon as
     * loadForumConfig passes forumStatus to ForumConfigFetcher.
     */
    private boolean forumOverride = false;
    /**
     * One-shot flag: resolveDefaultTab picks the chat tab for it and then clears it.
     */
    private boolean isFromChatPush = false;
    private boolean isFromSearch = false;
    String tagSubforumId;
    ForumUserLoginAction loginTask;
    public PrefetchAccountInfo prefetchAccountInfo;
    private AccountManager userAccount;
    public boolean isPaused = false;
    /**
     * Last unread topic count from the bus; the reduce event decrements it without going below 0.
     */
    private int unreadTopicCount = 0;
    private String forumIdFromIntent;
    /**
     * Ensures openSubforumCategory opens a subforum at most once per activity life; onDestroy
     * resets it.
     */
    private boolean subforumOpened = false;
    public int unusedCounter = 0;
    public HashMap<Integer, BaseFragment> tabFragments = new HashMap<>();
    /**
     * Read by onActivityResult and the new-topic button to tell which kind of fragment is open;
     * clearFragmentStack resets it.
     */
    public BaseFragment currentTabFragment = null;
    public Subforum subscribeForum = null;
    /**
     * Only the most recent ProgressFragment from showProgress is kept, so dismissProgress closes
     * that one.
     */
    private ProgressFragment progressDialog;
    /**
     * Kept in step with tabIds: every add in populateTabs and addHomeTabs appends to both, so
     * tabIds.get(i) is the id of tabItems.get(i) and of pager page i.
     */
    List<TabFragment> tabItems;
    List<Integer> tabIds = new ArrayList<>();
    TabPagerAdapter pagerAdapter;
    /**
     * Tab id (not a position) to select when tabs are built; 0 means unresolved. onPageSelected
     * overwrites it with each viewed page and onStop saves it under the forum's last-tab key, so
     * resolveDefaultTab reopens there next time.
     */
    public int defaultTabId;
    /**
     * Id of the page on screen; updateNotificationTab hides the floating menu when it is 9001 or
     * 1091.
     */
    public int currentTabId;
    public boolean isShare;
    public boolean hasForumLoaded;
    public boolean fromNotificationGroup = false;
    public boolean fromNotificationGroupPush = false;
    public boolean fromNotificationMsg = false;
    private boolean unusedBoolean = false;
    public boolean pageChanged = false;
    int unusedIndex = -1;
    int unusedPosition = -1;
    public boolean showMarkReadDialog = true;
    /**
     * Only changed on tablets by onConfigurationChanged; stays true on phones.
     */
    public boolean isPortrait = true;
    PushDataBean pushDataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views use
        // it.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_home_layout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.floatingMenu = (FloatingActionMenu) this.findViewById(R.id.float_menu);
        this.newTopicFab = (FloatingActionButton) findViewById(R.id.fab_new_topic);
        this.newChatFab = (FloatingActionButton) findViewById(R.id.fab_new_chat);
        this.newPmFab = (FloatingActionButton) this.findViewById(R.id.fab_new_pm);
        this.searchFab = (FloatingActionButton) this.findViewById(R.id.fab_search);

        // quick_lay is shown only while a ChatFragment page is selected, so it starts hidden.
        quickLayout = coordinatorLayout.findViewById(R.id.quick_lay);
        quickLayout.setVisibility(View.GONE);

        appBarLayout.addOnOffsetChangedListener(this);

        // hide the tablayout after add the offsetchangelistener
        tabLayout.setVisibility(View.GONE);

        this.newTopicFab.setOnClickListener(this);
        this.newChatFab.setOnClickListener(this);
        this.newPmFab.setOnClickListener(this);
        this.searchFab.setOnClickListener(this);
        // Page changes keep currentTabId and defaultTabId on the selected tab, toggle the chat
        // quick layout and rebuild the options menu.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ignores positions outside tabIds, such as -1 or an index past a shorter tab
                // list.
                if (position < 0 || position >= tabIds.size()) {
                    return;
                }
                currentTabId = tabIds.get(position);
                // Copying into defaultTabId is what lets onStop remember the last viewed tab.
                defaultTabId = currentTabId;
                if (tabItems != null && position < tabItems.size()
                        && tabItems.get(position) instanceof ChatFragment) {
                    showQuickLayout();
                } else {
                    hideQuickLayout();
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        StringUtil.isRebrandingApp();
        // Scroll flags 0 pin the toolbar so it does not scroll away with the content.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(0);
        toolbar.setLayoutParams(params);

        setToolbar(toolbar);
        actionBar = getSupportActionBar();
        StringUtil.isRebrandingApp();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // The overrides rebuild the options menu whenever the drawer opens or closes.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                toolbar,
                0,
                0) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }
        };

        // Makes the toggle icon match the drawer's current open or closed state.
        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);

        handler = new MenuHandler(this);
        userAccount = AccountManager.getInstance();

        ThemeUtil.applyActionBarColor(this, false);
        // Only custom themes recolour the tab strip with the primary colour.
        if (ThemeSettings.useCustomTheme(this)) {
            tabLayout.setBackgroundColor(ThemeUtil.getPrimaryColor(SlidingMenuActivity.this));
        }

        StringUtil.initStatusBar(this);

        quickLayout.setBackgroundResource(ThemeUtil.getThemedResource(this,
                R.drawable.thread_bottom_background,
                R.drawable.thread_bottom_background_dark));

        readIntentExtras();

        userAccount = AccountManager.getInstance();
        preferences = PreferenceUtil.getPreferences(this);

        readIntentExtras();
        // Check first forum logged
        SharedPreferences preferences = PreferenceUtil.getPreferences(this);
        // The first-forum event is logged once: log_add_first_forum is written right after it
        // fires, and users flagged old_tapatalkid never log it.
        boolean oldUser = preferences.getBoolean("old_tapatalkid", false);
        boolean firstForumLogged = preferences.getBoolean("log_add_first_forum", false);
        if (!oldUser && !firstForumLogged) {
            TapatalkTracker.getInstance();
            TapatalkTracker.logEvent("Forum_First_Account", TapatalkTracker.TrackerType.Flurry);
            preferences.edit().putBoolean("log_add_first_forum", true).commit();
        }
        // The forum is looked up by the intent's forumId among followed forums first, then taken
        // from the serialized forum extra; readIntentExtras has usually set it already from that
        // extra.
        try {
            forumStatus = new ForumStatus(SlidingMenuActivity.this);
            FollowManager followManager = new FollowManager();
            if (tapatalkForum == null) {
                if (!StringUtil.isEmpty(forumIdFromIntent)) {
                    tapatalkForum = followManager.getForum(this, forumIdFromIntent);
                }
                if (tapatalkForum == null) {
                    tapatalkForum = (TapatalkForum) getIntent().getSerializableExtra("forum");
                }
            }

            // With no forum found, ForumIdResolver fetches it by id and reports to
            // ForumIdResolvedCallback; the load chain below then has no forum to continue with.
            if (tapatalkForum == null) {
                ForumIdResolver resolver = new ForumIdResolver(this);
                resolver.fetchForum("" + forumIdFromIntent, new ForumIdResolvedCallback(this));
            } else {
                StringUtil.isRebrandingApp();
                hasForumLoaded = true;
                this.forumStatus.tapatalkForum = tapatalkForum;
            }
        } catch (Exception e) {
            finish();
        }

        // Pops a leftover back stack entry and clears currentTabFragment before the load chain
        // starts.
        clearFragmentStack();
        loadForumConfig();
    }

    /**
     * Runs again after the rebranding config or cookies have been updated.
     */
    final void loadForumConfig() {
        // Runs in two passes: with no rebranding config it fetches one and calls itself again with
        // the returned status; the second pass finds the config and starts the blog or forum
        // config fetch, whose success ends in onForumReady.
        if (forumStatus != null) {
            StringUtil.isRebrandingApp();
            if (forumStatus.getRebrandingConfig() == null) {
                RebrandingConfigFetcher configFetcher = new RebrandingConfigFetcher(forumStatus);
                configFetcher.fetch(new ActionCallBack() {

                    @Override
                    public void doAction(ForumStatus status) {
                        forumStatus = status;
                        loadForumConfig();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failed rebranding fetch only closes the progress dialog; the load
                        // chain stops here.
                        dismissProgress();
                    }
                });
            } else {
                StringUtil.isRebrandingApp();
                ProfileUpdater updater = new ProfileUpdater(SlidingMenuActivity.this);
                updater.update(forumStatus.getRebrandingConfig());
                if (tapatalkForum != null && forumStatus.tapatalkForum != null) {
                    // Site type 3 fetches the blog config instead of the forum config; a failure
                    // shows the site error dialog.
                    if (tapatalkForum != null && tapatalkForum.getSiteType() == 3) {
                        BlogConfigFetcher blogFetcher = new BlogConfigFetcher(this, tapatalkForum);
                        showProgress(true);
                        blogFetcher.fetch(new ActionCallBack() {

                            @Override
                            public void doAction(ForumStatus status) {
                                dismissProgress();
                                forumStatus = status;
                                onForumReady();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                dismissProgress();
                                onBlogConfigFailed(false);
                            }
                        });
                    } else if (tapatalkForum != null) {
                        ForumConfigFetcher forumConfigFetcher = new ForumConfigFetcher(SlidingMenuActivity.this,
                                tapatalkForum);
                        // After the cloudflare round trip forumStatus carries the new cookies;
                        // handing that status to the fetcher keeps them, and clearing the flag
                        // makes later passes start fresh.
                        if (forumOverride) {
                            // cookies were refreshed, reuse the current forumStatus
                            forumConfigFetcher.forumStatus = forumStatus;
                            forumOverride = false;
                        }

                        showProgress(true);
                        forumConfigFetcher.fetch(false, new ActionCallBack() {

                            @Override
                            public void doAction(ForumStatus status) {
                                forumStatus = status;
                                dismissProgress();
                                onForumReady();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                dismissProgress();
                                // Reported as a plugin error; onForumConfigError decides whether
                                // loading can still go on.
                                onForumConfigError(false, true);
                            }
                        });
                    }
                    StringUtil.isRebrandingApp();

                    // On Android M and later with location off, the permission is asked only while
                    // the preference flag read here is on and the last request time is 0 (never
                    // asked), at least two days old (24*60*60*1000*2 = 172,800,000 ms), or not
                    // earlier than now, as after the clock was set back. An event records whether
                    // location is on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!StringUtil.isLocationEnabled(this)) {
                            if (PreferenceUtil.getPreferences(this).getBoolean("byo_open_cuebiq", true)) {
                                if (forumStatus != null && forumStatus.tapatalkForum != null) {
                                    forumStatus.tapatalkForum.getName();
                                }
                                long lastLocationTime = PreferenceUtil.getPreferences(this)
                                        .getLong("last_request_location_time_mills", 0L);
                                if (lastLocationTime == 0L
                                        || System.currentTimeMillis() - lastLocationTime >= 24 * 60 * 60 * 1000L * 2
                                        || System.currentTimeMillis() - lastLocationTime <= 0L) {
                                    StringUtil.requestLocationPermission(this);
                                }
                            }
                            TapatalkTracker.getInstance().trackEvent("location_disabled");
                        } else {
                            TapatalkTracker.getInstance().trackEvent("location_enabled");
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when the forum config failed but group chat is still available: loads the forum
     * settings and goes on to onForumReady; a failure only closes the progress dialog.
     */
    final void loadForumSettings() {
        ForumSettingsLoader settingsLoader = new ForumSettingsLoader(
                SlidingMenuActivity.this,
                new ActionCallBack() {

                    @Override
                    public void doAction(ForumStatus status) {
                        dismissProgress();
                        onForumReady();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissProgress();
                    }
                });
        settingsLoader.load(forumStatus.getForumId());
    }

    /**
     * Logs in again if the stored login has expired, otherwise shows the forum tabs.
     */
    final void loginIfExpired() {
        // Set when an SSO sign-in is started, so the fallback populateTabs below is skipped and
        // the sign-in's callbacks build the tabs instead.
        boolean ssoStarted = false;
        TapatalkLogger.info("track_account", "Sliding.los_expire = " + this.forumStatus.loginExpire);
        if (this.forumStatus.loginExpire) {
            loginTask = new ForumUserLoginAction(this, this.forumStatus);
            // Password or unsign path, taken when the forum is not in SSO mode, or no username is
            // stored, or a password is stored; && binds tighter than ||, so the SSO test is one
            // term. The else branch is SSO mode with a username and no password.
            if (!this.forumStatus.isSsoSign() && !this.forumStatus.isSsoLogin()
                    || StringUtil.isEmpty(this.forumStatus.tapatalkForum.getUserName())
                    || this.forumStatus.tapatalkForum.hasPassword()) {
                // Username and password stored: log in with them. Success clears the expired flag
                // and opens tabs on defaultTabId; the second callback rebuilds the tabs and
                // retries via reloadAndLogin.
                if (!StringUtil.isEmpty(this.forumStatus.tapatalkForum.getUserName())
                        && this.forumStatus.tapatalkForum.hasPassword()) {
                    TapatalkLogger.info("track_account", "Sliding.login begin");
                    loginTask.setRegisterEmail(this.forumStatus.getRegisterEmail());
                    loginTask.login(this.forumStatus.tapatalkForum.getUserName(),
                            this.forumStatus.tapatalkForum.getPassword(), false, false, false,
                            new ActionCallBack() {
                                @Override
                                public void doAction(ForumStatus status) {
                                    dismissProgress();
                                    forumStatus.loginExpire = false;
                                    startWithTab(defaultTabId);
                                    launchLoginCard();
                                    initImageLoader();
                                }

                                @Override
                                public void onError(String errorMsg) {
                                }
                            }, new ActionCallBack() {
                                @Override
                                public void doAction(ForumStatus status) {
                                    reloadAndLogin();
                                }

                                @Override
                                public void onError(String errorMsg) {
                                }
                            });
                } else {
                    // No usable credentials: the forum account is unsigned (blog-only forums
                    // excepted). An SSO sign-in by the app account's email is then tried only for
                    // an SSO-login forum with a verified, logged-in account and no stored forum
                    // user name; otherwise tabs are built as a guest.
                    TapatalkLogger.info("track_account", "Sliding.unSign Begin");
                    if (!this.forumStatus.tapatalkForum.isBlogOnly()) {
                        new ForumUnsignAction(this, this.forumStatus).run(false, false, true);
                    }
                    if (this.forumStatus.isSsoLogin() && userAccount.isLoggedIn() && userAccount.isVerified()
                            && StringUtil.hasText(userAccount.getEmail())
                            && this.forumStatus.tapatalkForum.getUserNameOrDisplayName().equals("")) {
                        if (this.forumStatus.isSsoLogin() || this.forumStatus.isSsoSign()) {
                            String email = userAccount.getEmail();
                            if (userAccount.isLoggedIn() && userAccount.isVerified() && !StringUtil.isEmpty(email)) {
                                // Success counts as a fresh login through onLoginRetried; a
                                // failure still shows the tabs.
                                new SsoSignAction(this.forumStatus, this).signIn(email, new ActionCallBack() {
                                    @Override
                                    public void doAction(ForumStatus forumStatus) {
                                        onLoginRetried();
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        populateTabs();
                                    }
                                });
                                ssoStarted = true;
                            }
                        }
                        if (!ssoStarted) {
                            populateTabs();
                        }
                    } else {
                        populateTabs();
                    }
                    initImageLoader();
                }
            } else {
                // SSO mode with a stored username: logs in by SSO without a password; the failure
                // callback offers the retry or switch-account dialog.
                TapatalkLogger.info("track_account", "Sliding.sso begin");
                loginTask.setSsoMode(true);
                loginTask.ssoLogin(this.forumStatus.tapatalkForum.getUserName(), null, false, false, null,
                        new ActionCallBack() {
                            @Override
                            public void doAction(ForumStatus status) {
                                dismissProgress();
                                forumStatus.loginExpire = false;
                                startWithTab(defaultTabId);
                                launchLoginCard();
                                initImageLoader();
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        }, new ActionCallBack() {
                            @Override
                            public void doAction(ForumStatus status) {
                                showSsoFailureDialog();
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        });
            }
        } else {
            // Login still valid: tabs open directly, and the login card appears only for a
            // logged-in user.
            startWithTab(defaultTabId);
            if (this.forumStatus.isLogin()) {
                launchLoginCard();
            }
            initImageLoader();
        }
    }

    /**
     * Resolve the defaultTabId
     */
    final void resolveDefaultTab() {
        // Fallback used only by the viewSubscribe/0/2002 branch below; it becomes 1201, the id
        // populateTabs maps to BlogFragment, for site type 3 when content is readable.
        int tabId = 2002;
        if (forumStatus != null && tapatalkForum != null) {
            // Blog-only forums always open on tab 1201, skipping stored and configured tabs.
            if (tapatalkForum.isBlogOnly()) {
                defaultTabId = 1201;
            } else {
                try {
                    // restore the last visited tab
                    defaultTabId = preferences.getInt(PreferenceUtil.getLastTabKey(tapatalkForum), 0);
                    // A stored 9001 (the More tab in populateTabs) is not reopened; the home tab
                    // 2002 is used instead.
                    if (defaultTabId == 9001) {
                        defaultTabId = 2002;
                    }
                    TapatalkLogger.debug("last_visit", "setBackStackType getvalue" + defaultTabId);
                    StringUtil.isRebrandingApp();

                    // Nothing stored: take the tab the rebranding config marks as default (the
                    // last one if several); if none, or it is 1026, 1027 or 1029, take the first
                    // tab that is none of those. The pick is saved and the method returns,
                    // skipping the rules below. Example: [1027, 1013 default] gives 1013; [1027
                    // default, 7003] gives 7003.
                    if (defaultTabId == 0) {
                        ArrayList<RebrandingTab> list = forumStatus.getRebrandingConfig().getTabList();
                        if (list != null && list.size() > 0) {
                            for (RebrandingTab tab : list) {
                                if (tab.isDefault()) {
                                    defaultTabId = tab.getMenuId();
                                }
                            }
                            if (defaultTabId == 0 || defaultTabId == 1027
                                    || defaultTabId == 1026 || defaultTabId == 1029) {
                                // take the first tab that can be shown as default
                                for (RebrandingTab tab : list) {
                                    if (tab.getMenuId() != 1027
                                            && tab.getMenuId() != 1026
                                            && tab.getMenuId() != 1029) {
                                        defaultTabId = tab.getMenuId();
                                        break;
                                    }
                                }
                            }
                            preferences.edit()
                                    .putInt(PreferenceUtil.getLastTabKey(tapatalkForum), defaultTabId)
                                    .apply();
                            return;
                        }
                    }

                    // The first-visit key is a single constant, not per forum: on that first visit
                    // feeds open on 2002 and other forums on 7003 (the Browse tab), then the flag
                    // is cleared.
                    if (preferences.getBoolean(PreferenceUtil.KEY_FIRST_VISIT, true)) {
                        defaultTabId = forumStatus.tapatalkForum.isFeed() ? 2002 : 7003;
                        preferences.edit().putBoolean(PreferenceUtil.KEY_FIRST_VISIT, false).apply();
                    }

                    // The viewsubscribe intent flag forces tab 1019 (SubscribedForumFragment) over
                    // everything chosen so far.
                    if (viewSubscribe) {
                        tabId = 1019;
                        defaultTabId = tabId;
                    } else if (defaultTabId == 0 || defaultTabId == 2002) {
                        if (forumStatus != null && forumStatus.tapatalkForum != null
                                && (forumStatus.isGuestOkay() || forumStatus.isLogin())
                                && forumStatus.tapatalkForum.getSiteType() == 3) {
                            tabId = 1201;
                        }
                        defaultTabId = tabId;
                    }

                    // A chat push forces chat tab 1091 last, so it wins over every rule above, and
                    // clearing the flag makes it apply once.
                    if (isFromChatPush) {
                        defaultTabId = 1091;
                        isFromChatPush = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private ArrayList<CustomizationTabBean> buildCustomTabs() {
        // Rebuilds tabCustomizer on every call; MoreTabFragment in populateTabs and the 8002 menu
        // action read its tab list, so they rely on this having run.
        tabCustomizer = new CustomizationTabManager(this, forumStatus);
        tabCustomizer.init();
        StringUtil.isRebrandingApp();

        RebrandingConfig config = forumStatus.getRebrandingConfig();
        // tab names that may be shown locally
        Set<String> localTabs = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (forumStatus != null && forumStatus.isLogin()) {
            localTabs.add("UNREAD");
            localTabs.add("SUBSCRIBED");
            localTabs.add("PARTICIPATED");
        }
        localTabs.add("TRENDING");
        localTabs.add("BLOG");
        localTabs.add("BROWSE");
        localTabs.add("TIMELINE");
        localTabs.add("CHAT");
        // The config's own tab list is used when present and non-empty, otherwise the default
        // list.
        ArrayList<RebrandingTab> tabList = config != null && !StringUtil.isEmptyList(config.getTabList())
                ? config.getTabList()
                : CustomizationTabManager.getDefaultTabList();

        CustomizationTabManager customizer = new CustomizationTabManager(this, forumStatus);
        ArrayList<CustomizationTabBean> customTabList = new ArrayList<>();
        // Each allowed tab takes its config display name, else the name looked up by menu id, else
        // its raw name, and is kept only when the customizer reports its id available.
        for (RebrandingTab tab : tabList) {
            if (localTabs.contains(tab.getName())) {
                int menuId = tab.getMenuId();
                String displayName;
                if (!StringUtil.isEmpty(tab.getDisplayName())) {
                    displayName = tab.getDisplayName();
                } else {
                    displayName = CustomizationTabManager.getTabDisplayName(this, tab.getMenuId());
                    if (StringUtil.isEmpty(displayName)) {
                        displayName = tab.getName();
                    }
                }
                CustomizationTabBean tabBean = new CustomizationTabBean(menuId, displayName, true);

                if (customizer.isTabAvailable(tab.getMenuId())) {
                    customTabList.add(tabBean);
                }
            }
        }
        // An empty result falls back to a single Browse tab (7003) so populateTabs always has one
        // tab to build.
        if (customTabList.size() == 0) {
            String defaultTab = getString(R.string.home_page_browse);
            customTabList.add(new CustomizationTabBean(7003, defaultTab, true));
        }
        return customTabList;
    }

    /**
     * Delegates to ForumLoginManager with prefetchAccountInfo: a completed login runs
     * onLoginRetried; the second callback's success only closes the progress dialog, while its
     * error closes the activity.
     */
    public final void loginForum(boolean forceLogin) {
        ForumLoginManager.getInstance(this).login(forumStatus, forceLogin, this.prefetchAccountInfo, new ActionCallBack() {

            @Override
            public void doAction(ForumStatus status) {
                onLoginRetried();
            }

            @Override
            public void onError(String errorMsg) {
                dismissProgress();
            }
        }, new ActionCallBack() {

            @Override
            public void doAction(ForumStatus status) {
                dismissProgress();
            }

            @Override
            public void onError(String errorMsg) {
                finish();
            }
        });
    }

    /**
     * Same callbacks as loginForum, but the login starts from the stored account through
     * loginWithAccount.
     */
    public final void startLogin() {
        ForumLoginManager.getInstance(this).loginWithAccount(forumStatus, this.prefetchAccountInfo, new ActionCallBack() {

            @Override
            public void doAction(ForumStatus status) {
                onLoginRetried();
            }

            @Override
            public void onError(String errorMsg) {
                dismissProgress();
            }
        }, new ActionCallBack() {

            @Override
            public void doAction(ForumStatus status) {
                dismissProgress();
            }

            @Override
            public void onError(String errorMsg) {
                finish();
            }
        });
    }

    public final void relogin() {
        loginForum(false);
    }

    /**
     * Builds the tabs first so the screen has content while the login runs.
     */
    public final void reloadAndLogin() {
        populateTabs();
        loginForum(false);
    }

    /**
     * Zeroing defaultTabId makes populateTabs, reached via loadStartTab, find no matching id and
     * open position 0; then the login card, image downloader and logged-in menu items follow.
     */
    public final void onLoginRetried() {
        defaultTabId = 0;
        forumStatus.loginExpire = false;
        loadStartTab();
        launchLoginCard();
        initImageLoader();
        invalidateOptionsMenu();
    }

    /**
     * Logged in and launched by push: only the resolved tab is selected, skipping the rebuild and
     * the private message jump below. A username without a stored password means a login retry via
     * reloadAndLogin. Anyone else gets the tabs as they stand.
     */
    public final void startWithTab(int defaultTabId) {
        this.defaultTabId = defaultTabId;
        if (forumStatus.isLogin()) {
            if (isFromPush) {
                openBlogOrRefresh();
                return;
            }
            dismissProgress();
            populateTabs();
        } else if (forumStatus.tapatalkForum != null && forumStatus.tapatalkForum.getUserName() != null
                && forumStatus.tapatalkForum.getUserName().length() > 0
                && !forumStatus.tapatalkForum.hasPassword()) {
            reloadAndLogin();
        } else {
            populateTabs();
        }
        if (fromNotificationMsg) {
            ForumNavigator.openPrivateMessages(this, forumStatus);
        }
    }

    /**
     * Marks everything read: sends the bus event, clears new-post state and the unread badge at
     * once, then reloads the forum status and rebuilds the tabs when it returns.
     */
    public final void refreshForumAfterPost() {
        EventHelper.homeMarkAllRead();
        forumStatus.cleanNewPost();
        ForumStatusLoader statusLoader = new ForumStatusLoader(forumStatus, this);
        updateUnreadBadge(0);
        statusLoader.execute(new ActionCallBack() {

            @Override
            public void doAction(ForumStatus status) {
                populateTabs();
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    public final void toggleDrawer() {
        if (this.drawerLayout != null) {
            if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                this.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                this.drawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    }

    /**
     * Push and external-link launches check the task state before finishing.
     */
    public final void closeForum() {
        if (isFromPush || viewFromOutUrlBack) {
            StringUtil.checkTaskState();
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch on every invalidateOptionsMenu; until forumStatus has a
        // forum nothing is added.
        menu.clear();
        menu.removeGroup(2);
        if (forumStatus == null || forumStatus.tapatalkForum == null) {
            return super.onCreateOptionsMenu(menu);
        }

        if (forumStatus.isLogin()) {
            // Group 4 items appear only when logged in; the message item also needs PM support.
            notificationMenuItem = menu.add(4,
                    1024,
                    0,
                    getString(R.string.notification_label));
            if (hasNotification) {
                // The unread count is drawn by layering UnreadBadgeDrawable over the icon; counts
                // over 99 show as "99+", so 150 reads "99+" and 7 reads "7".
                UnreadBadgeDrawable badge = new UnreadBadgeDrawable(this);
                LayerDrawable icon = new LayerDrawable(new Drawable[]{
                        getResources().getDrawable(R.drawable.menu_notification_select_dark),
                        badge});
                badge.setCount(unreadNotificationCount > 99 ? "99+" : "" + unreadNotificationCount);
                notificationMenuItem.setIcon(icon);
            } else {
                notificationMenuItem.setIcon(R.drawable.menu_notification_select_dark);
            }
            notificationMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        if (forumStatus.isLogin() && forumStatus.isPmEnable()) {
            messageMenuItem = menu.add(4,
                    1035,
                    0,
                    getString(R.string.ics_slidingmenu_message));
            if (hasMessage) {
                UnreadBadgeDrawable badge = new UnreadBadgeDrawable(this);
                LayerDrawable icon = new LayerDrawable(new Drawable[]{
                        getResources().getDrawable(R.drawable.forum_home_menu_message),
                        badge});
                badge.setCount(unreadMessageCount > 99 ? "99+" : "" + unreadMessageCount);
                messageMenuItem.setIcon(icon);
            } else {
                messageMenuItem.setIcon(R.drawable.forum_home_menu_message);
            }
            messageMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        StringUtil.isRebrandingApp();
        // Refresh and search need an open forum readable as guest or member; search is also left
        // out for site type 3.
        if (forumStatus != null
                && (forumStatus.isGuestOkay() || forumStatus.isLogin())
                && forumStatus.isOpen()) {
            refreshMenuItem = menu.add(1,
                    1001,
                    1,
                    getString(R.string.forumnavigateactivity_menu_refresh));
            refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        if (forumStatus != null
                && forumStatus.tapatalkForum != null
                && forumStatus.tapatalkForum.getSiteType() != 3
                && (forumStatus.isGuestOkay() || forumStatus.isLogin()) && forumStatus.isOpen()) {
            menu.add(1,
                    7008,
                    3,
                    getString(R.string.forumnavigateactivity_menu_search))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        // The follow item is always created hidden and shown only to a logged-out user whose forum
        // is not followed.
        followMenuItem = menu.add(1,
                7006,
                1,
                getString(R.string.compose_follow));
        followMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        followMenuItem.setVisible(false);

        if (forumStatus != null && !forumStatus.isLogin() && (forumStatus.tapatalkForum == null
                || !StringUtil.isForumFollowed(this, forumStatus.tapatalkForum.getId().intValue()))) {
            followMenuItem.setIcon(R.drawable.menu_follow);
            followMenuItem.setVisible(true);
        }
        if (followMenuItem.isVisible() && searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }

        shareMenuItem = menu.add(1,
                8010,
                5,
                getString(R.string.share));
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        StringUtil.isRebrandingApp();
        if (forumStatus != null && forumStatus.isLogin()) {
            StringUtil.isRebrandingApp();
        }
        if (StringUtil.isForumFollowed(this, forumStatus.tapatalkForum.getId().intValue())) {
            StringUtil.isRebrandingApp();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        // The 1024, 1035 and 1010 branches return true without passing the item to super; every
        // other branch ends in super.onOptionsItemSelected, whose answer is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                StringUtil.checkTaskState();
                finish();
                break;
            default:
                if (item.getItemId() == android.R.id.home) {
                    isHandled = true;
                    break;
                }
                if (item.getItemId() == 7006) {
                    followForum();
                    invalidateOptionsMenu();
                } else if (item.getItemId() == 1002) {
                    loginForum(false);
                } else if (item.getItemId() == 1026) {
                    LoginLauncher.launchLogin(this);
                } else if (item.getItemId() == 1112) {
                    // Unfollow is confirmed first; the positive button's
                    // UnfollowForumClickListener does the work.
                    invalidateOptionsMenu();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.unfollow_confirmed_forum));
                    builder.setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.setPositiveButton(getResources().getString(R.string.agree),
                            new UnfollowForumClickListener(this));
                    AlertDialog alert = builder.create();
                    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alert.show();
                } else if (item.getItemId() == 8002) {
                    // Opens tab customization with the list from tabCustomizer, which
                    // buildCustomTabs must have created.
                    Intent intent = new Intent();
                    intent.putExtra("tapatalk_forum_id", forumStatus.getId());
                    intent.putExtra("customtablist", tabCustomizer.getCustomTabList());
                    intent.setClass(this, CustomizationTabsActivity.class);
                    startActivity(intent);
                } else {
                    if (item.getItemId() == 1024) {
                        // Badge state is cleared before the notifications page opens, so the next
                        // menu build shows the plain icon.
                        hasNotification = false;
                        unreadNotificationCount = 0;
                        notificationMenuItem.setIcon(R.drawable.menu_notification_select_dark);
                        Intent intent = new Intent(this, ForumMenuActivity.class);
                        intent.putExtra("page_type", 13);
                        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
                        startActivity(intent);
                        isHandled = true;
                        break;
                    }
                    if (item.getItemId() == 1035) {
                        if (forumStatus.tapatalkForum != null && forumStatus.isPmEnable()) {
                            hasMessage = false;
                            unreadMessageCount = 0;
                            messageMenuItem.setIcon(R.drawable.forum_home_menu_message);
                            // Forums with conversation support open the conversation list, others
                            // the private message box.
                            if (forumStatus.isSupportConversation()) {
                                Intent intent = new Intent(this, ForumMenuActivity.class);
                                intent.putExtra("tapatalk_forum_id", forumStatus.getId());
                                intent.putExtra("page_type", 2333);
                                startActivity(intent);
                            } else {
                                ForumNavigator.openPrivateMessages(this, forumStatus);
                            }
                        }
                        isHandled = true;
                        break;
                    }
                    if (item.getItemId() == 1010) {
                        UserInfo user = new UserInfo();
                        user.initUserInfo(forumStatus.tapatalkForum.getDisplayNameOrUsername(),
                                forumStatus.getUserId(),
                                forumStatus.tapatalkForum.getUserIconUrl());
                        ProfileLauncher.startProfile(this, user, forumStatus.tapatalkForum, false);
                        isHandled = true;
                        break;
                    }
                    if (item.getItemId() == 1070) {
                        // Sign out and account switch are confirmed first and offered only to a
                        // logged-in user.
                        if (forumStatus != null && forumStatus.isLogin()) {
                            new AlertDialog.Builder(this).setMessage(R.string.logout_forum_tip)
                                    .setPositiveButton(getString(R.string.ics_slidingmenu_signout).toUpperCase(),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    signOut();
                                                }
                                            })
                                    .setNegativeButton(getString(R.string.cancel).toUpperCase(), null)
                                    .create()
                                    .show();
                        }
                    } else if (item.getItemId() == 1103) {
                        if (forumStatus != null && forumStatus.isLogin()) {
                            new AlertDialog.Builder(this).setMessage(R.string.logout_forum_tip)
                                    .setPositiveButton(getString(R.string.switch_forum_account).toUpperCase(),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    switchAccount();
                                                }
                                            })
                                    .setNegativeButton(getString(R.string.cancel).toUpperCase(), null)
                                    .create()
                                    .show();
                        }
                    } else if (item.getItemId() == 1028) {
                        ForumNavigator.openForumMenu(this, forumStatus);
                    } else if (item.getItemId() == 1029) {
                        Intent intent = new Intent(this, SettingsActivity.class);
                        intent.putExtra("channel", "settings");
                        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
                        startActivity(intent);
                    } else if (item.getItemId() == 7008) {
                        Intent intent = new Intent(this, ForumSearchActivity.class);
                        intent.putExtra("tag_javabean_forumstatus", forumStatus);
                        startActivity(intent);
                    } else if (item.getItemId() == 8010 && forumStatus != null) {
                        // Shares the forum URL as plain text through the system chooser.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_TEXT, forumStatus.getUrl());
                        startActivity(Intent.createChooser(intent, getString(R.string.share)));
                    }
                }
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    private void followForum() {
        if (forumStatus != null
                && forumStatus.tapatalkForum != null
                && followMenuItem != null) {
            // Toggles the follow state through the menu item, then saves the cached subforum list;
            // onDestroy deletes those rows again for a forum that ends up not followed.
            ForumFollowHelper followHelper = new ForumFollowHelper(this, false);
            followHelper.setTrackingInfo("ForumHome", forumStatus.tapatalkForum.getSiteType() == 3 ? "Blog"
                    : "Forum", null, 0);
            followHelper.toggleFollowFromMenu(forumStatus.tapatalkForum, followMenuItem);
            if (!StringUtil.isEmptyList(getSubforums())) {
                FollowCache.getSubforumDao().insertOrReplaceInTx(getSubforums());
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * Lazily creates the list so callers never get null; the get_forum event refills it from the
     * subforum cache.
     */
    private ArrayList<Subforum> getSubforums() {
        if (subforums == null) {
            subforums = new ArrayList<>();
        }
        return subforums;
    }

    @Override
    protected void onResume() {
        TapatalkLogger.debug("postitem_openprofile", "SlidingMenuActivity.onResume()");
        super.onResume();
        // needsReload comes from the filter-login bus event while the screen was away; it is
        // consumed once here.
        if (needsReload) {
            needsReload = false;
            launchLoginCard();
            loadStartTab();
        }
        if (imageDownloader != null) {
            try {
                imageDownloader.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // SSO status callbacks are received only between onResume and onPause; registration
        // failures are ignored.
        try {
            SsoStatusManager.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending MenuHandler messages so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        tabFragments.clear();
        subforumOpened = false;
        StringUtil.isRebrandingApp();
        com.google.android.gcm.GCMRegistrar.onDestroy(this);

        if (imageDownloader != null) {
            try {
                if (forumStatus != null && forumStatus.tapatalkForum != null) {
                    // The app keeps one image downloader per forum id; it is removed from that map
                    // before being destroyed.
                    TapatalkApp.getInstance().imageDownloaders.remove(forumStatus.tapatalkForum.getId());
                }
                imageDownloader.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cached subforums are kept only for forums still in the follow list.
        if (new FollowManager().getForum(this, forumStatus.getForumId()) == null) {
            FollowCache.getSubforumDao().deleteByForumId(forumStatus.getForumId());
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        SsoStatusManager.getInstance().unregister(this);
        // Forum status is cached only for a logged-in user and only while isPaused is false; save
        // errors are ignored.
        if (!this.isPaused && forumStatus.isLogin()) {
            try {
                ForumCache.saveForumStatus(this, forumStatus);
            } catch (Exception ignored) {
            }
        }
        super.onPause();
        // Closes the site error dialog so it is not left attached as the activity goes away.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (forumStatus != null && forumStatus.tapatalkForum != null) {
            TapatalkLogger.info("track_account",
                    "Sliding.Stop ---- END : " + forumStatus.tapatalkForum.getId() + " , "
                            + forumStatus.tapatalkForum.getSsoStatus().value() + " ----");
        }
        // An expired login's cache entry, keyed by forum URL and user name, is deleted so it is
        // not reused.
        if (forumStatus != null && forumStatus.loginExpire && forumStatus.tapatalkForum != null) {
            CacheUtil.deleteCache(CacheUtil.getLoginCachePath(this, forumStatus.tapatalkForum.getUrl(),
                    forumStatus.tapatalkForum.getUserNameOrDisplayName()));
        }
        // A forum with a GA value has it dispatched through the app when the app context exists;
        // failures are ignored.
        if (forumStatus != null && forumStatus.tapatalkForum != null
                && !TextUtils.isEmpty(forumStatus.tapatalkForum.getGa())) {
            String ga = forumStatus.tapatalkForum.getGa();
            if (TapatalkApp.getAppContext() != null) {
                try {
                    if (!TextUtils.isEmpty(ga)) {
                        TapatalkApp.getInstance().dispatchGa(ga);
                    }
                } catch (Exception e) {
                }
            }
        }
        if (preferences == null) {
            preferences = PreferenceUtil.getPreferences(this);
        }
        // remember the last visited tab for this forum
        if (tapatalkForum != null) {
            preferences.edit().putInt(PreferenceUtil.getLastTabKey(tapatalkForum), defaultTabId).apply();
        }
    }

    @SuppressWarnings("unchecked")
    private void readIntentExtras() {
        try {
            IntentExtras params = new IntentExtras(getIntent());
            isShortcut = params.getFlag("shortcut");
            shortcutUrl = params.getString("shortcutURL", "");
            forumIdFromIntent = params.getString("forumId", "");
            isFromPush = params.getBoolean("isFromPush", false);
            viewSubscribe = params.getBoolean("viewsubscribe", false);
            tapatalkForum = (TapatalkForum) getIntent().getSerializableExtra("forum");
            if (tapatalkForum != null) {
                // Uses toolbar, so this must run after onCreate has looked up the views.
                toolbar.setTitle(tapatalkForum.getName());
            }

            pushDataBean = (PushDataBean) getIntent().getSerializableExtra("pushDataBean");
            subscribeForum = (Subforum) getIntent().getSerializableExtra("subscribeForum");
            defaultTabId = params.getInt("defaultclick", 0);
            pushCount = params.getInt("push_count", 1);
            isShare = params.getBoolean("isShare", false);
            openSubForumFromPostUrl = params.getBoolean("isOpenSubForumFromPostUrl", false);
            viewFromOutUrlBack = params.getBoolean("viewFromOutUrlBack", false);
            fromNotificationGroup = params.getBoolean("fromNotificationGroup", false);
            fromNotificationMsg = params.getBoolean("fromNotificationMsg", false);
            shortcutId = params.getString("shortcutID", "");
            fromNotificationGroupPush = params.getBoolean("fromNotificationGroupPush", false);

            if (getIntent().hasExtra("subforum")) {
                subforum = (Subforum) getIntent().getSerializableExtra("subforum");
            }
            this.isFromSearch = params.getBoolean("isFromSearch", false);
            tagSubforumId = params.getString("tag_subform_id", "");
            isFromChatPush = params.getBoolean("isFromChatPush", false);
            Intent data = getIntent();
            if (data != null) {
                blogId = getIntent().getStringExtra("blogid");
                postId = getIntent().getStringExtra("postid");
                try {
                    ids = (HashMap<String, String>) getIntent().getSerializableExtra("ids");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                pageNumber = data.getIntExtra("page", -1);
                perPage = data.getIntExtra("perpage", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is handled as the location request. The timestamp is stored when the
        // request is denied or while a rationale can still be shown.
        if (requestCode == 1) {
            try {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                            PreferenceUtil.getPreferences(this)
                                    .edit()
                                    .putLong("last_request_location_time_mills",
                                            System.currentTimeMillis())
                                    .apply();
                        }
                        // A granted location permission starts ForumLoginAction's login.
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            new ForumLoginAction(this).login();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The result is also forwarded to currentFragment and currentTabFragment when they are
        // set.
        if (currentFragment != null) {
            this.currentFragment.onRequestPermissionsResult(requestCode,
                    permissions,
                    grantResults);
        }

        if (currentTabFragment instanceof Fragment) {
            this.currentTabFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void loadStartTab() {
        // Shortcut launches keep the progress dialog up; everything else closes it here. Checks
        // run in order: sub-forum from a post URL, shortcut start, push launch, else a plain tab
        // build.
        if (!isShortcut) {
            dismissProgress();
        }
        if (openSubForumFromPostUrl) {
            populateTabs();
        } else if (forumStatus != null && forumStatus.isStartByShortCut()) {
            // shortcutId is reread from the intent when empty; with one, the matching subforum is
            // opened after the tabs are built.
            if (StringUtil.isEmpty(shortcutId)) {
                shortcutId = getIntent().getStringExtra("shortcutID");
            }
            populateTabs();
            if (!StringUtil.isEmpty(shortcutId)) {
                ActivityHelper.handleForumOpen(this);
                Log.i("test call", "two");
                openSubforumCategory();
            } else {
                ActivityHelper.handleForumOpen(this);
            }
        } else if (isFromPush) {
            openBlogOrRefresh();
        } else {
            populateTabs();
        }
    }

    public final void openBlogOrRefresh() {
        // Only push launches or a paused screen reselect: the default tab is resolved again and
        // the pager moves to its position, without rebuilding the tabs.
        if (isFromPush || isPaused) {
            dismissProgress();
            resolveDefaultTab();
            tabIds.indexOf(defaultTabId);
            viewPager.setCurrentItem(tabIds.indexOf(defaultTabId));
        }
    }

    public final void launchLoginCard() {
        // Constructing LoginCardLauncher is the whole action; the instance is not kept.
        new LoginCardLauncher(this, forumStatus);
    }

    @Override
    public void finish() {
        TapatalkLogger.debug("postitem_openprofile", "SlidingMenuActivity.finish()");
        super.finish();
    }

    private void updateNotificationTab() {
        invalidateOptionsMenu();
        new FollowManager().getFollowedForums(this).contains(forumStatus.tapatalkForum);
        if (forumStatus != null && forumStatus.tapatalkForum != null
                && forumStatus.tapatalkForum.getSiteType() != 3) {
            FollowManager followManager = new FollowManager();
            // The floating menu stays hidden for a logged-out user of an unfollowed forum and on
            // tabs 9001 and 1091; otherwise updateFloatingMenuVisibility decides. The
            // logged-out-and-unfollowed test is one term of the ||.
            if (!forumStatus.isLogin()
                    && !followManager.isFollowed(this, forumStatus.tapatalkForum.getId().intValue())
                    || currentTabId == 9001 || currentTabId == 1091) {
                floatingMenu.setAlwaysHide(true);
            } else {
                floatingMenu.setAlwaysHide(false);
                this.updateFloatingMenuVisibility();
            }
        }
        StringUtil.isRebrandingApp();
        // reload the tabs when there is no sub-forum tab shown yet but one is configured
        boolean reload = StringUtil.isEmptyList(directoryItems);
        if (!reload) {
            boolean hasSubForumTab = false;
            for (TabFragment item : directoryItems) {
                if (item instanceof SubForumFragment) {
                    hasSubForumTab = true;
                    break;
                }
            }
            if (!hasSubForumTab) {
                for (CustomizationTabBean currentTab : buildCustomTabs()) {
                    if ("SUB-FORUM".equalsIgnoreCase(currentTab.getTabType())) {
                        reload = true;
                        break;
                    }
                }
            }
        }

        // currentTabId is cleared before the tabs are reloaded through loadStartTab.
        if (reload) {
            currentTabId = 0;
            loadStartTab();
        }
    }

    final void clearFragmentStack() {
        this.currentTabFragment = null;
        this.getSupportFragmentManager().popBackStack();
    }

    private void openSubforumCategory() {
        // The open_categories shortcut opens nothing here. Otherwise the subforum comes from the
        // intent or, failing that, from the cache by shortcutId; with neither it stops quietly.
        if (!shortcutId.equals("open_categories")) {
            if (subforum == null) {
                subforum = FollowCache.getSubforumDao().findSubforum(forumStatus.getForumId(),
                        shortcutId);

                if (subforum == null) {
                    return;
                }
            }

            dismissProgress();
            // A notification-group launch that did not come from search marks the subforum
            // subscribed before opening it.
            if (fromNotificationGroup && !isFromSearch) {
                subforum.setSubscribe(true);
            }
            Log.i("test call", "forum click");

            // Both loadStartTab and the get_forum event can reach this; only the first opens the
            // subforum.
            if (!subforumOpened) {
                subforumOpened = true;
                new SubForumOpener(this, forumStatus).open(subforum);
            }
        }
    }

    @Override
    public final Fragment getFragment() {
        return currentFragment;
    }

    @Override
    public final void onForumStatusChanged(TapatalkForum tapatalkForum, ForumStatus forumStatus) {
        tapatalkForum.getId().equals(this.forumStatus.tapatalkForum.getId());
    }

    @Override
    public final void onSsoStatusReset() {
    }

    final void showSiteError() {
        // Skipped while finishing. Unpublished forums get the configuration message, others the
        // plugin message; OK closes the screen. A failed show is ignored.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SlidingMenuActivity.this);
            builder.setMessage(forumStatus.tapatalkForum.isUnpublished()
                    ? R.string.site_configuration_problem
                    : R.string.site_plugin_unavailable);
            builder.setTitle(forumStatus.tapatalkForum.getName());
            builder.setPositiveButton(getString(R.string.post_countdown_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    });
            builder.setNegativeButton(getString(R.string.report_to_us),
                    new ReportUnpublishedForumClickListener(SlidingMenuActivity.this));
            try {
                messageDialog = builder.show();
            } catch (Exception e) {
            }
        }
    }

    private void onBlogConfigFailed(boolean retry) {
        showSiteError();
    }

    private void onForumConfigError(boolean isRetry, boolean isPluginError) {
        // && binds tighter than ||: the site error shows for a plugin error before any cookie
        // refresh, or when the forum has no group chat, or isMemberOlnyChat is true. Example:
        // after the cloudflare cookies (cookiesUpdated true), a plugin error on a forum with open
        // group chat goes on to loadForumSettings.
        if (isPluginError && !cookiesUpdated || !forumStatus.tapatalkForum.isHasGroupChat()
                || forumStatus.tapatalkForum.isMemberOlnyChat()) {
            showSiteError();
        } else {
            // the forum still offers group chat, so continue without the plugin
            showProgress(false);
            loadForumSettings();
        }
    }

    private void openLocationFromIntent() {
        // Routes the open_location extra, only for readers let in as guest or member: blog opens
        // BlogActivity with the blog id, topic opens by the ids map with page and perpage, post
        // opens by post id, subforum opens by tag_subform_id when the cache has it. Other values
        // do nothing.
        if (forumStatus.isGuestOkay() || forumStatus.isLogin()) {
            String location = getIntent().getStringExtra("open_location");
            if (!StringUtil.isEmpty(location)) {
                if ("blog".equalsIgnoreCase(location)) {
                    Intent intent = new Intent(this, BlogActivity.class);
                    intent.putExtra("need_get_config", true);
                    intent.putExtra("forum", forumStatus.tapatalkForum);
                    intent.putExtra("blogId", blogId);
                    startActivity(intent);
                    StringUtil.applyOpenTransition(this);
                } else if ("topic".equalsIgnoreCase(location)) {
                    TapatalkLogger.info("open scheme ", ids.toString());
                    // Launches from inside the app are marked in the ids map handed to the topic
                    // opener.
                    if (getIntent().getBooleanExtra("isfromourapp", false)) {
                        ids.put("isfromourapp", "yes");
                    }
                    LinkOpener.openTopic(this, forumStatus, ids, true, true, pageNumber, perPage);
                } else if ("post".equalsIgnoreCase(location)) {
                    LinkOpener.openPost(this, forumStatus, postId, 120);
                } else if ("subforum".equalsIgnoreCase(location)) {
                    Subforum target = FollowCache.getSubforumDao()
                            .getSubforumById(forumStatus.tapatalkForum.getId().intValue(), tagSubforumId);
                    if (target != null) {
                        Intent intent = new Intent(this, SubForumActivity.class);
                        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
                        intent.putExtra("subforum", target);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Continues loading the forum once its configuration is available.
     */
    private void onForumReady() {
        // Only an unresolved default tab (0) is resolved here, so one from the intent's
        // defaultclick stays.
        if (defaultTabId == 0) {
            resolveDefaultTab();
        }
        StringUtil.checkTaskState();
        if (forumStatus.getRebrandingConfig() != null) {
            new InterstitialAdHelper(this)
                    .show(forumStatus, forumStatus.getRebrandingConfig().getInterstitials());
        }
        // Shortcut launches reset the default tab and mark the status as started by shortcut,
        // which sends loadStartTab down its shortcut branch; without a forum the screen closes.
        if (!StringUtil.isEmpty(shortcutUrl) || isShortcut) {
            defaultTabId = 0;
            forumStatus.setStartByShortCut(true);
            if (forumStatus.tapatalkForum == null) {
                finish();
                return;
            }
        }
        // Clears the launching notification (id from the intent, 0 when absent), drops outdated
        // stored pushes, then cancels and deletes each stored push of the four listed types, using
        // the hashCode of chat id + did + pid + type as the notification id; the message summary
        // uses the hashCode of a fixed key.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(getIntent().getIntExtra("push_notification_id", 0));
        StringUtil.checkTaskState();
        PushNotificationDao dao = FollowCache.getPushNotificationDao();
        dao.deleteOutdated();
        ArrayList<String> types = new ArrayList<>();
        types.add("blog");
        types.add("newtopic");
        types.add("sub");
        types.add("chat_summary");
        ArrayList<PushNotification> notifications = (ArrayList<PushNotification>) dao.queryByTypes(types);
        if (notifications != null) {
            for (int i = 0; i < notifications.size(); i++) {
                PushNotification notification = notifications.get(i);
                notificationManager.cancel((notification.getForum_chat_id() + notification.getDid()
                        + notification.getPid() + notification.getType()).hashCode());
                dao.deleteById(notification.getId().longValue());
            }
        }
        notificationManager.cancel("message_keyid".hashCode());
        TabHelper.handlePush(this, forumStatus, pushDataBean, preferences);
        CacheUtil.clearForumCache(this, CacheUtil.getForumCacheKey(forumStatus.getUrl(), ""));
        if (actionBar == null) {
            actionBar = getSupportActionBar();
        }
        StringUtil.isRebrandingApp();
        actionBar.setTitle(StringUtil.getAppTitle(this));
        StringUtil.isRebrandingApp();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // A forum with an exception config shows the site error, except blog-only forums; loading
        // still continues.
        if (forumStatus.isExceptionConfig() && !forumStatus.tapatalkForum.isBlogOnly()) {
            showSiteError();
        }
        // The login handling is what finally builds the tabs.
        loginIfExpired();
        if (isFromPush) {
            ActivityHelper.handleForumOpen(this);
            resolveDefaultTab();
            if (getIntent().hasExtra("amplitudeType")) {
                TapatalkTracker.getInstance();
                TapatalkTracker.logAmplitudeEvent(getIntent().getStringExtra("amplitudeType"),
                        TapatalkTracker.TrackerType.ALL);
            }
            // PushOpener handles the push only for a single-push launch; push_count defaults to 1
            // when the extra is missing.
            if (pushCount == 1) {
                new PushOpener(this);
                PushOpener.handle(this, getIntent(), true);
            }
        }
        // tapatalkForum is non-null here, because this method is only reached from config fetches
        // that loadForumConfig starts with a forum.
        if (tapatalkForum.getSiteType() != 3) {
            new PluginInstallChecker(this);
            PluginInstallChecker.check(this, forumStatus, false);
        }
    }

    private void showSsoFailureDialog() {
        if (!isFinishing()) {
            // The dialog is built once and kept in privacyDialog; later failures just show it
            // again.
            if (privacyDialog != null && !isFinishing()) {
                try {
                    privacyDialog.show();
                } catch (Exception e) {
                }
            } else {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_policy, null);
                View title = view.findViewById(R.id.title);
                TextView description = (TextView) view.findViewById(R.id.description);
                TextView positiveButton = (TextView) view.findViewById(R.id.positive_btn);
                TextView negativeButton = (TextView) view.findViewById(R.id.negative_btn);
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.setView(view);
                // Every exit other than the two actions cancels the dialog (back key, outside
                // touch, the negative button), and cancelling builds the tabs as a guest.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.cancel();
                            return true;
                        }
                        return false;
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        populateTabs();
                    }
                });
                title.setVisibility(View.GONE);
                positiveButton.setText(getString(R.string.try_again).toUpperCase());
                // Try again reruns loginIfExpired from the top.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        loginIfExpired();
                    }
                });
                negativeButton.setText(getString(R.string.cancel).toUpperCase());
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                description.setText(Html.fromHtml(getString(R.string.sso_sign_on_failure_part1)
                        + "<a href='sign_in'>"
                        + getString(R.string.sso_sign_on_failure_part2)
                        + "</a>."));
                // the "sign in" link switches to the forum login
                description.setMovementMethod(new LinkMovementMethod() {
                    @Override
                    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                        // Any touch release on the description, not only on the link text,
                        // dismisses the dialog and switches account.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            dialog.dismiss();
                            switchAccount();
                            return true;
                        }
                        return super.onTouchEvent(widget, buffer, event);
                    }
                });
                privacyDialog = dialog;
                if (!isFinishing()) {
                    try {
                        privacyDialog.show();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private void signOut() {
        showProgress(false);
        ForumAccountCleaner.clean(this, forumStatus, new ActionCallBack() {
            @Override
            public void doAction(ForumStatus status) {
                dismissProgress();
                populateTabs();
                invalidateOptionsMenu();
            }

            @Override
            public void onError(String errorMsg) {
                dismissProgress();
            }
        });
        // Zeroed right after the clean starts, before its callback, so the rebuilt tabs open on
        // the first position.
        defaultTabId = 0;
    }

    private void switchAccount() {
        // The tabs are rebuilt and the login starts once the account is cleaned (the forum's
        // answer does not matter).
        ForumAccountCleaner.clean(this, forumStatus, new ActionCallBack() {
            @Override
            public void doAction(ForumStatus status) {
                populateTabs();
                loginForum(false);
            }

            @Override
            public void onError(String errorMsg) {
                doAction(forumStatus);
            }
        });
        // The logout event for the forum id is sent at once, without waiting for the clean.
        EventHelper.delOrLogoutForum(forumStatus.getForumId());
        defaultTabId = 0;
    }

    private void addHomeTabs() {
        // Site type 3 gets only the blog tab, type 2 both home and blog, any other type only home;
        // each id goes into tabIds alongside its fragment.
        if (forumStatus.tapatalkForum.getSiteType() != 3) {
            TabFragment homeTab = HomeTabFragment.newInstance(forumStatus.getId());
            homeTab.setTitle(getString(R.string.tag_home).toUpperCase());
            homeTab.setTabId(2002);
            this.tabIds.add(homeTab.getTabId());
            this.tabItems.add(homeTab);
        }
        if (forumStatus.tapatalkForum.getSiteType() == 2 || forumStatus.tapatalkForum.getSiteType() == 3) {
            TabFragment blogTab = BlogFragment.newInstance();
            blogTab.setTitle(TabHelper.getTabTitle(this, this.forumStatus, 1201));
            blogTab.setTabId(1201);
            this.tabIds.add(blogTab.getTabId());
            this.tabItems.add(blogTab);
        }
        StringUtil.isRebrandingApp();
    }

    public final void populateTabs() {
        // Existing tab fragments are released before the lists are cleared; release failures are
        // ignored.
        if (tabItems == null) {
            tabItems = new ArrayList<>();
        } else {
            try {
                for (TabFragment fragment : tabItems) {
                    fragment.release();
                }
            } catch (Exception e) {
            }
        }
        tabItems.clear();
        tabIds.clear();

        // without login or guest access only the home tabs are shown
        boolean needHomeTabs;
        if (this.forumStatus != null && this.forumStatus.tapatalkForum != null) {
            // Net effect: home tabs are used exactly when the user is neither logged in nor
            // allowed as guest, since either of those forces false. Example: guest allowed on a
            // feed gives false from both lines; no guest access and no login gives true.
            needHomeTabs = !(this.forumStatus.isGuestOkay() && this.forumStatus.tapatalkForum.isFeed());
            if (this.forumStatus.isLogin() || this.forumStatus.isGuestOkay()) {
                needHomeTabs = false;
            }
        } else {
            needHomeTabs = true;
        }

        if (needHomeTabs) {
            addHomeTabs();
        } else {
            for (CustomizationTabBean tabBean : buildCustomTabs()) {
                if (tabBean.isShowByLocal()) {
                    int tabId = tabBean.getTabId();
                    // Known ids map to their fragments; any other id goes to TabHelper.createTab,
                    // and a null result is skipped so tabIds and tabItems stay aligned.
                    String title = TabHelper.getTabTitle(this, this.forumStatus, tabId);
                    TabFragment tab;
                    switch (tabId) {
                        case 1013:
                            tab = TopicListFragment.newInstance(TabTypeConstants.TYPE_UNREAD, 1013);
                            break;
                        case 1014:
                            tab = TopicListFragment.newInstance(TabTypeConstants.TYPE_SUBSCRIBED, 1014);
                            break;
                        case 1016:
                            tab = TopicListFragment.newInstance(TabTypeConstants.TYPE_PARTICIPATED, 1016);
                            break;
                        case 1019:
                            tab = SubscribedForumFragment.newInstance();
                            break;
                        case 1091:
                            tab = ChatFragment.newInstance(this.forumStatus.tapatalkForum.getId().intValue(), true);
                            tab.setTitle(title);
                            break;
                        case 1201:
                            tab = BlogFragment.newInstance();
                            break;
                        case 2002:
                            tab = HomeTabFragment.newInstance(StringUtil.toInt(this.forumStatus.getForumId()));
                            break;
                        case 7003:
                            tab = BrowseFragment.newInstance();
                            break;
                        case 9001:
                            tab = MoreTabFragment.newInstance(tabCustomizer.getCustomTabList());
                            break;
                        default:
                            tab = TabHelper.createTab(this, this.forumStatus, tabId);
                            break;
                    }

                    if (tab != null) {
                        tab.setTitle(title);
                        tab.setTabId(tabId);
                    }

                    if (tab != null) {
                        tabIds.add(tab.getTabId());
                        tabItems.add(tab);
                    }
                }
            }
        }

        StringUtil.isRebrandingApp();

        newChatFab.setVisibility(View.GONE);

        ThemeUtil.tintFloatingMenu(this, floatingMenu);
        ThemeUtil.tintFloatingButton(this, newTopicFab);
        ThemeUtil.tintFloatingButton(this, newPmFab);
        ThemeUtil.tintFloatingButton(this, newChatFab);
        ThemeUtil.tintFloatingButton(this, searchFab);

        floatingMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(this,
                R.anim.show_from_bottom));
        floatingMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(this,
                R.anim.hide_to_bottom));

        newTopicFab.setImageResource(R.drawable.icon_new_topic);
        newChatFab.setImageResource(R.drawable.icon_new_message);
        searchFab.setImageResource(R.drawable.compose_search);
        newPmFab.setImageResource(R.drawable.icon_new_message);

        this.updateFloatingMenuVisibility();
        floatingMenu.setClosedOnTouchOutside(true);
        floatingMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingMenu.toggle(true);
            }
        });

        if (!this.forumStatus.isOpen()) {
            floatingMenu.setVisibility(View.GONE);
        }
        floatingMenu.setVisibility(View.GONE);
        // For site type 3 the tab strip and floating menu are hidden and the toolbar is pinned.
        // Otherwise the floating menu follows the default tab: hidden on chat (1091), shown on
        // others. If defaultTabId is not in tabIds, indexOf gives -1, get(-1) throws, and the
        // catch shows the menu.
        if (this.forumStatus.tapatalkForum.getSiteType() == 3) {
            if (blogListener != null && this.forumStatus.tapatalkForum.getSiteType() == 3) {
                blogListener.isBlogOnly();
            }
            tabLayout.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(0);
            toolbar.setLayoutParams(params);
            floatingMenu.setVisibility(View.GONE);
        } else {
            try {
                if (tabIds.get(tabIds.indexOf(defaultTabId)) == 1091) {
                    // no floating menu on the chat list
                    floatingMenu.setVisibility(View.GONE);
                } else {
                    floatingMenu.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                floatingMenu.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Start position is the index of defaultTabId, the home tab's index for external-link
        // returns, and 0 whenever the id is missing (indexOf -1).
        int position = tabIds.indexOf(defaultTabId);
        if (viewFromOutUrlBack) {
            position = tabIds.indexOf(2002);
        }
        if (position < 0) {
            position = 0;
        }
        // The adapter is created once; later rebuilds swap its tab list and notify it.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            pagerAdapter.setTabs(tabItems);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setTabs(tabItems);
            pagerAdapter.notifyDataSetChanged();
        }
        // Every tab is kept alive off screen, so switching pages does not recreate fragments.
        viewPager.setOffscreenPageLimit(tabItems.size());
        viewPager.setCurrentItem(position);
        // Shows the quick layout when the start page is a chat tab, matching what onPageSelected
        // does for later page changes.
        if (tabItems != null
                && tabItems.get(position) instanceof ChatFragment) {
            showQuickLayout();
        } else {
            hideQuickLayout();
        }
        // Tabs are recreated from the pager's titles and the start tab is selected explicitly;
        // bindTabClicks must come after this so the tab views exist.
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        if (tabLayout.getTabCount() > 0
                && position < tabLayout.getTabCount()) {
            TabLayout.Tab selectedTab = tabLayout.getTabAt(position);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
        tabLayout.invalidate();
        bindTabClicks();

        // Forum settings and, for sites other than type 3, home category detection load in the
        // background; either outcome only rebuilds the menu.
        new ForumSettingsLoader(SlidingMenuActivity.this, new ActionCallBack() {
            @Override
            public void doAction(ForumStatus status) {
                invalidateOptionsMenu();
            }

            @Override
            public void onError(String errorMsg) {
                invalidateOptionsMenu();
            }
        }).load(this.forumStatus.getForumId());

        if (this.forumStatus.tapatalkForum.getSiteType() != 3) {
            HomeCategoryDetector categoryDetector = new HomeCategoryDetector(this,
                    this.forumStatus);
            categoryDetector.detect("" + this.forumStatus.tapatalkForum.getId(),
                    new ActionCallBack() {
                        @Override
                        public void doAction(ForumStatus status) {
                            invalidateOptionsMenu();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            invalidateOptionsMenu();
                        }
                    });
        }

        StringUtil.isRebrandingApp();

        // A new MenuFragment carrying the current forum status replaces whatever is in
        // fragment_content on each rebuild.
        menuFragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag_javabean_forumstatus", this.forumStatus);
        menuFragment.setArguments(bundle);
        replaceFragment(menuFragment);

        dismissProgress();
    }

    private void bindTabClicks() {
        for (int i = 0; i < tabItems.size(); i++) {
            // Reaches into TabLayout's first child, the strip of tab views, to attach a click
            // listener to each tab, tagged with its index.
            View tabView = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i);
            tabView.setTag(i);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    // tapping the selected tab again refreshes it
                    if (viewPager.getCurrentItem() == index) {
                        refreshTabAt(index);
                    } else {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
        }
        // Selection from the tab layout itself also moves the pager.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void refreshTabAt(int position) {
        // Refreshes every tab with this page's id by casting it to the fragment class populateTabs
        // created for that id; the chat tab only logs a view event with channel Forum, or Blog for
        // site type 3, and other ids do nothing.
        int tabId = tabIds.get(position).intValue();
        for (TabFragment fragment : tabItems) {
            if (fragment.getTabId() == tabId) {
                switch (tabId) {
                    case 1013:
                        ((TopicListFragment) fragment).refresh();
                        break;
                    case 1014:
                        ((TopicListFragment) fragment).refresh();
                        break;
                    case 1016:
                        ((TopicListFragment) fragment).refresh();
                        break;
                    case 1019:
                        ((SubscribedForumFragment) fragment).refresh();
                        break;
                    case 1091:
                        if (forumStatus.tapatalkForum.getSiteType() != 3) {
                            TapatalkTracker.getInstance();
                            TapatalkTracker.logEventWithProperty("chat_home_view", "channel", "Forum",
                                    TapatalkTracker.TrackerType.ALL);
                            break;
                        }
                        TapatalkTracker.getInstance();
                        TapatalkTracker.logEventWithProperty("chat_home_view", "channel", "Blog",
                                TapatalkTracker.TrackerType.ALL);
                        break;
                    case 1201:
                        ((BlogFragment) fragment).refresh();
                        break;
                    case 2002:
                        ((HomeTabFragment) fragment).refresh();
                        break;
                    case 7003:
                        ((BrowseFragment) fragment).refresh();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private boolean showNotificationBadge(boolean show) {
        hasNotification = true;
        return true;
    }

    private void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            // Adds when the container is empty, else replaces, tagging with the fragment's
            // hashCode; commitAllowingStateLoss lets this run even after the state was saved, at
            // the cost of the change not being restored.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) == null) {
                fragmentTransaction.add(R.id.fragment_content,
                        fragment,
                        String.valueOf(fragment.hashCode()));
            } else {
                fragmentTransaction.replace(R.id.fragment_content,
                        fragment,
                        String.valueOf(fragment.hashCode()));
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUnreadBadge(int number) {
        // Writes the count into the unread tab (1013) title: 0 or less shows the plain title, 1 to
        // 99 the number, above 99 "(99+)". Example: 5 gives "title (5)" and 120 gives "title
        // (99+)".
        if (tabIds.contains(1013)) {
            int index = tabIds.indexOf(1013);
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                if (number > 0) {
                    if (number > 99) {
                        tab.setText(getString(R.string.home_page_unread) + " (99+)");
                    } else {
                        tab.setText(getString(R.string.home_page_unread) + " (" + number + ")");
                    }
                } else {
                    tab.setText(getString(R.string.home_page_unread));
                }
            }
        }
    }

    private void handlePostNotAllowed(int ssoStatus) {
        // The three SSO states needing forum approval, authentication or validation get a
        // no-permission toast; any other status, including 0 when there is no forum, opens the
        // login prompt.
        if (ssoStatus != SsoStatus.ErrorStatus.FORUM_APPROVAL_REQUIRED.value()
                && ssoStatus != SsoStatus.ErrorStatus.FORUM_AUTHENTICATION_REQUIRED.value()
                && ssoStatus != SsoStatus.ErrorStatus.FORUM_VALIDATING_REQUIRED.value()) {
            ForumLoginManager.getInstance(this).showLogin(forumStatus);
        } else {
            Toast.makeText(this, getText(R.string.forum_no_permission_tip), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches to the browse tab; the index argument is not used.
     */
    public final void setTabByIndex(int index) {
        if (tabIds != null && viewPager != null) {
            int position = tabIds.indexOf(7003);
            viewPager.setCurrentItem(position);
        }
    }

    public final void removeFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
            Display display = getWindowManager().getDefaultDisplay();
            int startX = display.getWidth() * 4 / 7;
            TranslateAnimation animation = new TranslateAnimation(0.0F, startX, 0.0F, 0.0F);
            animation.setDuration(300L);
            // The current tab fragment is told about the removal when it implements
            // LoaderCallback, and the menu is rebuilt.
            if (currentTabFragment instanceof LoaderCallback) {
                ((LoaderCallback) currentTabFragment).onFragmentRemoved(this);
            }
            invalidateOptionsMenu();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data only reach the 53328 refresh and the SubForumFragment forwarding at
        // the end.
        if (data != null) {
            if (requestCode == 2005 && resultCode == RESULT_OK) {
                // cookies updated after passing the cloudflare check
                HashMap cookies = (HashMap) data.getSerializableExtra("cookies");
                forumStatus.cookies = cookies;
                forumOverride = true;
                cookiesUpdated = true;
                loadForumConfig();
                return;
            }

            // Merges returned cookies into the current ones, then redraws the sub-forum topic list
            // with the adapter's last post id as result state.
            if (requestCode == activityResultCode && resultCode == RESULT_OK) {
                if (data.hasExtra("cookie")) {
                    try {
                        this.forumStatus.cookies.putAll((HashMap) data.getSerializableExtra("cookie"));
                    } catch (Exception ignored) {
                    }
                }
                if (currentTabFragment instanceof SubforumTopicFragment
                        && ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter != null) {
                    ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter.setResultState(
                            ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter.lastPostRemoteId);
                    ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter
                            .getListAdapter()
                            .notifyDataSetChanged();
                }
            }

            // Request 8: a needLogin flag starts a login and stops; otherwise the returned topic's
            // subscribe flag is copied onto the matching Topic row of the sub-forum topic list.
            if (requestCode == 8) {
                if (data.getBooleanExtra("needLogin", false)) {
                    this.loginForum(false);
                    return;
                }
                String topicId = data.getStringExtra("com.syledor.tapatalkpro.apk.topicid");
                boolean subscribed = data.getBooleanExtra("com.syledor.tapatalkpro.apk.topicid.flag", false);
                switchForumTab(data.getStringExtra("forumId"));
                if (data.hasExtra("cookie")) {
                    try {
                        this.forumStatus.cookies.putAll((HashMap) data.getSerializableExtra("cookie"));
                    } catch (Exception ignored) {
                    }
                }

                if (topicId != null && !topicId.equals("")
                        && !(currentTabFragment instanceof TopicListFragment)
                        && currentTabFragment instanceof SubforumTopicFragment
                        && ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter != null) {
                    ArrayList<Object> topics = ((SubforumTopicFragment) currentTabFragment)
                            .tapatalkListAdapter.getListAdapter().items;
                    for (int i = 0; i < topics.size(); i++) {
                        if (topics.get(i) instanceof Topic && ((Topic) topics.get(i)).getId().equals(topicId)) {
                            ((Topic) ((SubforumTopicFragment) currentTabFragment)
                                    .tapatalkListAdapter.getListAdapter().items.get(i)).setSubscribe(subscribed);
                            ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter
                                    .getListAdapter()
                                    .notifyDataSetChanged();
                        }
                    }
                }
            } else if (requestCode != 1 && requestCode != 601) {
                // Requests other than 1 and 601 act only on 2002, the new-topic-from-home request:
                // RESULT_OK auto-subscribes the returned subforum, which opens whenever an id came
                // back. Requests 1 and 601 refresh the sub-forum topic list or auto-subscribe the
                // open sub-forum on success; request 1 from the new-topic button lands there.
                if (requestCode == 2002) {
                    String id = data.getStringExtra("subforumId");
                    if (resultCode == RESULT_OK) {
                        new ThreadActionHelper(this, forumStatus).autoSubscribeSubforum(id);
                    }
                    if (id != null) {
                        Subforum subForum = forumStatus.getForumById(this, id);
                        new SubForumOpener(this, forumStatus).open(subForum);
                    }
                }
            } else if (currentTabFragment instanceof SubforumTopicFragment
                    && ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter != null) {
                ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter.refresh();
                if (resultCode == RESULT_OK) {
                    new ThreadActionHelper(this, forumStatus)
                            .autoSubscribeSubforum(((SubforumTopicFragment) currentTabFragment).subforum.getSubforumId());
                }
            } else if (currentTabFragment instanceof SubForumFragment && resultCode == RESULT_OK) {
                new ThreadActionHelper(this, forumStatus)
                        .autoSubscribeSubforum(((SubForumFragment) currentTabFragment).getSubforum().getSubforumId());
            }
        }
        if (requestCode == 53328 && currentTabFragment instanceof SubforumTopicFragment
                && ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter != null) {
            ((SubforumTopicFragment) currentTabFragment).tapatalkListAdapter.refresh();
        }

        // SubForumFragment tabs always receive the result too, with or without data.
        if (currentTabFragment != null && currentTabFragment instanceof SubForumFragment) {
            ((SubForumFragment) currentTabFragment).onActivityResult(requestCode,
                    resultCode,
                    data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void switchForumTab(String forumId) {
        if (forumId != null) {
            try {
                // On phones, and on tablets in portrait, the current fragment is removed first.
                if (!StringUtil.isTablet(this) || this.isPortrait) {
                    removeFragment(currentFragment);
                }
                // open_categories selects the default tab, or the first tab when that id is
                // missing.
                if (forumId != null && !forumId.equals("open_categories")) {
                    FollowCache.getSubforumDao().findSubforum(forumStatus.getForumId(), forumId);
                } else {
                    int index = tabIds.indexOf(defaultTabId);
                    if (index < 0) {
                        index = 0;
                    }
                    viewPager.setCurrentItem(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses only the latest ProgressFragment created by showProgress; errors are logged.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_search: {
                Intent intent = new Intent(this, ForumSearchActivity.class);
                intent.putExtra("tag_javabean_forumstatus", forumStatus);
                startActivity(intent);
                break;
            }
            case R.id.fab_new_topic: {
                // Without a forum the status is 0, none of the three blocking states, so isLogin
                // alone decides.
                int status = forumStatus.tapatalkForum != null
                        ? forumStatus.tapatalkForum.getSsoStatus().value()
                        : 0;
                if (forumStatus.isLogin()
                        && status != SsoStatus.ErrorStatus.FORUM_APPROVAL_REQUIRED.value()
                        && status != SsoStatus.ErrorStatus.FORUM_AUTHENTICATION_REQUIRED.value()
                        && status != SsoStatus.ErrorStatus.FORUM_VALIDATING_REQUIRED.value()) {
                    // Inside a sub-forum tab the composer is preset with that subforum's id, name,
                    // upload permission and prefixes (none preselected) under request 1; elsewhere
                    // a forum-wide new topic uses request 2002.
                    if (currentTabFragment instanceof SubForumFragment) {
                        Intent pick = new Intent(this, CreateTopicActivity.class);
                        pick.setAction(Intent.ACTION_PICK);
                        pick.putExtra("tapatalk_forum_id", forumStatus.getId());
                        pick.putExtra("subforum_id",
                                ((SubForumFragment) currentTabFragment).getSubforum().getSubforumId());
                        pick.putExtra("forumname",
                                ((SubForumFragment) currentTabFragment).getSubforum().getName());
                        pick.putExtra("canUpload",
                                ((SubForumFragment) currentTabFragment).canUpload());
                        pick.putExtra("compose_channel", 3);
                        if (((SubForumFragment) currentTabFragment).hasPrefixes()) {
                            pick.putExtra("prefixes",
                                    SubForumFragment.buildPrefixes(this,
                                            ((SubForumFragment) currentTabFragment).getPrefixIds(),
                                            ((SubForumFragment) currentTabFragment).getPrefixNames()));
                            pick.putExtra("prefixIndex", -1);
                        }
                        startActivityForResult(pick, 1);
                    } else {
                        Intent pick = new Intent(this, CreateTopicActivity.class);
                        pick.putExtra("tapatalk_forum_id", forumStatus.getId());
                        pick.putExtra("newtopicFromHome", true);
                        pick.putExtra("forumid", forumStatus.getForumId());
                        pick.putExtra("compose_channel", 1);
                        startActivityForResult(pick, 2002);
                    }
                } else {
                    handlePostNotAllowed(status);
                }
                break;
            }
            case R.id.fab_new_chat: {
                Intent chatIntent = new Intent(SlidingMenuActivity.this,
                        ChatSearchUserActivity.class);
                chatIntent.putExtra("tapatalk_forum_id", forumStatus.getId());
                startActivity(chatIntent);
                break;
            }
            case R.id.fab_new_pm: {
                int status = forumStatus.tapatalkForum != null
                        ? forumStatus.tapatalkForum.getSsoStatus().value()
                        : 0;
                if (forumStatus.isLogin()
                        && status != SsoStatus.ErrorStatus.FORUM_APPROVAL_REQUIRED.value()
                        && status != SsoStatus.ErrorStatus.FORUM_AUTHENTICATION_REQUIRED.value()
                        && status != SsoStatus.ErrorStatus.FORUM_VALIDATING_REQUIRED.value()) {
                    TapatalkTracker.getInstance();
                    TapatalkTracker.logEvent("Forum Profile: : ForumPM", TapatalkTracker.TrackerType.ALL);

                    // Conversation-capable forums open the new conversation screen, others the PM
                    // composer.
                    if (forumStatus.isSupportConversation()) {
                        Intent pmIntent = new Intent(SlidingMenuActivity.this,
                                CreateOrReplyConversationActivity.class);
                        pmIntent.putExtra("tapatalk_forum_id", forumStatus.getId());
                        pmIntent.putExtra("is_newConversation", true);
                        startActivity(pmIntent);
                    } else {
                        Intent pmIntent = new Intent(SlidingMenuActivity.this, CreatePmActivity.class);
                        pmIntent.putExtra("tapatalk_forum_id", forumStatus.getId());
                        pmIntent.putExtra("action", 6);
                        startActivity(pmIntent);
                    }

                } else {
                    handlePostNotAllowed(status);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets track orientation; on phones isPortrait keeps its initial true.
        if (newConfig != null && StringUtil.isTablet(this)) {
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    this.isPortrait = true;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    isPortrait = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog dialog;
        // Dialog id 0 is an indeterminate connecting dialog that the back key dismisses; other ids
        // give null.
        switch (id) {
            case 0:
                dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.connecting_to_server));
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * The parameter only sets cancelability: true gives a dialog that cannot be cancelled. Each
     * call creates a new fragment and keeps only that one.
     */
    public final void showProgress(boolean indeterminate) {
        try {
            this.progressDialog = new ProgressFragment();
            this.progressDialog.setCancelable(!indeterminate);
            progressDialog.show(getSupportFragmentManager(), "progress");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showCancelableProgress() {
        this.showProgress(false);
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        switch (event.getEventName()) {
            case "com.tapatalk.chalkbucketcomforums|update_hometab":
                populateTabs();
                break;
            case "com.tapatalk.chalkbucketcomforums|get_forum":
                // A parse error on the forum fetch opens the cloudflare page for the forum URL
                // under request 2005, whose result reloads the config. Otherwise the subforums are
                // refilled from the cache, a pending shortcut subforum is opened, and a non-empty
                // list is published.
                if (event.getBoolean("isparseeor")) {
                    Intent intent = new Intent(this, CloudFlareWebActivity.class);
                    intent.putExtra("url", forumStatus.tapatalkForum.getUrl());
                    intent.putExtra("tapatalk_forum_id", forumStatus.getId());
                    startActivityForResult(intent, 2005);
                    break;
                }
                getSubforums().clear();
                getSubforums().addAll(FollowCache.getSubforumDao().getSubforums(forumStatus.getForumId()));
                if (isShortcut && subforum == null) {
                    Log.i("test call", "one");
                    openSubforumCategory();
                }
                if (!StringUtil.isEmptyList(getSubforums())) {
                    EventHelper.getCategorySubforum(getSubforums());
                }
                break;
            case "com.tapatalk.chalkbucketcomforums|login_request": {
                int forumId = event.getInt("forumid");
                // Only events for this forum's id count: the status from ConversationManager
                // replaces forumStatus, and a first, non-retry login result rebuilds through
                // onLoginRetried. The is_retry param is unboxed, so it must be present.
                if (forumStatus != null && forumStatus.getId().equals(forumId)) {
                    forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
                    boolean isRetry = (Boolean) event.getParams().get("is_retry");
                    TapatalkLogger.info("track_account", "Sliding.onLoginResult");
                    if (!isRetry) {
                        onLoginRetried();
                    }
                }
                break;
            }
            case "com.tapatalk.chalkbucketcomforums|login_mode_request": {
                int forumId = event.getInt("forumid");
                if (forumStatus != null && forumStatus.getId().equals(forumId)) {
                    forumStatus = ConversationManager.getInstance().getForumStatus(forumId);
                }
                break;
            }
            case "com.tapatalk.chalkbucketcomforums|home_mark_as_read":
                // Only one mark-read dialog at a time. Both buttons and a cancel set the flag back
                // to true.
                if (showMarkReadDialog) {
                    showMarkReadDialog = false;
                    new AlertDialog.Builder(this).setMessage(R.string.mark_entireforum_message)
                            .setPositiveButton(R.string.dlg_positive_button,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            showMarkReadDialog = true;
                                            refreshForumAfterPost();
                                        }
                                    })
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            showMarkReadDialog = true;
                                        }
                                    })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    showMarkReadDialog = true;
                                }
                            })
                            .create()
                            .show();
                }
                break;
            case "com.tapatalk.chalkbucketcomforums|update_message_status":
                // Counts over 99 show as 99+; zero or less restores the plain icon, and without a
                // menu item only the flags change.
                unreadMessageCount = event.getInt("unread_msg_count");
                if (unreadMessageCount > 0) {
                    hasMessage = true;
                    UnreadBadgeDrawable badge = new UnreadBadgeDrawable(SlidingMenuActivity.this);
                    LayerDrawable icon = new LayerDrawable(new Drawable[]{
                            getResources().getDrawable(R.drawable.forum_home_menu_message),
                            badge});
                    badge.setCount(unreadMessageCount > 99 ? "99+" : "" + unreadMessageCount);
                    if (messageMenuItem != null) {
                        messageMenuItem.setIcon(icon);
                    }
                } else {
                    hasMessage = false;
                    if (messageMenuItem != null) {
                        messageMenuItem.setIcon(R.drawable.forum_home_menu_message);
                    }
                }
                break;
            case "com.tapatalk.chalkbucketcomforums|notificationtab_update_badge":
                updateNotificationTab();
                break;
            case "com.tapatalk.chalkbucketcomforums|sliding_menu_fliter_login": {
                int forumId = event.getInt("forumid");
                ForumStatus fs = ConversationManager.getInstance().getForumStatus(forumId);
                // Any filter-login event replaces forumStatus with the one for the event's forum
                // id, and the rebuild waits for onResume through needsReload.
                if (forumStatus != null) {
                    forumStatus = fs;
                    needsReload = true;
                }
                break;
            }
            case "login_card_follow_forum":
                followForum();
                invalidateOptionsMenu();
                break;
            case "eventname_unread_topic_nums":
                // The count arrives as an Integer param; a missing key leaves the badge unchanged.
                if (event.getParams().containsKey("unread_topic_count")) {
                    unreadTopicCount = (Integer) event.getParams().get("unread_topic_count");
                    updateUnreadBadge(unreadTopicCount);
                }
                break;
            case "eventname_reduce_unread_topic_nums":
                // Decrements only while above 0, so the count never goes negative.
                if (unreadTopicCount > 0) {
                    unreadTopicCount--;
                    updateUnreadBadge(unreadTopicCount);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.dismissProgress();
        // Back closes the open floating menu first, then the drawer; otherwise a chat page may
        // consume it, and if not the screen finishes. Only closing the floating menu returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (floatingMenu.isOpened()) {
                floatingMenu.close(true);
                return true;
            }
            StringUtil.isRebrandingApp();

            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                try {
                    if (pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof ChatFragment
                            && ((ChatFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).handleBackPressed()) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StringUtil.checkTaskState();
                finish();
            }
        }
        return false;
    }

    public final void setOffsetListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    public final void setBlogListener(MenuStateListener blogListener) {
        this.blogListener = blogListener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (offsetListener != null) {
            // Offset 0 means the app bar is fully expanded; any other offset is reported as
            // collapsed.
            if (verticalOffset == 0) {
                this.offsetListener.onExpanded();
            } else {
                this.offsetListener.onCollapsed();
            }
        }
    }

    public final void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }

    public final void showQuickLayout() {
        quickLayout.setVisibility(View.VISIBLE);
    }

    public final void hideQuickLayout() {
        quickLayout.setVisibility(View.GONE);
    }

    public final void initImageLoader() {
        // Images are cached in memory and on disk, subsampled by an integer factor and rotated by
        // EXIF data; the downloader comes from the app's per-forum map, which onDestroy cleans up.
        displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new ImageDisplayListener())
                .bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true).build();
        imageDownloader = TapatalkApp.getInstance().getImageDownloader(forumStatus.getId().intValue());
    }

    private void updateFloatingMenuVisibility() {
        // Shown only for an open forum readable as guest or member, and only when the current tab
        // fragment does not implement NoFloatingFragment.
        boolean noFloating = currentTabFragment instanceof NoFloatingFragment;
        if (this.forumStatus.isOpen() && (this.forumStatus.isGuestOkay() || this.forumStatus.isLogin()) && !noFloating) {
            this.floatingMenu.setVisibility(View.VISIBLE);
        } else {
            this.floatingMenu.setVisibility(View.GONE);
        }
    }
}
