/*
 * Loads a directory user's public profile with one request and renders it in a scrolling column.
 * onCreate initialises AccountManager, reads the target user id and builds five stacked views.
 * load sends the shared request parameters plus the uid. The handler converts the data map with
 * toBean into a PublicProfilesBean stored in profile. show then fills the name, the counts and
 * three sections from it, leaving each row's view to the bean classes.
 */
package com.syledor.tapatalkpro.activity.forum.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.InterestAction;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.PublicProfilesBean;
import com.syledor.tapatalkpro.bean.PublicProfilesForum;
import com.syledor.tapatalkpro.bean.PublicProfilesForumAccount;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An app user's public profile ("intent_data_targetauid"), loaded from the directory into a
 * PublicProfilesBean: the names and counts, then the rows of the forums the user follows (each
 * with its follow toggle), the user's accounts on forums and the interest tags (with their follow
 * toggles).
 */
public class PublicProfilesActivity extends BaseActivity {

    static final String PROFILE_URL = "https://search.app.example/api/user/profile";

    /**
     * The target user's id from the intent; when it is null, the request is sent without a uid
     * parameter.
     */
    String targetAuId;
    String from;
    /**
     * Set only after a successful reply; show reads it, so show must not run before then.
     */
    PublicProfilesBean profile;
    TextView nameView;
    TextView countsView;
    LinearLayout forumsView;
    LinearLayout accountsView;
    LinearLayout tagsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager.init(this);
        targetAuId = getIntent().getStringExtra("intent_data_targetauid");
        from = getIntent().getStringExtra("intent_data_from");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        countsView = new TextView(this);
        // The sections are added first, then the name and counts are inserted at positions 0 and
        // 1. This gives the order name, counts, forums, accounts, tags.
        forumsView = section(layout);
        accountsView = section(layout);
        tagsView = section(layout);
        layout.addView(nameView, 0);
        layout.addView(countsView, 1);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
        load();
    }

    private LinearLayout section(LinearLayout parent) {
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(LinearLayout.VERTICAL);
        parent.addView(section);
        return section;
    }

    void load() {
        // Starts from the shared request parameters that ApiRequestBuilder produces, then adds the
        // target uid.
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(this).build().toMap();
        if (targetAuId != null) params.put("uid", targetAuId);
        new NetRequestTask(this).request(PROFILE_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // A reply that arrives after the screen started finishing is ignored.
                if (isFinishing()) return;
                // Failures are shown in the name field: a null result as a fixed network error
                // text, otherwise the response's message. The sections stay empty.
                if (response == null || !response.isSuccess()) {
                    nameView.setText(response == null ? "network error" : response.getMessage());
                    return;
                }
                profile = toBean(response.getDataMap());
                show();
            }
        });
    }

    /**
     * Maps the directory data into a bean, reading missing counts as 0 and a missing is_following
     * as false. Every profile built here is marked not VIP and public-profile-enabled.
     */
    static PublicProfilesBean toBean(Map<String, Object> data) {
        PublicProfilesBean bean = new PublicProfilesBean();
        bean.setUserName(ApiResponse.asString(data.get("username")));
        bean.setDisplayName(ApiResponse.asString(data.get("display_name")));
        bean.setAvatar(ApiResponse.asString(data.get("avatar")));
        bean.setVip(PublicProfilesBean.VIPTYPE_NOTVIP);
        bean.setFollowerCount((int) ApiResponse.toLong(data.get("followers"), 0));
        bean.setFollowingCount((int) ApiResponse.toLong(data.get("following"), 0));
        bean.setIsFollowing(ApiResponse.toBoolean(data.get("is_following"), false));
        bean.setPublicProfilesEnable(true);
        ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
        ArrayList<PublicProfilesForum> forumRecords = new ArrayList<PublicProfilesForum>();
        // Each forum entry yields two objects at the same index: a TapatalkForum for the row
        // views, and a PublicProfilesForum record with the same name, url and icon. For example,
        // an entry with id 7 gives a forum with id 7 and a record with id "7".
        for (Map<?, ?> m : maps(data.get("forums"))) {
            // The id is read as a number here, 0 when absent, but as text for the record below, so
            // the two can differ for a missing or non-numeric id.
            TapatalkForum forum = new TapatalkForum((int) ApiResponse.toLong(m.get("id"), 0), null,
                    ApiResponse.asString(m.get("url")));
            forum.setName(ApiResponse.asString(m.get("name")));
            forum.setIconUrl(ApiResponse.asString(m.get("icon")));
            forums.add(forum);
            PublicProfilesForum record = new PublicProfilesForum();
            record.setId(ApiResponse.asString(m.get("id")));
            record.setName(forum.getName());
            record.setUrl(forum.getUrl());
            record.setLogo(forum.getIconUrl());
            forumRecords.add(record);
        }
        bean.setTapatalkForums(forums);
        bean.setPublicProfilesForumses(forumRecords);
        ArrayList<PublicProfilesForumAccount> accounts = new ArrayList<PublicProfilesForumAccount>();
        for (Map<?, ?> m : maps(data.get("accounts"))) {
            PublicProfilesForumAccount account = new PublicProfilesForumAccount();
            account.setFid(ApiResponse.asString(m.get("fid")));
            account.setForumName(ApiResponse.asString(m.get("forum_name")));
            account.setUrl(ApiResponse.asString(m.get("url")));
            account.setUid(ApiResponse.asString(m.get("uid")));
            account.setUsername(ApiResponse.asString(m.get("username")));
            account.setDisplayName(ApiResponse.asString(m.get("display_name")));
            account.setAvatar(ApiResponse.asString(m.get("avatar")));
            account.setUserIdentity((int) ApiResponse.toLong(m.get("user_identity"), 0));
            accounts.add(account);
        }
        bean.setPublicProfilesForumAccounts(accounts);
        ArrayList<InterestTag> tags = new ArrayList<InterestTag>();
        // Interests are a plain list of names, and each element becomes one tag through asString,
        // whatever its type.
        if (data.get("interests") instanceof List) {
            for (Object name : (List<?>) data.get("interests")) {
                InterestTag tag = new InterestTag();
                tag.setTag(ApiResponse.asString(name));
                tags.add(tag);
            }
        }
        bean.setInterestTags(tags);
        return bean;
    }

    /**
     * Keeps only the Map elements of a List and returns an empty list for anything else, so
     * toBean's loops see only Map entries.
     */
    private static List<Map<?, ?>> maps(Object list) {
        List<Map<?, ?>> maps = new ArrayList<Map<?, ?>>();
        if (list instanceof List) {
            for (Object each : (List<?>) list) {
                if (each instanceof Map) maps.add((Map<?, ?>) each);
            }
        }
        return maps;
    }

    void show() {
        nameView.setText(profile.getDisplayName());
        // For example, 12 followers and 3 following show as "12 followers, 3 following".
        countsView.setText(profile.getFollowerCount() + " followers, " + profile.getFollowingCount() + " following");
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each section is cleared before it is filled, so calling show again replaces rows instead
        // of adding to them.
        forumsView.removeAllViews();
        for (TapatalkForum forum : profile.getTapatalkForums()) {
            forumsView.addView(PublicProfilesForum.getView(null, forum, inflater, forumsView, this));
        }
        accountsView.removeAllViews();
        List<PublicProfilesForumAccount> accounts = profile.getPublicProfilesForumAccounts();
        // Each account row is also given its position i.
        for (int i = 0; i < accounts.size(); i++) {
            accountsView.addView(PublicProfilesForumAccount.getView(null, accounts.get(i), inflater, i, accountsView, this));
        }
        tagsView.removeAllViews();
        // One InterestAction is shared by all tag rows for their follow toggles.
        InterestAction action = new InterestAction(this);
        for (InterestTag tag : profile.getInterestTags()) {
            tagsView.addView(PublicProfilesForum.getView(null, tag, inflater, tagsView, this, action));
        }
    }
}
