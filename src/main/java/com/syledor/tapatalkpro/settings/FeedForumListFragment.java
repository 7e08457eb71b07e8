/*
 * Builds the feed settings screen: an intro row that opens the welcome flow, then a following
 * category with one row per subscribed forum and a final add-more row that opens search.
 * onActivityCreated loads the stored lists, sets up the action bar and builds the whole screen
 * once. onResume reloads the lists and rebuilds only the forum category, so forums changed on
 * screens opened from here show up on return. Row clicks go to separate listener classes that read
 * this fragment's activity field to start activities.
 */
package com.syledor.tapatalkpro.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v7.app.ActionBar;

import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.bean.InterestStore;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public final class FeedForumListFragment extends PreferenceFragment {

    /**
     * Package-private so the click listeners can start activities from it; set by newInstance, or
     * from getActivity in onActivityCreated when still null.
     */
    BaseActivity activity;

    private PreferenceScreen preferenceScreen;

    private PreferenceCategory forumCategory;

    private ArrayList<InterestTag> interestTags = new ArrayList<>();

    private ArrayList<TapatalkForum> favoriteForums = new ArrayList<>();
    private ArrayList<TapatalkForum> recentForums = new ArrayList<>();
    private ArrayList<TapatalkForum> subscribedForums = new ArrayList<>();

    private FollowManager forumManager = new FollowManager();

    public static FeedForumListFragment newInstance(BaseActivity activity) {
        FeedForumListFragment fragment = new FeedForumListFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Replaces every list with what storage holds now; it needs activity to be set, so it runs
     * only from onActivityCreated and onResume.
     */
    private void loadData() {
        interestTags = InterestStore.loadInterests(activity);
        favoriteForums = forumManager.getFavoriteForums(activity);
        subscribedForums = forumManager.getSubscribedForums(activity);
        recentForums = forumManager.getRecentForums(activity);
    }

    /**
     * Needs forumCategory to exist first. The add-more row is appended after the forum rows on
     * every call, so the category always has at least that row even with no subscriptions.
     */
    private void addForumPreferences() {
        // A null or empty subscribed list simply skips the forum rows.
        if(subscribedForums != null && subscribedForums.size() > 0) {
            for(TapatalkForum forum: subscribedForums) {
                Preference p = new Preference(activity);
                p.setTitle(forum.getName());
                p.setOnPreferenceClickListener(new ForumSettingClickListener(this, forum));
                forumCategory.addPreference(p);
            }
        }
        Preference searchPref = new Preference(activity);
        searchPref.setTitle(activity.getString(R.string.add_more));
        searchPref.setOnPreferenceClickListener(new SearchClickListener(this));
        forumCategory.addPreference(searchPref);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment recreated by the system rather than through newInstance has no activity set,
        // so the host activity is used instead.
        if(activity == null)
            activity = (BaseActivity) getActivity();
        ThemeUtil.applyTheme(activity);
        loadData();

        ActionBar actionBar = activity.getSupportActionBar();
        // The action bar is styled only when the host has one.
        if (actionBar != null) {
            activity.prepareActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setSubtitle(null);
            actionBar.setTitle(R.string.settings_edit_feed);
        }

        //Initialize preference root screen
        preferenceScreen = getPreferenceManager().createPreferenceScreen(activity);
        // The empty screen is attached first; rows added to it afterwards still appear because
        // they are added to the attached screen.
        setPreferenceScreen(preferenceScreen);

        Preference introPref = new Preference(activity);
        introPref.setSummary(activity.getString(R.string.feedsetting_des_message));
        introPref.setOnPreferenceClickListener(new WelcomeClickListener(this));
        preferenceScreen.addPreference(introPref);

        forumCategory = new PreferenceCategory(activity);
        forumCategory.setTitle(activity.getString(R.string.following));
        preferenceScreen.addPreference(forumCategory);
        // The onResume that follows right after this clears and refills the category from freshly
        // loaded lists.
        addForumPreferences();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
        // forumCategory is null until onActivityCreated has built the screen. removeAll before
        // re-adding keeps rows from piling up on each resume.
        if(forumCategory != null) {
            forumCategory.removeAll();
            addForumPreferences();
        }
    }

}
