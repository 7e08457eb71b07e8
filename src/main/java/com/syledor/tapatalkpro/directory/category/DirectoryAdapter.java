package com.syledor.tapatalkpro.directory.category;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.directory.DirectoryAction;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.ForumFollowStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.sso.SsoStatus;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Home tab (a fragment, despite its name): the followed forums, one row each; a tap opens
 * the forum. The list is the forums the directory last returned for the account (kept in the
 * local follow list), and it reloads when the directory's list changes. A search bar over
 * the list filters it by name.
 */
public class DirectoryAdapter extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    static final String KEY_DIRECTORY_FORUMS = "directory_followed_forums";

    private static final ArrayList<TapatalkForum> cache = new ArrayList<TapatalkForum>();

    public SearchBar searchBar;
    public ListView listView;
    TextView emptyView;
    boolean categoryReady;
    final ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
    private ArrayAdapter<String> adapter;

    /** The filter box over the list: expanded it filters, collapsed it is hidden and cleared. */
    public class SearchBar {
        final EditText editText;
        private boolean expanded;

        SearchBar(EditText editText) {
            this.editText = editText;
            editText.setVisibility(View.GONE);
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void expand() {
            expanded = true;
            editText.setVisibility(View.VISIBLE);
        }

        /** Hides the bar; a delay in ms (negative: at once). */
        public void collapse(int delay) {
            expanded = false;
            Runnable hide = new Runnable() {
                @Override
                public void run() {
                    editText.setText("");
                    editText.setVisibility(View.GONE);
                    show();
                }
            };
            if (delay > 0) {
                editText.postDelayed(hide, delay);
            } else {
                hide.run();
            }
        }
    }

    public static DirectoryAdapter newInstance(Activity activity, boolean categoryReady) {
        DirectoryAdapter fragment = new DirectoryAdapter();
        fragment.categoryReady = categoryReady;
        return fragment;
    }

    /** Drops the list kept between tab switches, so the next reload reads it anew. */
    public static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText filter = new EditText(getActivity());
        filter.setHint("Search followed forums");
        filter.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                show();
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        searchBar = new SearchBar(filter);
        FrameLayout frame = new FrameLayout(getActivity());
        listView = new ListView(getActivity());
        emptyView = new TextView(getActivity());
        emptyView.setText("No followed forums yet.");
        frame.addView(listView);
        frame.addView(emptyView);
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TapatalkForum forum = shown().get(position);
                forum.openTapatalkForum(getActivity());
            }
        });
        layout.addView(filter);
        layout.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);
        reload(false);
    }

    @Override
    public void onPause() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (KEY_DIRECTORY_FORUMS.equals(key)) reload(true);
    }

    /**
     * Reads the followed forums: the local follow list becomes the directory's list (its forums
     * added with their follow status, the others dropped), then the follow list is shown.
     * Without force, a list kept since the last reload is shown as it is.
     */
    public void reload(boolean force) {
        if (getActivity() == null) return;
        synchronized (cache) {
            if (force || cache.isEmpty()) {
                FollowManager followManager = new FollowManager();
                ArrayList<Integer> directoryIds = new ArrayList<Integer>();
                for (Map<String, Object> item : DirectoryAction.getFollowedForums(getActivity())) {
                    int id = (int) ApiResponse.toLong(item.get("id"), 0);
                    if (id <= 0) continue;
                    directoryIds.add(id);
                    TapatalkForum forum = followManager.getFollowedForum(getActivity(), id);
                    if (forum == null) {
                        forum = new TapatalkForum(id, null, ApiResponse.asString(item.get("url")));
                    }
                    forum.setName(ApiResponse.asString(item.get("name")));
                    forum.setIconUrl(ApiResponse.asString(item.get("icon")));
                    // a forum the directory newly marks for auto sign-on waits for it
                    if ("auto_sso".equals(item.get("follow_status"))
                            && forum.getForumFollowStatus() != ForumFollowStatus.AUTO_SSO) {
                        forum.setForumFollowStatus(ForumFollowStatus.AUTO_SSO);
                        forum.setSsoStatus(new SsoStatus(SsoStatus.PENDING));
                    }
                    FollowManager.addFollowedForum(forum);
                }
                // after a sync the list is the directory's: forums unfollowed there are dropped (not
                // while this device's follows still wait to go up)
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                if (AccountManager.getInstance().isActive() && prefs.contains(KEY_DIRECTORY_FORUMS)
                        && !prefs.getBoolean("should_sync_local_account", false)) {
                    for (TapatalkForum forum : followManager.getFollowedForums(getActivity())) {
                        if (!directoryIds.contains(forum.getId())) followManager.removeFollowedForum(getActivity(), forum);
                    }
                }
                cache.clear();
                cache.addAll(followManager.getFollowedForums(getActivity()));
            }
            forums.clear();
            forums.addAll(cache);
        }
        categoryReady = true;
        show();
    }

    List<TapatalkForum> shown() {
        String filter = searchBar == null ? "" : searchBar.editText.getText().toString().trim().toLowerCase();
        if (filter.length() == 0) return forums;
        ArrayList<TapatalkForum> list = new ArrayList<TapatalkForum>();
        for (TapatalkForum forum : forums) {
            if (forum.getName() != null && forum.getName().toLowerCase().contains(filter)) list.add(forum);
        }
        return list;
    }

    void show() {
        if (adapter == null) return;
        adapter.clear();
        for (TapatalkForum forum : shown()) adapter.add(forum.getName());
        adapter.notifyDataSetChanged();
    }
}
