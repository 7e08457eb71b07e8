/*
 * Builds the per-forum push notification screen at runtime and keeps three things in step: a local
 * cache in the "pushsetting_remote_cache" preferences file, a PushSettings object, and server
 * calls. onActivityCreated reads the forum from the launching intent and stores its id in the
 * static forumId. It then adds categories of checkboxes whose keys are forumId plus a suffix and
 * whose defaults come from the cache, falling back to true. Checkbox changes go to
 * NotificationPreferenceListener, which reads this fragment's package-private fields, while the
 * forum switch and the recommendation box have their own listeners. onStop hands pushSettings to
 * forumAction, and the static helpers let other screens change the blog or forum flag for any
 * forum id without building this screen.
 */
package com.syledor.tapatalkpro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.syledor.tapatalkpro.action.ForumPushAction;
import com.syledor.tapatalkpro.action.LoadUserAction;
import com.syledor.tapatalkpro.bean.PushSettings;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.BoolConverter;
import com.tapatalk.chalkbucketcomforums.R;

public final class PushSettingsFragment extends PreferenceFragment {

    LoadUserAction pushAction;
    private PreferenceScreen screen;
    PreferenceCategory bottomCategory;
    private CheckBoxPreference pmPref;
    private CheckBoxPreference subscribedPref;
    private CheckBoxPreference likePref;
    private CheckBoxPreference quotePref;
    private CheckBoxPreference mentionPref;
    private CheckBoxPreference newTopicPref;
    ForumPushAction forumAction;
    TapatalkForum forum;
    private int notificationMode;
    AppCompatActivity activity;
    /**
     * The remote-cache preferences file, not the default one; the change listeners write checkbox
     * states here.
     */
    SharedPreferences prefs;
    private CheckBoxPreference chatPref;
    CheckBoxPreference blogPref;
    String userId;
    PreferenceCategory topCategory;
    PreferenceCategory blogCategory;
    PreferenceCategory otherCategory;
    SwitchPreference forumSwitch;
    boolean pushEnabled;
    /**
     * Read and changed by NotificationPreferenceListener and by the forum switch, each of which
     * checks it for null first, and passed to savePushSettings in onStop.
     */
    PushSettings pushSettings;
    private String mode = "";
    /**
     * Static, so it holds the id of the forum most recently opened here. It is shared by all
     * instances and by the static helper getLedColor.
     */
    static int forumId;
    private PreferenceCategory alsoCategory;

    // Maps the stored LED setting of the current forum to a color value.
    public static int getLedColor(Context context) {
        // Prefers the cached server value under forumId + "pushsetting_forum_lednotifications" and
        // falls back to "tapatalk_led|" + forumId in the app preferences, defaulting to "0". For
        // forumId 42 the first lookup is "42pushsetting_forum_lednotifications".
        String ledSetting =
                context.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                        .contains(forumId + "pushsetting_forum_lednotifications") ?
                        context.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                                .getString(forumId + "pushsetting_forum_lednotifications", "0") :
                        PreferenceUtil.getPreferences(context).getString(
                                "tapatalk_led|" + forumId, "0");

        // "0" and "4" both give white, "1" gives transparent, "2" yellow and "3" green; any other
        // string, such as "5", gives blue.
        return ledSetting.equalsIgnoreCase("0") ? Color.WHITE
                : (ledSetting.equalsIgnoreCase("1") ? Color.TRANSPARENT
                : (ledSetting.equalsIgnoreCase("2") ? Color.YELLOW
                : (ledSetting.equalsIgnoreCase("3") ? Color.GREEN
                : (ledSetting.equalsIgnoreCase("4") ? Color.WHITE
                : Color.BLUE))));
    }

    public static PushSettingsFragment newInstance(String mode) {
        PushSettingsFragment pushSettingsFragment = new PushSettingsFragment();
        pushSettingsFragment.mode = mode;
        return pushSettingsFragment;
    }

