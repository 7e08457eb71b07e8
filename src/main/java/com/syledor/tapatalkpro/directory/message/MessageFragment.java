package com.syledor.tapatalkpro.directory.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.directory.ics.AccountEntryActivity;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.PreferenceUtil;

import java.util.ArrayList;

/**
 * The Inbox tab: the private messages of the followed forums, inbox (type 0) or sent box
 * (type 1). The unread count is kept in the preference "inbox_unread_count" and shown on the tab
 * badge; markAllRead clears it. The floating button starts a new message.
 */
public class MessageFragment extends BaseFragment {

    public static final String KEY_UNREAD = "inbox_unread_count";
    static final String NEW_MESSAGE_ACTIVITY = "com.syledor.tapatalkpro.forum.pm.CreatePmActivity";

    AccountEntryActivity activity;
    int currentType;
    final ArrayList<String> inbox = new ArrayList<String>();
    final ArrayList<String> sent = new ArrayList<String>();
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
        show();
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) activity.setInboxBadgeCount(getUnreadCount(activity));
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
        inbox.clear();
        sent.clear();
        if (getActivity() != null) PreferenceUtil.getPrefs(getActivity()).edit().remove(KEY_UNREAD).apply();
        show();
    }

    /** The floating button: the new-message screen. */
    public void onActionButtonClick() {
        if (getActivity() == null) return;
        startActivity(new Intent(getActivity(), com.syledor.tapatalkpro.forum.pm.CreatePmActivity.class));
    }

    public void scrollToTop() {
        if (listView != null) listView.setSelection(0);
    }

    void show() {
        if (adapter == null) return;
        adapter.clear();
        adapter.addAll(currentType == 0 ? inbox : sent);
        adapter.notifyDataSetChanged();
        emptyView.setText(currentType == 0 ? "No messages in the inbox." : "No sent messages.");
    }
}
