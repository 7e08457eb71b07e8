/*
 * Builds a preference screen of feed settings for either one interest tag or one followed forum,
 * picked by the intent's "isInterest" extra. Each switch that has a key is stored by the
 * preference framework under a prefixed key. Its change listener also sends a request built from
 * the new value and then calls EventHelper.notifyFeedSettingsChanged. onActivityCreated must run
 * first, because it sets activity, preferenceScreen and forum, which every builder method reads.
 * The static helpers read and write the same prefixed keys in bulk, so other code can sync them
 * without opening this screen.
 */
package com.syledor.tapatalkpro.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;

import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.action.ActionRequest;
import com.syledor.tapatalkpro.action.ForumSwitcher;
import com.syledor.tapatalkpro.action.InterestAction;
import com.syledor.tapatalkpro.bean.FeedSettingSwitchBean;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.PreferenceUtil;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.ForumUrlBuilder;
import com.syledor.tools.net.UrlUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

public final class FeedSettingsFragment extends PreferenceFragment {
    public static String forumKeyPrefix = "feedsettings_forumfeed|";
    public static String tagKeyPrefix = "feedsettings_tags|";
    public static String trendingKeyPrefix = "feedsettings_trendingdiscussion|";
    public static String newDiscussionKeyPrefix = "feedsettings_newdiscussion|";
    public static String disableDiscussionKeyPrefix = "feedsettings_disablediscussion|";
    public static String blogKeyPrefix = "feedsettings_blogs|";
    public static String subforumKeyPrefix = "feedsettings_subforums|";
    /**
     * Key prefix for the forum's main feed switch; isFeedEnabled and saveFeedSwitches read and
     * write it, and feedSwitch uses it as its key.
     */
    public static String forumKeyPrefx = "feedsettings_forum|";
    BaseActivity activity;
    TapatalkForum forum;
    /**
     * Set to the forum id as a string in forum mode only; in interest mode it stays empty.
     */
    String forumId = "";
    boolean isInterestMode = false;
    InterestTag interestTag;
    InterestAction interestAction;
    /**
     * Cache of followed forums: onResume reloads the forum from it, and unfollow removes the forum
     * from it.
     */
    FollowManager forumCache = new FollowManager();
    private ArrayList<Subforum> subscribedSubforums = new ArrayList<>();
    PreferenceScreen preferenceScreen;
    PreferenceCategory discussionCategory;
    PreferenceCategory blogCategory;
    PreferenceCategory forumsCategory;
    PreferenceCategory ignoreCategory;
    PreferenceCategory unfollowCategory;
    private ActionBar actionBar;
    private PreferenceCategory feedCategory;
    private SwitchPreference trendingSwitch;
    private SwitchPreference feedSwitch;
    private SwitchPreference newDiscussionSwitch;

    public static FeedSettingsFragment newInstance() {
        return new FeedSettingsFragment();
    }

    /**
     * Reads the stored feed flag for a forum id; with no stored value the feed counts as enabled.
     */
    private static Boolean isFeedEnabled(Context context, String id) {
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        return prefs.getBoolean(forumKeyPrefx + id, true);
    }

    /**
     * Returns the stored subforum mode, one of "0", "1" or "2", as written by
     * saveSubforumSwitches. If a forum has no global push, replies are not offered, so a "1" is
     * rewritten to "0" and saved. Example: no stored value and isGlobalPush false gives default
     * "1", which is saved and returned as "0". With isGlobalPush true the same case returns "1".
     */
    private static String getSubforumSwitch(Context context, String id, String subforumid, boolean isGlobalPush) {
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        String key = subforumKeyPrefix + id + subforumid;
        String result = prefs.getString(key, "1");
        if ("1".equals(result) && !isGlobalPush) {
            prefs.edit().putString(key, "0").apply();
            result = "0";
        }
        return result;
    }

    /**
     * Stores the blog flag under blogKeyPrefix + id.
     */
    public static void setBlogEnabled(Context context, String id, boolean isEnabled) {
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        prefs.edit().putBoolean(blogKeyPrefix + id, isEnabled).apply();
    }

