package com.syledor.tapatalkpro.directory.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.action.forumpm.PmFragmentCallbacks;
import com.syledor.tapatalkpro.action.forumpm.PmLoader;
import com.syledor.tapatalkpro.action.forumpm.PmPagerListener;
import com.syledor.tapatalkpro.action.forumpm.PmTabLoader;
import com.syledor.tapatalkpro.activity.directory.ics.AccountEntryActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.forum.pm.CreatePmActivity;
import com.syledor.tapatalkpro.forum.pm.PMContentActivity;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

/**
 * The Inbox tab: the private messages of the followed forums, inbox (type 0) or sent box
 * (type 1), loaded on resume and when the tab is shown from each followed forum that holds a
 * forum login; a tap opens the message. The unread count (the inboxes' unread messages) is kept
 * in the preference "inbox_unread_count" and shown on the tab badge; markAllRead clears it.
 * The floating button starts a new message.
 */
public class MessageFragment extends BaseFragment {

    public static final String KEY_UNREAD = "inbox_unread_count";

    AccountEntryActivity activity;
    int currentType;
    final ArrayList<PrivateMessage> inbox = new ArrayList<PrivateMessage>();
    final ArrayList<PrivateMessage> sent = new ArrayList<PrivateMessage>();
    final IdentityHashMap<PrivateMessage, TapatalkForum> forumOf = new IdentityHashMap<PrivateMessage, TapatalkForum>();
    final HashMap<Integer, Integer> unreadByForum = new HashMap<Integer, Integer>();
    private int loads;
    ListView listView;
    TextView emptyView;
    private ArrayAdapter<String> adapter;

    public static MessageFragment newInstance(AccountEntryActivity activity) {
        MessageFragment fragment = new MessageFragment();
        fragment.activity = activity;
        return fragment;
    }

    public static int getUnreadCount(Context context) {
        return PreferenceUtil.getPrefs(context).getInt(KEY_UNREAD, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null && getActivity() instanceof AccountEntryActivity) {
            activity = (AccountEntryActivity) getActivity();
        }
        FrameLayout frame = new FrameLayout(getActivity());
        listView = new ListView(getActivity());
        emptyView = new TextView(getActivity());
        frame.addView(listView);
        frame.addView(emptyView);
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrivateMessage pm = (currentType == 0 ? inbox : sent).get(position);
                Intent intent = new Intent(getActivity(), PMContentActivity.class);
                intent.putExtra("pm", pm);
                intent.putExtra("forum", forumOf.get(pm));
                intent.putExtra("need_get_config", true);
                startActivity(intent);
            }
        });
        show();
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) activity.setInboxBadgeCount(getUnreadCount(activity));
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) load();
    }

    /**
     * Loads the inbox and the sent box of every followed forum that holds a forum login: the
     * forum is signed in (ForumConfigFetcher), its boxes found (PmTabLoader) and their first page
     * loaded (PmLoader). A newer load drops the answers of an older one.
     */
    public void load() {
        if (getActivity() == null) return;
        final int load = ++loads;
        inbox.clear();
        sent.clear();
        forumOf.clear();
        unreadByForum.clear();
        show();
        for (final TapatalkForum forum : new FollowManager().getFollowedForums(getActivity())) {
            if (forum.getUserName() == null || forum.getUserName().length() == 0 || !forum.hasPassword()) continue;
            new ForumConfigFetcher(getActivity(), forum).fetch(true, new ForumStatusCallback() {
                @Override
                public void onForumStatusLoaded(final ForumStatus status) {
                    if (load != loads || getActivity() == null || !status.isLogin()) return;
                    PmTabLoader tabs = new PmTabLoader(status, getActivity());
                    tabs.setPagerListener(new PmPagerListener() {
                        @Override
                        public void onBoxIdsLoaded(String inboxId, String sentBoxId) {
                            if (inboxId != null) loadBox(load, status, forum, inboxId, true);
                            if (sentBoxId != null) loadBox(load, status, forum, sentBoxId, false);
                        }
                    });
                    tabs.loadTabs();
                }
            });
        }
    }

    private void loadBox(final int load, ForumStatus status, final TapatalkForum forum, String boxId, final boolean isInbox) {
        if (load != loads || getActivity() == null) return;
        PmLoader loader = new PmLoader(status, getActivity());
        loader.setCallbacks(new PmFragmentCallbacks() {
            @Override
            public void onMessagesLoaded(ArrayList<PrivateMessage> list, int totalCount, int unreadCount) {
                if (load != loads || getActivity() == null) return;
                for (PrivateMessage pm : list) forumOf.put(pm, forum);
                (isInbox ? inbox : sent).addAll(list);
                if (isInbox) {
                    unreadByForum.put(forum.getId(), unreadCount);
                    int unread = 0;
                    for (int each : unreadByForum.values()) unread += each;
                    PreferenceUtil.getPrefs(getActivity()).edit().putInt(KEY_UNREAD, unread).apply();
                    if (activity != null) activity.setInboxBadgeCount(unread);
                }
                show();
            }
        });
        loader.loadPage(boxId, isInbox, 0, 20);
    }

    public void setCurrentType(int type) {
        currentType = type;
        show();
    }

    public void selectFirstTab() {
        setCurrentType(0);
    }

    public void selectSecondTab() {
        setCurrentType(1);
    }

    public void markAllRead() {
        if (getActivity() == null) return;
        PreferenceUtil.getPrefs(getActivity()).edit().putInt(KEY_UNREAD, 0).apply();
        if (activity != null) activity.setInboxBadgeCount(0);
    }

    /** Sign-out: the lists and the unread count are dropped. */
    public void reset() {
        loads++;
        inbox.clear();
        sent.clear();
        forumOf.clear();
        if (getActivity() != null) PreferenceUtil.getPrefs(getActivity()).edit().remove(KEY_UNREAD).apply();
        show();
    }

    /** The floating button: the new-message screen. */
    public void onActionButtonClick() {
        if (getActivity() == null) return;
        startActivity(new Intent(getActivity(), CreatePmActivity.class));
    }

    public void scrollToTop() {
        if (listView != null) listView.setSelection(0);
    }

    void show() {
        if (adapter == null) return;
        adapter.clear();
        for (PrivateMessage pm : currentType == 0 ? inbox : sent) {
            TapatalkForum forum = forumOf.get(pm);
            String who = currentType == 0 ? pm.getMsgFromDisplay() : android.text.TextUtils.join(", ", pm.getMsgTo());
            adapter.add(pm.getMsgSubject() + "\n" + who + (forum == null ? "" : " · " + forum.getName()));
        }
        adapter.notifyDataSetChanged();
        emptyView.setText(currentType == 0 ? "No messages in the inbox." : "No sent messages.");
    }
}
