/*
 * Shows the users the signed-in account follows for one forum in a list, filters them by the
 * search box and opens a one-to-one chat on a tap. onCreate wires the list and the box, asks
 * FollowingListCache for the stored list with this activity as the UserListCallback, and starts a
 * DirectorySearchTask whose result is saved to that cache and then passed to onUsersLoaded. users
 * holds the whole loaded list and shown holds the matching subset, in the same order as the
 * adapter's names. filter rebuilds both views of the data and runs after each load and each edit
 * of the box.
 */
package com.syledor.tapatalkpro.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.action.directory.DirectoryResultListener;
import com.syledor.tapatalkpro.action.directory.DirectorySearchTask;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.util.FollowingListCache;
import com.syledor.tapatalkpro.util.UserListCallback;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a followed user to chat with, for the forum in the "tapatalk_forum_id" extra. The cached
 * following list shows at once, then the directory's list replaces it and is cached; the box
 * filters by name. A pick opens the chat with that user.
 */
public class ChatSearchUserActivity extends BaseActivity implements UserListCallback {

    /**
     * The whole list from the last load; filter reads it but never changes it.
     */
    final ArrayList<UserBean> users = new ArrayList<UserBean>();
    /**
     * Kept index for index with listAdapter's names, which is what lets a clicked position be
     * turned back into a user.
     */
    final ArrayList<UserBean> shown = new ArrayList<UserBean>();
    private ArrayAdapter<String> listAdapter;
    private EditText searchBox;
    private FollowingListCache cache;
    private String userId;
    private String forumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_search_user_layout);
        AccountManager.init(this);
        userId = String.valueOf(AccountManager.getInstance().getUserId());
        // A missing extra gives the forum id "0", which is still used as a cache key.
        forumId = String.valueOf(getIntent().getIntExtra("tapatalk_forum_id", 0));
        searchBox = (EditText) findViewById(R.id.tk_search_edittext);
        ListView list = (ListView) findViewById(R.id.listview);
        listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts only the filtered rows, so it indexes shown, not users.
                openChat(shown.get(position));
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, once the new text is in place.
                filter();
            }
        });
        cache = new FollowingListCache(this);
        cache.loadFollowingList(this, this, userId, forumId);
        new DirectorySearchTask(this).loadFollowing(new DirectoryResultListener() {
            @Override
            public void onResult(ApiResponse response, String keyword) {
                // A null response or a closing activity keeps the current list and leaves the
                // cache unchanged.
                if (response == null || isFinishing()) return;
                ArrayList<UserBean> fresh = DirectorySearchTask.parseResponse(response);
                // Saved before it is shown, so the next opening starts from this list.
                cache.saveFollowingList(fresh, userId, forumId);
                onUsersLoaded(fresh);
            }
        });
    }

    @Override
    public void onUsersLoaded(List<UserBean> loaded) {
        // A null list is ignored, so the rows already shown stay.
        if (loaded == null) return;
        users.clear();
        users.addAll(loaded);
        filter();
    }

    void filter() {
        // Both sides are lower-cased, so matching ignores case: "ann" matches "JoAnna"; an empty
        // box matches every user.
        String key = searchBox.getText().toString().toLowerCase();
        shown.clear();
        listAdapter.clear();
        for (UserBean user : users) {
            // A user with no name counts as "" and so only appears, as a blank row, while the box
            // is empty.
            String name = user.getTapaUsername() == null ? "" : user.getTapaUsername();
            if (name.toLowerCase().contains(key)) {
                shown.add(user);
                listAdapter.add(name);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /** The one-to-one chat's thread has the id "user-" and the user's account id. */
    void openChat(UserBean user) {
        // fetchOrCreate means opening the same user again reuses one thread; its name is refreshed
        // from the directory each time.
        BThread thread = DaoCore.fetchOrCreateEntityWithEntityID(BThread.class, "user-" + user.getAuid());
        thread.setName(user.getTapaUsername());
        DaoCore.updateEntity(thread);
        Intent intent = new Intent(this, ChatRoomChatActivity.class);
        intent.putExtra("bthread", thread);
        startActivity(intent);
    }
}