    /**
     * Sends a "blog_sub" update with "0" for the given forum id and user. It then records sub-blog
     * as true in the cache under id + "pushsetting_sub_blog", for example
     * "42pushsetting_sub_blog".
     */
    public static void subscribeBlog(Activity activity, int id, String userId) {
        ForumPushAction action = new ForumPushAction(activity);
        action.updatePush(id, userId, "blog_sub", "0");
        activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .edit().putBoolean(id + "pushsetting_sub_blog", true).apply();
    }

    /**
     * Clears the flag in the default preferences and sets the cached blog flag (site types other
     * than 3) or forum flag (site type 3) to false. It then sends "blog" or, on site type 3,
     * "all", each with "0".
     */
    public static void applyPushSetting(Activity activity, int id, String userId, int siteType) {
        clearPushFlag(activity, siteType, id);
        String type;
        if (siteType != 3) {
            type = "blog";
            activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                    .edit().putBoolean(id + "pushsetting_blog", false).apply();
        } else {
            type = "all";
            activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                    .edit().putBoolean(id + "pushsetting_forum", false).apply();
        }

        ForumPushAction action = new ForumPushAction(activity);
        action.updatePush(id, userId, type, "0");
    }

    /**
     * Site type 3 keys the box as the forum flag and other sites key it as the blog flag. Both
     * keys carry the forumId prefix that the listener matches on.
     */
    private void addBlogPreference(PreferenceCategory category) {
        blogPref = new CheckBoxPreference(activity);
        if (forum.getSiteType() == 3) {
            blogPref.setKey(forumId + "pushsetting_forum");
        } else {
            blogPref.setKey(forumId + "pushsetting_blog");
        }
        blogPref.setTitle(getString(R.string.notificationactivity_blog_check));
        CheckBoxPreference pref = blogPref;
        Context context = activity;
        int id = forumId;
        boolean defaultValue;
        // The cache key for the default follows the site type of the forum that FollowManager
        // returns for forumId, while the preference key above follows this.forum's site type.
        if (new FollowManager().getForum(context, id).getSiteType() != 3) {
            defaultValue = context.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                    .getBoolean(id + "pushsetting_blog", true);
        } else {
            defaultValue = context.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                    .getBoolean(id + "pushsetting_forum", true);
        }

        // Android uses this default only when nothing is yet persisted under the key, so a stored
        // checked state takes precedence over the cache.
        pref.setDefaultValue(defaultValue);
        blogPref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        category.addPreference(blogPref);
    }

    /**
     * Notification mode 0 forces the switch off and disables it along with every category. With
     * any other mode, site type 3 leaves everything as it is, and on other sites the categories
     * follow enabled.
     */
    private void updateEnabledState(boolean enabled) {
        notificationMode = ThemeSettings.getNotificationMode(activity);
        if (notificationMode != 0) {
            if (forum.getSiteType() != 3) {
                if (enabled) {
                    topCategory.setEnabled(true);
                    bottomCategory.setEnabled(true);
                    blogCategory.setEnabled(true);
                    StringUtil.checkFeatureFlag();
                    if (otherCategory != null) {
                        otherCategory.setEnabled(true);
                    }
                } else {
                    topCategory.setEnabled(false);
                    bottomCategory.setEnabled(false);
                    blogCategory.setEnabled(false);
                    StringUtil.checkFeatureFlag();
                    if (otherCategory != null) {
                        otherCategory.setEnabled(false);
                    }
                }
            }
        } else {
            forumSwitch.setChecked(false);
            forumSwitch.setEnabled(false);
            topCategory.setEnabled(false);
            bottomCategory.setEnabled(false);
            blogCategory.setEnabled(false);
            StringUtil.checkFeatureFlag();
            if (otherCategory != null) {
                otherCategory.setEnabled(false);
            }
        }

    }

    /**
     * A missing cache entry counts as enabled, so a forum never saved here starts with push on.
     */
    public static boolean isForumPushEnabled(Context context, int id) {
        boolean enabled = context.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(id + "pushsetting_forum", true);
        return enabled;
    }

