/*
 * Shows the account's feed as a list of topic cards. refresh() asks the directory for the feed,
 * turns each "discussions" entry into a Topic, marks it as a feed topic, attaches the matching
 * followed forum from forums, and notifies the adapter. The anonymous adapter reads topics
 * directly, so topics is changed only inside the response handler and is always followed by
 * notifyDataSetChanged(). onCreateView builds the views and starts the first refresh; clearFeed()
 * and scrollToTop() work on the same shared list and list view.
 */
package com.syledor.tapatalkpro.directory.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.ReplyLauncher;
import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.data.FollowManager;
import com.syledor.tapatalkpro.net.ApiRequestBuilder;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.view.TopicCardBinder;
import com.syledor.tapatalkpro.view.TopicCardHolder;
import com.syledor.tools.net.NetRequestTask;
import com.syledor.tools.net.NetResponseHandler;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Feed tab: the topics of the followed forums (and of the interests shown in the feed) that
 * the directory answers for the account, as topic cards; the directory leaves out the forums and
 * interests whose feed switch is off. A tap opens the topic. refresh() loads the feed again,
 * clearFeed() empties it (sign-out).
 */
public class FeedFragment extends BaseFragment {

    static final String FEED_URL = "https://search.app.example/api/feed";

    /**
     * Followed forums, used only to attach full forum records to topics; refresh() replaces them
     * with FollowManager's list, so what newInstance puts here lasts only until the first refresh.
     */
    final ArrayList<TapatalkForum> forums = new ArrayList<TapatalkForum>();
    /**
     * The rows the adapter shows, in the order the directory sent them.
     */
    final ArrayList<Topic> topics = new ArrayList<Topic>();
    ListView listView;
    TextView emptyView;
    private TopicCardBinder binder;
    private BaseAdapter adapter;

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
        binder = new TopicCardBinder(getActivity());
        // Row ids are positions, not topic ids, so they change whenever the list is reloaded.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return topics.size();
            }

            @Override
            public Object getItem(int position) {
                return topics.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row keeps its TopicCardHolder in the view's tag, so each row view is
                // inflated and its views looked up only once.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.discussioncard_layout, parent, false);
                    convertView.setTag(new TopicCardHolder(convertView, binder));
                }
                final Topic topic = topics.get(position);
                binder.bindFeedCard((TopicCardHolder) convertView.getTag(), topic);
                // The listener is set on every bind so that a recycled row opens the topic it now
                // shows, not the one it showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReplyLauncher.launch(getActivity(), topic, "feed", "feed");
                    }
                });
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(getActivity());
        frame.addView(listView);
        frame.addView(emptyView);
        // While topics is empty the list view hides itself and shows the hint text instead.
        listView.setEmptyView(emptyView);
        // adapter is already set here, so refresh() gets past its guard and the first load starts
        // with the view.
        refresh();
        return frame;
    }

    /** Loads the account's feed from the directory; the followed forums' own records go on the topics. */
    public void refresh() {
        // Before onCreateView has run the adapter is null and the call does nothing.
        if (getActivity() == null || adapter == null) return;
        forums.clear();
        forums.addAll(new FollowManager().getFollowList(getActivity()));
        HashMap<String, Object> params = ApiRequestBuilder.getInstance(getActivity()).build().toMap();
        new NetRequestTask(getActivity()).request(FEED_URL, params, new NetResponseHandler() {
            @Override
            public void onResponse(Object result) {
                ApiResponse response = (ApiResponse) result;
                // A failed or null answer leaves the current topics on screen; the adapter check
                // drops answers for a fragment whose views were never made.
                if (response == null || !response.isSuccess() || adapter == null) return;
                topics.clear();
                Object list = response.getDataMap().get("discussions");
                // A missing or non-list "discussions" value loops over an empty list, so a
                // successful answer without it empties the feed.
                for (Object item : list instanceof List ? (List<?>) list : new ArrayList<Object>()) {
                    Object parsed = ExploreModelLoader.parseDiscussion((Map<String, Object>) item);
                    if (!(parsed instanceof Topic)) continue;
                    Topic topic = (Topic) parsed;
                    topic.setFeedTopic(true);
                    topic.setUserFeedTopic(true);
                    topic.setFeedType(ApiResponse.asString(((Map<?, ?>) item).get("feed_type")));
                    // Ids are matched as strings: a forum with id 123 matches a topic whose forum
                    // id is "123". With duplicate ids the last match in forums wins; no match
                    // leaves the topic's forum unset.
                    for (TapatalkForum forum : forums) {
                        if (String.valueOf(forum.getId()).equals(topic.getTapatalkForumId())) topic.setTapatalkForum(forum);
                    }
                    topics.add(topic);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Used on sign-out: empties both lists and redraws when the views exist.
     */
    public void clearFeed() {
        forums.clear();
        topics.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        if (listView != null) listView.setSelection(0);
    }
}
