package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syledor.tapatalkpro.action.directory.DirectoryResultListener;
import com.syledor.tapatalkpro.action.directory.DirectorySearchTask;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picks a user among the ones the account follows, or among the directory's users by name
 * (FollowUserSearchTextWatcher), grouped under "Tapatalk" and their forums. The pick is returned as the
 * result: "auid", "fid", "fuid" and "username". The "excluded_auids" extra leaves users out of the
 * following list.
 */
public class SearchFollowUserActivity extends BaseActivity {

    String searchKeyword = "";
    SearchUserAdapter adapter;
    long lastInputTime;
    List<UserBean> searchableUsers = new ArrayList<UserBean>();
    ArrayList<UserBean> followingUsers = new ArrayList<UserBean>();
    LinkedHashMap<String, ArrayList<UserBean>> userGroups = new LinkedHashMap<String, ArrayList<UserBean>>();
    List<String> excludedAuids = new ArrayList<String>();
    boolean isSearching;
    Activity activityContext;
    ArrayList<UserBean> searchResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_follow_user_layout);
        activityContext = this;
        ArrayList<String> excluded = getIntent().getStringArrayListExtra("excluded_auids");
        if (excluded != null) excludedAuids.addAll(excluded);
        adapter = new SearchUserAdapter(this, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.tk_search_edittext)).addTextChangedListener(new FollowUserSearchTextWatcher(this));
        new DirectorySearchTask(this).loadFollowing(new DirectoryResultListener() {
            @Override
            public void onResult(ApiResponse response, String keyword) {
                if (response == null || isFinishing()) return;
                followingUsers.clear();
                followingUsers.addAll(DirectorySearchTask.parseResponse(response));
                if (!isSearching) {
                    adapter.buildFollowingList();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** An app user picked from the Tapatalk section. */
    void selectAppUser(UserBean user) {
        finishWith(user, user.getTapaUsername());
    }

    /** An app user picked from a forum section while chat profiles are off. */
    void selectForumUser(UserBean user) {
        finishWith(user, user.getForumUsername());
    }

    /** A forum user with no app account, or the typed name on a forum. */
    void selectTypedName(UserBean user) {
        finishWith(user, user.getForumUsername());
    }

    private void finishWith(UserBean user, String name) {
        Intent data = new Intent();
        data.putExtra("auid", user.getAuid());
        data.putExtra("fid", user.getFid());
        data.putExtra("fuid", user.getFuid());
        data.putExtra("username", name);
        setResult(RESULT_OK, data);
        finish();
    }
}