    /**
     * Adds the private-message, like, quote and mention boxes. Each is keyed by forumId plus a
     * suffix that the listener's contains checks match, defaults to the cached value or true, and
     * is enabled only if ThemeSettings reports its NT_ type as enabled. bottomCategory is already
     * on the screen, so the boxes attach to the screen's preference manager as they are added.
     */
    private void addBottomPreferences() {
        pmPref = new CheckBoxPreference(activity);
        pmPref.setKey(forumId + "pushsetting_pm");
        pmPref.setTitle(getString(R.string.pushsetting_sent_me_a_private_message));
        CheckBoxPreference pref = pmPref;
        pref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(forumId + "pushsetting_pm", true));
        pref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        pref.setEnabled(ThemeSettings.isNotificationTypeEnabled(activity, "NT_PM"));
        likePref = new CheckBoxPreference(activity);
        likePref.setKey(forumId + "pushsetting_like");
        likePref.setTitle(getString(R.string.pushsetting_like_or_thanks_my_post));
        pref = likePref;
        pref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(forumId + "pushsetting_like", true));
        pref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        pref.setEnabled(ThemeSettings.isNotificationTypeEnabled(activity, "NT_LIKE"));
        quotePref = new CheckBoxPreference(activity);
        quotePref.setKey(forumId + "pushsetting_quote");
        quotePref.setTitle(getString(R.string.pushsetting_quoted_my_post));
        pref = quotePref;
        pref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(forumId + "pushsetting_quote", true));
        pref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        pref.setEnabled(ThemeSettings.isNotificationTypeEnabled(activity, "NT_QUOTE"));
        mentionPref = new CheckBoxPreference(activity);
        // The key suffix is spelled exactly as the listener and the cache expect, because both
        // match on this text.
        mentionPref.setKey(forumId + "pushsetting_metion");
        mentionPref.setTitle(getString(R.string.pushsetting_mentioned_me));
        pref = mentionPref;
        pref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(forumId + "pushsetting_metion", true));
        pref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        pref.setEnabled(ThemeSettings.isNotificationTypeEnabled(activity, "NT_TAG"));
        bottomCategory.addPreference(pmPref);
        bottomCategory.addPreference(likePref);
        StringUtil.checkBuildFlavor();
        bottomCategory.addPreference(quotePref);
        bottomCategory.addPreference(mentionPref);
    }

    /**
     * Works like applyPushSetting but turns the flag on. It writes true to the cache and saves a
     * new PushSettings with Blog (other site types) or Forum (site type 3) set to 1 through
     * savePushSettings, instead of sending a typed update.
     */
    public static void enablePushSetting(Activity activity, int id, String userId, int siteType) {
        clearPushFlag(activity, siteType, id);
        PushSettings settings = new PushSettings();
        if (siteType != 3) {
            settings.setBlog(1);
            activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                    .edit().putBoolean(id + "pushsetting_blog", true).apply();
        } else {
            settings.setForum(1);
            activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                    .edit().putBoolean(id + "pushsetting_forum", true).apply();
        }

        ForumPushAction action = new ForumPushAction(activity);
        action.savePushSettings(id, userId, settings);
    }

    /**
     * Writes to the default shared preferences, where the persistent switch and checkboxes store
     * their state, not to the remote cache. Keys use the given forum id.
     */
    private static void clearPushFlag(Context context, int siteType, int id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // For id 42 on site type 3 this writes false under "42pushsetting_forum"; other site types
        // write "42pushsetting_blog".
        if (siteType == 3) {
            editor.putBoolean(id + "pushsetting_forum", false);
        } else {
            editor.putBoolean(id + "pushsetting_blog", false);
        }

        editor.apply();
    }

    /**
     * Adds the followed-topic reply box and the followed-forum new-topic box in the same way as
     * the bottom ones, gated by NT_POST and NT_TOPIC.
     */
    private void addTopPreferences() {
        subscribedPref = new CheckBoxPreference(activity);
        subscribedPref.setKey(forumId + "pushsetting_subscribed");
        subscribedPref.setTitle(getString(R.string.pushsetting_replied_to_topic_i_follow));
        CheckBoxPreference pref = subscribedPref;
        pref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(forumId + "pushsetting_subscribed", true));
        pref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        pref.setEnabled(ThemeSettings.isNotificationTypeEnabled(activity, "NT_POST"));
        newTopicPref = new CheckBoxPreference(activity);
        newTopicPref.setKey(forumId + "pushsetting_newtopic");
        newTopicPref.setTitle(getString(R.string.pushsetting_posted_to_a_forum_i_follow));
        pref = newTopicPref;
        pref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                .getBoolean(forumId + "pushsetting_newtopic", true));
        pref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
        pref.setEnabled(ThemeSettings.isNotificationTypeEnabled(activity, "NT_TOPIC"));
        topCategory.addPreference(subscribedPref);
        topCategory.addPreference(newTopicPref);
    }

    private void addForumSwitch() {
        if (isForumPushEnabled(activity, forumId)) {
            forumSwitch.setTitle(activity.getString(R.string.push_on));
        } else {
            forumSwitch.setTitle(activity.getString(R.string.push_off));
        }

        forumSwitch.setKey(forumId + "pushsetting_forum");
        // notificationMode is set by updateEnabledState, which onActivityCreated calls before this
        // method, so the title follows the cache alone while the checked state also needs a
        // nonzero mode.
        forumSwitch.setChecked(notificationMode != 0 && isForumPushEnabled(activity, forumId));
        forumSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public final boolean onPreferenceChange(Preference preference, Object newValue) {
                // Toggling the switch updates pushSettings, the title, the enabled state of every
                // category and the cached forum flag. It then sends type "all" with 0 or 1.
                pushEnabled = BoolConverter.toBoolean(newValue);
                int value = BoolConverter.toInt(pushEnabled);
                if (pushSettings != null) {
                    pushSettings.setForum(value);
                }

                if (pushEnabled) {
                    forumSwitch.setTitle(activity.getString(R.string.push_on));
                } else {
                    forumSwitch.setTitle(activity.getString(R.string.push_off));
                }

                topCategory.setEnabled(pushEnabled);
                bottomCategory.setEnabled(pushEnabled);
                blogCategory.setEnabled(pushEnabled);
                StringUtil.checkFeatureFlag();
                if (otherCategory != null) {
                    otherCategory.setEnabled(pushEnabled);
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(forumId + "pushsetting_forum", pushEnabled);
                editor.commit();
                pushAction.updatePushSetting(userId, "all", value);
                return true;
            }
        });
        // The switch is configured for every site but added to the screen only when the site type
        // is not 3.
        if (forum.getSiteType() != 3) {
            screen.addPreference(forumSwitch);
        }

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        if (ThemeSettings.isLightTheme(getActivity())) {
            getView().setBackgroundResource(R.color.gray_e8);
        } else {
            getView().setBackgroundResource(R.color.dark_bg_color);
        }

        forumAction = new ForumPushAction(activity);
        prefs = activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE);
        setHasOptionsMenu(true);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            StringUtil.checkBuildFlavor();
            actionBar.setTitle(R.string.settings_pushnotifications);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        screen = getPreferenceManager().createPreferenceScreen(activity);
        forumSwitch = new SwitchPreference(activity);
        topCategory = new PreferenceCategory(activity);
        blogCategory = new PreferenceCategory(activity);
        alsoCategory = new PreferenceCategory(activity);
        bottomCategory = new PreferenceCategory(activity);
        topCategory.setTitle(getString(R.string.notificationactivity_title_top));
        bottomCategory.setTitle(getString(R.string.notificationactivity_title_bottom));
        blogCategory.setTitle(getString(R.string.notificationactivity_title_blog));
        StringUtil.checkFeatureFlag();
        otherCategory = new PreferenceCategory(activity);
        otherCategory.setTitle(R.string.pushsetting_other_notifcation_selection);
        alsoCategory.setTitle(getString(R.string.setting_also));

        // forum comes from the intent extra "tapatalkforum". Because forumId is static, setting it
        // here also changes what getLedColor reads.
        forum = (TapatalkForum) activity.getIntent().getSerializableExtra("tapatalkforum");
        if (forum != null) {
            userId = forum.getUserId();
            forumId = forum.getId();
        }

        boolean enabled;
        StringUtil.checkFeatureFlag();
        if (isForumPushEnabled(activity, forumId)) {
            enabled = true;
        } else {
            enabled = false;
        }

        // Runs before any preference is added. addForumSwitch then sets the switch's checked state
        // from the cache and the notification mode again.
        updateEnabledState(enabled);

        // Site type 3 gets the switch, which is not shown, and a single blog box keyed as the
        // forum flag. All other sites get the PM, like, quote and mention boxes, the two
        // followed-content boxes and the other category.
        if (forum.getSiteType() == 3) {
            addForumSwitch();
            screen.addPreference(blogCategory);
            addBlogPreference(blogCategory);
        } else {
            addForumSwitch();
            screen.addPreference(bottomCategory);
            addBottomPreferences();
            screen.addPreference(topCategory);
            addTopPreferences();
            screen.addPreference(otherCategory);
            PreferenceCategory category = otherCategory;
            boolean isBlogSite;
            if (forum.getSiteType() == 2) {
                isBlogSite = true;
            } else {
                isBlogSite = false;
            }

            boolean hasGroupChat = forum.isHasGroupChat();
            // The recommendation box applies to all forums: its key has no forumId, it is not
            // persistent, and its state comes from ThemeSettings and is written to the cache by
            // its listener.
            CheckBoxPreference recommendPref = new CheckBoxPreference(activity);
            recommendPref.setKey("pushsetting_recommend_topic");
            recommendPref.setTitle(R.string.pushsetting_recommendations);
            recommendPref.setPersistent(false);
            recommendPref.setDefaultValue(ThemeSettings.isRecommendTopicEnabled(activity));
            recommendPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    int value;
                    if ((Boolean) newValue) {
                        value = 1;
                    } else {
                        value = 0;
                    }

                    // Sends the change twice: as the NotificationRecommendedTopic setting through
                    // forumAction, and as type "recommend" through pushAction.
                    forumAction.updateSetting("NotificationRecommendedTopic", value);
                    SharedPreferences.Editor editor = activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE)
                            .edit();
                    editor.putBoolean("pushsetting_recommend_topic", (Boolean) newValue);
                    editor.apply();
                    pushAction.updatePushSetting(userId, "recommend", value);
                    return true;
                }
            });
            category.addPreference(recommendPref);
            // Only site type 2 gets the blog box in this category.
            if (isBlogSite) {
                addBlogPreference(category);
            }

            if (hasGroupChat) {
                chatPref = new CheckBoxPreference(activity);
                chatPref.setTitle(R.string.chat);
                // The chat key has no forumId prefix, so one stored value covers all forums; the
                // shared listener sends it with an empty type.
                chatPref.setKey("byo_chat");
                chatPref.setDefaultValue(activity.getSharedPreferences("pushsetting_remote_cache",
                        Context.MODE_PRIVATE).getBoolean("byo_chat", true));
                chatPref.setOnPreferenceChangeListener(new NotificationPreferenceListener(this));
                category.addPreference(chatPref);
            }
        }

        StringUtil.checkBuildFlavor();
        setPreferenceScreen(screen);
        // Created after setPreferenceScreen. The listeners that use it run only on later user
        // changes.
        pushAction = new LoadUserAction(activity);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // forumAction is null if onActivityCreated never ran; pushSettings is passed on as it is.
        if (forumAction != null) {
            forumAction.savePushSettings(forumId, userId, pushSettings);
        }

    }
}