    /**
     * Writes each tag's show-in-feed flag under tagKeyPrefix + tag in one editor and one apply;
     * null entries are skipped, and an empty list writes nothing.
     */
    public static void saveInterestTags(Context context, ArrayList<InterestTag> interestTags) {
        SharedPreferences prefs;
        if (interestTags.size() != 0) {
            prefs = PreferenceUtil.getPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            for (InterestTag tag : interestTags) {
                if (tag == null) {
                    continue;
                }
                editor.putBoolean(tagKeyPrefix + tag.getTag(), tag.isShowInFeed());
            }
            editor.apply();
        }
    }

    /**
     * Stores false under trendingKeyPrefix + id.
     */
    public static void clearTrendingSwitch(Context context, String id, boolean isEnabled) {
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        prefs.edit().putBoolean(trendingKeyPrefix + id, false).apply();
    }

    /**
     * For each non-null bean, writes the feed, blog, trending and new-discussion flags keyed by
     * forum id, all in one apply. An empty list writes nothing.
     */
    public static void saveFeedSwitches(Context context, ArrayList<FeedSettingSwitchBean> switchBeans) {
        if (switchBeans.size() != 0) {
            SharedPreferences prefs = PreferenceUtil.getPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            for (FeedSettingSwitchBean bean : switchBeans) {
                if (bean == null) {
                    continue;
                }
                editor.putBoolean(forumKeyPrefx + bean.getForumId(), bean.isFeed());
                editor.putBoolean(blogKeyPrefix + bean.getForumId(), bean.isBlogSwitch());
                editor.putBoolean(trendingKeyPrefix + bean.getForumId(),
                        bean.isTrendingSwitch());
                editor.putBoolean(
                        newDiscussionKeyPrefix + bean.getForumId(),
                        bean.isNewDiscussionSwitch());
                // The disable-discussion flag is derived: true only when both trending and new
                // discussion are off. Example: trending false and new discussion false store true;
                // trending true and new discussion false store false.
                if (!bean.isTrendingSwitch() && !bean.isNewDiscussionSwitch()) {
                    editor.putBoolean(
                            disableDiscussionKeyPrefix + bean.getForumId(), true);
                } else {
                    editor.putBoolean(
                            disableDiscussionKeyPrefix + bean.getForumId(), false);
                }
            }
            editor.apply();
        }
    }

    /**
     * Stores false under newDiscussionKeyPrefix + id.
     */
    public static void clearNewDiscussionSwitch(Context context, String id, boolean isEnabled) {
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        prefs.edit().putBoolean(newDiscussionKeyPrefix + id, false).apply();
    }

    /**
     * Stores one mode string per bean under subforumKeyPrefix + forum id + subforum id, the same
     * key the ListPreference in buildSubforumPreferences uses.
     */
    public static void saveSubforumSwitches(Context context, ArrayList<FeedSettingSwitchBean> switchBeans) {
        SharedPreferences prefs;
        if (switchBeans.size() != 0) {
            prefs = PreferenceUtil.getPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            for (FeedSettingSwitchBean bean : switchBeans) {
                if (bean == null) {
                    continue;
                }
                // "0": new discussions only, "1": new discussions and replies, "2": off
                String switchValue;
                // A reply switch with no new-discussion switch still falls through to "2", so
                // replies are never stored without new discussions.
                if (bean.isSubforumNewDiscussionSwitch() && !bean.isReplySwitch()) {
                    switchValue = "0";
                } else if (bean.isSubforumNewDiscussionSwitch() && bean.isReplySwitch()) {
                    switchValue = "1";
                } else {
                    switchValue = "2";
                }
                editor.putString(subforumKeyPrefix + bean.getForumId() + bean.getSubForumid(), switchValue);
            }
            editor.apply();
        }
    }

    /**
     * Stores true under disableDiscussionKeyPrefix + id.
     */
    public static void setDisableDiscussion(Context context, String id, boolean isEnabled) {
        SharedPreferences prefs = PreferenceUtil.getPreferences(context);
        prefs.edit().putBoolean(disableDiscussionKeyPrefix + id, true).apply();
    }

