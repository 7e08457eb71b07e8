/*
 * Builds the advanced notification settings screen from the forums FollowManager returns. Forums
 * are split by site type into a forum list and a blog list. Each list gets its own titled
 * category, and every row has a listener that opens that entry's advanced settings. All set-up
 * happens once in onActivityCreated. It must assign activity and create preferenceScreen before
 * the add methods run, because both methods read them.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.action.ForumPushAction;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public final class NotificationSettingsFragment extends PreferenceFragment {

    /**
     * Package-private so the notification click listeners can start activities from it; assigned
     * in onActivityCreated.
     */
    AppCompatActivity activity;
    private ForumPushAction pushSettingManager;
    private PreferenceScreen preferenceScreen;


    private SharedPreferences preferences;
    private int pushMode;


    private ArrayList<String> pushOptions;
    private ArrayList<TapatalkForum> forumList;
    private ArrayList<TapatalkForum> blogList;

    public static NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    /**
     * Adds one row per forum, in forumList order, under the forum category on the screen.
     */
    private void addForumPreferences() {
        PreferenceCategory pushCategory = new PreferenceCategory(activity);
        pushCategory.setTitle(activity.getString(R.string.forum_specific_setttings));
        preferenceScreen.addPreference(pushCategory);
        for(TapatalkForum forum: forumList) {
            Preference preference = new Preference(activity);
            preference.setTitle(forum.getName());
            preference.setOnPreferenceClickListener(new ForumNotificationClickListener(this, forum));
            pushCategory.addPreference(preference);
        }
    }

    /**
     * Mirrors addForumPreferences for blogList, using the blog category title and
     * BlogNotificationClickListener for each row.
     */
    private void addBlogPreferences() {
        PreferenceCategory blogCategory = new PreferenceCategory(activity);
        blogCategory.setTitle(activity.getString(R.string.blog_specific_settings));
        preferenceScreen.addPreference(blogCategory);
        for(TapatalkForum forum: blogList) {
            Preference preference = new Preference(activity);
            preference.setTitle(forum.getName());
            preference.setOnPreferenceClickListener(new BlogNotificationClickListener(this, forum));
            blogCategory.addPreference(preference);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        pushSettingManager = new ForumPushAction(activity);
        // Opens the app-private preferences file named pushsetting_remote_cache.
        preferences = activity.getSharedPreferences("pushsetting_remote_cache", Context.MODE_PRIVATE);

        setHasOptionsMenu(true);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(R.string.notification_push_setting_advanced_notification_settings);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Theme mode 0 gives pushMode 2, 1 gives 0 and 2 gives 1; any other mode leaves pushMode
        // at its default of 0.
        switch (ThemeSettings.getThemeMode(activity)) {
            case 0: {
                pushMode = 2;
                break;
            }
            case 1: {
                pushMode = 0;
                break;
            }
            case 2:
                pushMode = 1;
                break;
        }

        pushOptions = new ArrayList<>();
        forumList = new ArrayList<>();
        blogList = new ArrayList<>();
        // Labels are stored in a fixed order: instantly, once a day, none.
        pushOptions.add(activity.getString(R.string.push_instantly));
        pushOptions.add(activity.getString(R.string.push_once_a_day));

        pushOptions.add(activity.getString(R.string.push_none));

        FollowManager fm = new FollowManager();
        ArrayList<TapatalkForum> forums = fm.getForums(activity);
        // Each forum lands in exactly one of the two lists, keeping the order FollowManager
        // returned.
        for(TapatalkForum forum: forums) {
            // site type 3 marks a blog
            if(forum.getSiteType() == 3)
                blogList.add(forum);
            else
                forumList.add(forum);
        }

        preferenceScreen = getPreferenceManager().createPreferenceScreen(activity);
        // An empty list skips its category, so a user without blogs sees only the forum section
        // and vice versa.
        if(forumList.size() != 0)
            addForumPreferences();
        if(blogList.size() != 0)
            addBlogPreferences();
        // The screen is filled before it is set, so it appears complete when shown.
        setPreferenceScreen(preferenceScreen);
    }

}
