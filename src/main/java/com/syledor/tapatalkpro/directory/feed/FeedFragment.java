package com.syledor.tapatalkpro.directory.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * The Feed tab: the forums the feed is made of (the followed forums), one row each. refresh()
 * reads the follow list again, clearFeed() empties it (sign-out).
 */
public class FeedFragment extends BaseFragment {

    final ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
    ListView listView;
    TextView emptyView;
    private ArrayAdapter<String> adapter;

    public static FeedFragment newInstance(ArrayList<TapatalkForum> followList) {
        FeedFragment fragment = new FeedFragment();
        if (followList != null) fragment.forums.addAll(followList);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        emptyView = new TextView(getActivity());
        emptyView.setText("Follow forums to see their topics here.");
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(getActivity());
        frame.addView(listView);
        frame.addView(emptyView);
        listView.setEmptyView(emptyView);
        show();
        return frame;
    }

    private void show() {
        if (adapter == null) return;
        adapter.clear();
        for (TapatalkForum forum : forums) adapter.add(forum.getName());
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        if (getActivity() == null) return;
        forums.clear();
        forums.addAll(new FollowManager().getFollowList(getActivity()));
        show();
    }

    public void clearFeed() {
        forums.clear();
        show();
    }

    public void scrollToTop() {
        if (listView != null) listView.setSelection(0);
    }
}