    /**
     * Sets up the whole screen. Every builder method relies on the fields assigned here, so they
     * can only run after this.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        if (ThemeSettings.isLightTheme(activity)) {
            getView().setBackgroundResource(R.color.gray_e8);
        } else {
            getView().setBackgroundResource(R.color.black_2c2e);
        }
        actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // A fresh, empty screen is created each time, and the categories below are added to it in
        // display order.
        preferenceScreen = this.getPreferenceManager().createPreferenceScreen(activity);
        setPreferenceScreen(preferenceScreen);
        isInterestMode = activity.getIntent().getBooleanExtra("isInterest", false);
        if (isInterestMode) {
            // In interest mode the tag must come in as a serializable extra; its display text and
            // tag string are read right away.
            interestTag = (InterestTag) activity.getIntent().getSerializableExtra("interest");
            actionBar.setTitle(interestTag.getTagDisplay());
            interestAction = new InterestAction(activity);
            PreferenceCategory interestCategory = new PreferenceCategory(activity);
            interestCategory.setTitle(activity.getString(R.string.interests).toUpperCase());
            preferenceScreen.addPreference(interestCategory);
            SwitchPreference interestSwitch = new SwitchPreference(activity);
            interestSwitch.setKey(tagKeyPrefix + interestTag.getTag());
            interestSwitch.setTitle(activity.getString(R.string.blogs_and_discussions));
            interestSwitch.setSummary(activity.getString(R.string.feedsettings_interest_description));
            // The default only applies when nothing is stored yet under the tag key, so a saved
            // choice wins over the tag's own flag.
            interestSwitch.setDefaultValue(interestTag.isShowInFeed());
            interestCategory.addPreference(interestSwitch);
            interestSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object change) {
                    // Keeps the in-memory tag in step with the switch before sending the new 1/0
                    // value for the encoded tag.
                    interestTag.setIsShowInFeed((Boolean) change);
                    interestAction.updateInterestSetting(StringUtil.encode(interestTag.getTag()), 0, (Boolean) change ? 1 : 0);

                    EventHelper.notifyFeedSettingsChanged();
                    return true;
                }
            });
            buildUnfollowPreference();
        } else {
            // Without a forum extra the screen stays empty apart from the action bar setup.
            forum = (TapatalkForum) activity.getIntent().getSerializableExtra("tapatalkforum");
            if (forum == null) {
                return;
            }
            actionBar.setTitle(forum.getName());
            forumId = String.valueOf(forum.getId());
            feedCategory = new PreferenceCategory(activity);
            feedCategory.setTitle(activity.getString(R.string.feed));
            preferenceScreen.addPreference(feedCategory);
            feedSwitch = new SwitchPreference(activity);
            feedSwitch.setKey(forumKeyPrefx + forum.getId());
            feedSwitch.setTitle(activity.getString(R.string.feed));
            // The default comes from the same key this switch uses, and counts as true when
            // nothing is stored.
            feedSwitch.setDefaultValue(isFeedEnabled(activity, String.valueOf(forum.getId())));
            feedCategory.addPreference(feedSwitch);
            feedSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object change) {
                    // Turning the feed on builds the detail categories again. Turning it off
                    // removes the ones built earlier, using the same site-type checks as
                    // buildForumPreferences, so a later rebuild does not duplicate them.
                    if ((Boolean) change) {
                        buildForumPreferences();
                    } else {
                        if (forum.getSiteType() != 1) {
                            preferenceScreen.removePreference(blogCategory);
                        }

                        if (forum.getSiteType() != 3) {
                            preferenceScreen.removePreference(discussionCategory);
                            preferenceScreen.removePreference(forumsCategory);
                            preferenceScreen.removePreference(ignoreCategory);
                        }
                        preferenceScreen.removePreference(unfollowCategory);
                    }

                    // Only one of the blog and discussion values gets the switch value; the other
                    // is -1. Example: site type 3 switched on sends (1, -1, -1, -1); any other
                    // site type switched off sends (-1, -1, -1, 0).
                    int blogSite = forum.getSiteType() == 3 ? (Boolean) change ? 1 : 0 : -1;
                    int discussionSite = forum.getSiteType() == 3 ? -1 : (Boolean) change ? 1 : 0;
                    String newUrl = ForumUrlBuilder.buildFeedSwitchUrl(activity, String.valueOf(forum.getId()), blogSite, -1, -1, discussionSite);
                    ActionRequest.sendRequest(activity, newUrl, null);

                    EventHelper.notifyFeedSettingsChanged();
                    return true;
                }
            });

            // The detail categories are only shown when the stored feed flag is on.
            if (isFeedEnabled(activity, String.valueOf(forum.getId()))) {
                buildForumPreferences();
            }
        }
    }

    /**
     * Rebuilds the subforum list each time the screen comes back. The forum is reloaded from
     * forumCache first, so subscriptions changed on the "add more" screen show up.
     */
    public void onResume() {
        super.onResume();
        // forumsCategory is null in interest mode, for site type 3, and while the feed switch has
        // never been on, so there is nothing to rebuild then.
        if (forumsCategory == null || preferenceScreen == null) {
            return;
        }
        if (forum == null) {
            return;
        }
        if (forumCache.getForumById(activity, forum.getId()) != null) {
            forum = forumCache.getForumById(activity, forum.getId());
        }
        // The category is cleared first because buildSubforumPreferences only appends entries.
        forumsCategory.removeAll();
        buildSubforumPreferences();
    }

    /**
     * Adds the blog, discussion, subforum and ignore categories based on the forum's site type,
     * then the unfollow category last. feedSwitch calls this again each time it is turned on.
     */
    void buildForumPreferences() {
        //blog switch
        if (forum.getSiteType() != 1) {
            blogCategory = new PreferenceCategory(activity);
            preferenceScreen.addPreference(blogCategory);
            blogCategory.setTitle(activity.getString(R.string.blog).toUpperCase());
            SwitchPreference blogSwitch = new SwitchPreference(activity);
            blogSwitch.setTitle(activity.getString(R.string.new_blog_posts));
            blogSwitch.setKey(blogKeyPrefix + forumId);
            blogSwitch.setDefaultValue(true);
            blogSwitch.setSummary(activity.getString(R.string.feedsettings_blogdescription));
            blogSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object change) {
                    // Only the blog slot of the request carries the value; the other three are -1.
                    int isRss = (Boolean) change ? 1 : 0;
                    String newUrl =
                            ForumUrlBuilder.buildFeedSwitchUrl(activity, String.valueOf(forum.getId()), isRss, -1, -1, -1);
                    ActionRequest.sendRequest(activity, newUrl, null);

                    EventHelper.notifyFeedSettingsChanged();
                    return true;
                }
            });
            blogCategory.addPreference(blogSwitch);
        }

        //discussion switch
        if (forum.getSiteType() != 3) {
            discussionCategory = new PreferenceCategory(activity);
            preferenceScreen.addPreference(discussionCategory);
            discussionCategory.setTitle(activity.getString(R.string.discussions).toUpperCase());
            trendingSwitch = new SwitchPreference(activity);
            trendingSwitch.setKey(trendingKeyPrefix + forumId);
            trendingSwitch.setTitle(activity.getString(R.string.trending_discussion));
            trendingSwitch.setDefaultValue(
                    PreferenceUtil.getPreferences(activity).getBoolean(trendingKeyPrefix + forumId, true));
            discussionCategory.addPreference(trendingSwitch);
            // If the forum's feed flag is off, the trending switch is shown unchecked and
            // disabled, and no listener is attached.
            if (!forum.isFeed()) {
                trendingSwitch.setChecked(false);
                trendingSwitch.setEnabled(false);
            } else {
                trendingSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    public boolean onPreferenceChange(Preference preference, Object change) {
                        int replies = (Boolean) change ? 1 : 0;
                        String newUrl = ForumUrlBuilder.buildFeedSwitchUrl(activity, String.valueOf(forum.getId()), -1, replies, -1, -1);
                        ActionRequest.sendRequest(activity, newUrl, null);

                        EventHelper.notifyFeedSettingsChanged();
                        return true;
                    }
                });
            }

            newDiscussionSwitch = new SwitchPreference(activity);
            newDiscussionSwitch.setKey(newDiscussionKeyPrefix + forumId);
            newDiscussionSwitch.setTitle(activity.getString(R.string.new_discussion));
            // Unlike trending, new discussion counts as off when nothing is stored yet.
            newDiscussionSwitch.setDefaultValue(
                    PreferenceUtil.getPreferences(activity).getBoolean(newDiscussionKeyPrefix + forumId, false));
            discussionCategory.addPreference(newDiscussionSwitch);
            // Without global push the switch is forced off, disabled and left without a listener,
            // the same as the trending case above.
            if (!forum.isGlobalPush()) {
                newDiscussionSwitch.setChecked(false);
                newDiscussionSwitch.setEnabled(false);
            } else {
                newDiscussionSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    public boolean onPreferenceChange(Preference preference, Object change) {
                        int isTopic = (Boolean) change ? 1 : 0;
                        String newUrl = ForumUrlBuilder.buildFeedSwitchUrl(activity, String.valueOf(forum.getId()), -1, -1, isTopic, -1);
                        ActionRequest.sendRequest(activity, newUrl, null);

                        EventHelper.notifyFeedSettingsChanged();
                        return true;
                    }
                });
            }

            //Subforum switch
            forumsCategory = new PreferenceCategory(activity);
            preferenceScreen.addPreference(forumsCategory);
            buildSubforumPreferences();

            ignoreCategory = new PreferenceCategory(activity);
            preferenceScreen.addPreference(ignoreCategory);
            ignoreCategory.setTitle(activity.getString(R.string.ignore_discussions).toUpperCase());
            Preference ignoreDisscusionPreference = new Preference(activity);
            ignoreDisscusionPreference.setTitle(activity.getString(R.string.ignore_discussions));
            ignoreDisscusionPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(activity, FeedIgnoreDiscussionActivity.class);
                    intent.putExtra("tapatalkforum", forum);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an ignore-discussion activity already in the
                    // task instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    return true;
                }
            });
            ignoreCategory.addPreference(ignoreDisscusionPreference);
        }
        buildUnfollowPreference();
    }

    /**
     * Adds one ListPreference per subscribed subforum, then an "add more" entry. The "add more"
     * entry is added even when the forum has no subscribed subforums, so the category is never
     * empty.
     */
    private void buildSubforumPreferences() {
        subscribedSubforums = forum.getSubscribeSubForums();
        forumsCategory.setTitle(activity.getString(R.string.forums).toUpperCase());
        if (subscribedSubforums != null && subscribedSubforums.size() > 0) {
            for (final Subforum subforum : subscribedSubforums) {
                final ListPreference preference = new ListPreference(activity);
                // Forums with global push get the entry arrays that include replies; the others
                // get the no-reply arrays.
                if (forum.isGlobalPush()) {
                    preference.setEntries(R.array.feedsetting_subforum_array);
                    preference.setEntryValues(R.array.feedsetting_subforum_value);
                } else {
                    preference.setEntries(R.array.feedsetting_subforum_noreply_array);
                    preference.setEntryValues(R.array.feedsetting_subforum__noreplyvalue);
                }

                preference.setKey(subforumKeyPrefix + forum.getId() + subforum.getSubforumId());
                preference.setTitle(subforum.getName());
                preference.setDialogTitle(subforum.getName());
                preference.setDefaultValue(
                        getSubforumSwitch(activity, String.valueOf(forumId), subforum.getSubforumId(), forum.isGlobalPush()));
                // setValue is needed on top of the default so that getEntry below has a current
                // value to label. The second getSubforumSwitch call sees any rewrite made by the
                // first and returns the same value.
                preference.setValue(
                        getSubforumSwitch(activity, String.valueOf(forumId), subforum.getSubforumId(), forum.isGlobalPush()));
                preference.setSummary(preference.getEntry());

                preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    public boolean onPreferenceChange(Preference changepreference, Object change) {
                        // The summary is updated by hand because the listener runs before the
                        // preference stores the new value.
                        int selectIndex = preference.findIndexOfValue(String.valueOf(change));
                        preference.setSummary(preference.getEntries()[selectIndex]);
                        String switchValue = String.valueOf(change);
                        String sfId = subforum.getSubforumId();
                        // "0": new discussions only, "1": new discussions and replies, other: off
                        int isTopic = "0".equals(switchValue) || "1".equals(switchValue) ? 1 : 0;
                        int isReply = "1".equals(switchValue) ? 1 : 0;
                        String newUrl =
                                UrlUtil.appendCommonParams(activity, "https://search.forumapp.example/api/user/account/subforums/switches")
                                        + "&fid=" + forumId
                                        + "&sfid=" + sfId
                                        + "&new_discussion=" + isTopic
                                        + "&reply=" + isReply;
                        ActionRequest.sendRequest(activity, newUrl, null);

                        EventHelper.notifyFeedSettingsChanged();
                        return true;
                    }
                });

                forumsCategory.addPreference(preference);
            }
        }

        Preference addmorePreference = new Preference(activity);
        addmorePreference.setTitle(activity.getString(R.string.add_more));
        addmorePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(activity, AllSubforumListActivity.class);
                intent.putExtra("tapatalkforum", forum);
                // Marks the subforum list as opened from this screen; onResume then picks up any
                // changes through forumCache.
                intent.putExtra("isFromAddmore", true);
                activity.startActivity(intent);
                return true;
            }
        });

        forumsCategory.addPreference(addmorePreference);
    }

    /**
     * Appends the unfollow category; in interest mode this is the only entry after the interest
     * switch. The dialog title uses the tag's display text or the forum's name, and stays empty if
     * neither is set.
     */
    private void buildUnfollowPreference() {
        unfollowCategory = new PreferenceCategory(activity);
        unfollowCategory.setTitle(activity.getString(R.string.feedcard_dialog_unfollow).toUpperCase());
        preferenceScreen.addPreference(unfollowCategory);
        Preference unfollowPreference = new Preference(activity);
        unfollowPreference.setTitle(activity.getString(R.string.feedcard_dialog_unfollow));
        unfollowPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                AlertDialog.Builder unfollowBuilder = new AlertDialog.Builder(activity);
                String title = "";
                if (isInterestMode) {
                    if (interestTag != null) {
                        title = activity.getString(R.string.feedcard_dialog_unfollow) + " " + interestTag.getTagDisplay();
                    }
                } else if (forum != null) {
                    title = activity.getString(R.string.feedcard_dialog_unfollow) + " " + forum.getName();
                }
                unfollowBuilder.setTitle(title);

                unfollowBuilder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Interest mode removes the tag from InterestStore and unfollows it. Forum
                        // mode removes the forum from the follow cache, sends the unfollowed state
                        // through ForumSwitcher and clears the followed flag in preferences.
                        if (isInterestMode) {
                            if (interestTag != null) {
                                InterestAction iAction = new InterestAction(activity);
                                InterestStore.removeInterest(activity, interestTag);
                                iAction.unfollowInterest(interestTag.getTag());
                            }
                        } else {
                            if (forum != null) {
                                forumCache.removeFollowedForum(activity, forum);
                                ForumSwitcher forumSwitcher = new ForumSwitcher(activity);
                                forumSwitcher.updateFollowState(forum, false, null);
                                PreferenceUtil.setForumFollowed(activity, forum.getId(), false);
                            }
                        }
                        EventHelper.notifyFeedSettingsChanged();
                        // The activity is closed after unfollowing, since its settings no longer
                        // apply; the "no" button only closes the dialog.
                        activity.finish();
                    }
                });

                unfollowBuilder.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

                unfollowBuilder.show();
                return true;
            }
        });

        unfollowCategory.addPreference(unfollowPreference);
    }
}
