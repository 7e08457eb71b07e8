/*
 * Loads one list from the forum and shows it in a ListView; subclasses supply only the forum
 * method, its parameters and the parsing of the reply. refresh() resolves the forum's status,
 * sends the call through TapatalkEngine with this fragment as listener, and onEngineResponse fills
 * the adapter, sets the empty view's text and then calls the onListLoaded hook. The loading flag
 * is shared by both ends, so only one request runs at a time. The static helpers turn the loosely
 * typed values of a forum reply into strings, booleans and ints, and build Topic and Subforum
 * beans from reply maps.
 */
package com.syledor.tapatalkpro.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;
import com.syledor.tapatalkpro.activity.forum.home.forumlist.SubForumActivity;
import com.syledor.tapatalkpro.adapter.forum.ForumTopicListAdapter;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A forum page that shows one list loaded from the forum (topics or subforums) and loads it again
 * on refresh(). A topic opens the thread screen, a subforum its own topic list.
 */
public abstract class ForumListFragment extends TabFragment implements EngineResponseListener {
    /**
     * Created in onCreateView, so it is null before the view exists; onEngineResponse checks for
     * that before using it.
     */
    public ForumTopicListAdapter tapatalkListAdapter;
    protected ListView listView;
    protected TextView emptyView;
    /**
     * Set when a request is sent and cleared only when a reply arrives, so refresh() is ignored
     * while a request is running.
     */
    private boolean loading;

    /** The forum method that loads the list, and its parameters. */
    protected abstract String getMethod();

    /**
     * Passed to the forum call in the order of the list.
     */
    protected abstract List<Object> getParams();

    /** The list's items (Topic or Subforum beans) read from the forum's reply. */
    protected abstract List<Object> parse(Object reply);

    /**
     * Resolved again on each call, in a fixed order: a SlidingMenuActivity host, then a
     * ForumPageActivity host, then the int forum id in the arguments looked up in
     * ConversationManager. If none of these applies, the result is null and callers do nothing.
     */
    public ForumStatus getForumStatus() {
        Activity activity = getActivity();
        if (activity instanceof SlidingMenuActivity) {
            return ((SlidingMenuActivity) activity).forumStatus;
        }
        if (activity instanceof ForumPageActivity) {
            return ((ForumPageActivity) activity).getForumStatus();
        }
        if (getArguments() != null && getArguments().containsKey("tapatalk_forum_id")) {
            return ConversationManager.getInstance().getForumStatus(getArguments().getInt("tapatalk_forum_id"));
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new ListView(inflater.getContext());
        emptyView = new TextView(inflater.getContext());
        emptyView.setPadding(32, 32, 32, 32);
        root.addView(listView);
        root.addView(emptyView);
        // The empty view is visible only while the adapter has no items, so the connecting, error
        // and no-data texts set below show only over an empty list.
        listView.setEmptyView(emptyView);
        tapatalkListAdapter = new ForumTopicListAdapter(inflater.getContext(), this);
        listView.setAdapter(tapatalkListAdapter.getListAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own items list; onItemClicked picks the
                // action from the item's class.
                onItemClicked(tapatalkListAdapter.getListAdapter().items.get(position));
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts once the activity exists; it does nothing if no forum status can
        // be found.
        refresh();
    }

    /** Loads the list from the forum again. */
    @Override
    public void refresh() {
        ForumStatus status = getForumStatus();
        if (status == null || getActivity() == null || loading) {
            return;
        }
        // Set before the call so that a second refresh() during the request returns at the guard
        // above.
        loading = true;
        if (emptyView != null) {
            emptyView.setText(com.tapatalk.chalkbucketcomforums.R.string.connecting_to_server);
        }
        // The reply comes back to this fragment's onEngineResponse.
        new TapatalkEngine(this, status, getActivity()).call(getMethod(), getParams());
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onEngineResponse(EngineResponse response) {
        // Cleared before the check below, so a reply that is dropped still lets the next refresh()
        // run.
        loading = false;
        // A reply that comes after the tab was taken off the screen (tabs rebuilt) is dropped.
        if (tapatalkListAdapter == null || !isAdded()) {
            return;
        }
        Object reply = response.getResponse();
        String error = null;
        // There are two error cases: a failed request uses the engine's message, and a Map reply
        // whose "result" is Boolean.FALSE uses its "result_text". For example, {result=false,
        // result_text="Login required"} gives an empty list and shows that text. A "result" that
        // is not a Boolean is not treated as an error.
        if (!response.isSuccess()) {
            error = response.getErrorMessage();
        } else if (reply instanceof Map && Boolean.FALSE.equals(((Map) reply).get("result"))) {
            error = asString(((Map) reply).get("result_text"));
        }
        // An error replaces the earlier items with an empty list rather than keeping them.
        List<Object> items = error == null ? parse(reply) : new ArrayList<Object>();
        tapatalkListAdapter.setItems(items);
        if (emptyView != null) {
            // With items present this text stays hidden, because the ListView shows its empty view
            // only when the list is empty.
            emptyView.setText(error != null ? error : getString(com.tapatalk.chalkbucketcomforums.R.string.no_data));
        }
        // Also called after an error, with the empty list.
        onListLoaded(items);
    }

    /**
     * A hook after each reply; it does nothing unless a subclass overrides it.
     */
    protected void onListLoaded(List<Object> items) {
    }

    /**
     * Does nothing without a forum status or once the fragment is detached; items that are neither
     * Topic nor Subforum are ignored.
     */
    protected void onItemClicked(Object item) {
        ForumStatus status = getForumStatus();
        if (status == null || getActivity() == null) {
            return;
        }
        if (item instanceof Topic) {
            Topic topic = (Topic) item;
            // The thread screen is started by name: it belongs to the forum thread screens.
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.syledor.tapatalkpro.forum.thread.ThreadActivity");
            intent.putExtra("tapatalk_forum_id", status.getId());
            // The thread screen gets the forum by its id and by the status's tapatalkForum, and
            // the topic by its id and title.
            intent.putExtra("forum", status.tapatalkForum);
            intent.putExtra("topic_id", topic.getId());
            intent.putExtra("topic_title", topic.getTitle());
            startActivity(intent);
        } else if (item instanceof Subforum) {
            // The subforum bean itself is passed as an extra, together with the forum id.
            Intent intent = new Intent(getActivity(), SubForumActivity.class);
            intent.putExtra("tapatalk_forum_id", status.getId());
            intent.putExtra("subforum", (Subforum) item);
            startActivity(intent);
        }
    }

    // ---- reading replies ----

    public static String asString(Object value) {
        // A null value becomes "" and a byte[] is decoded as UTF-8; anything else goes through
        // String.valueOf, so an Integer 5 becomes "5".
        if (value == null) {
            return "";
        }
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.UTF_8);
        }
        return String.valueOf(value);
    }

    public static boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String s = asString(value);
        // The result is true only for Boolean true, "1" or "true" in any case; "yes", "0", null
        // and all other values give false.
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    public static int asInt(Object value) {
        // A Number is truncated by intValue, so 3.9 becomes 3. Other values are trimmed and
        // parsed, so " 12 " becomes 12, while "12.5", "" and null all give 0.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(asString(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The topics of a topic list reply ("topics"). */
    public static List<Object> parseTopics(Object reply, ForumStatus status) {
        List<Object> topics = new ArrayList<>();
        // If the reply is not a Map or has no "topics" array, the result is an empty list.
        if (!(reply instanceof Map) || !(((Map) reply).get("topics") instanceof Object[])) {
            return topics;
        }
        // Each entry is read as a Map of the forum's topic keys; missing keys become "", 0 or
        // false through the helpers above.
        for (Object o : (Object[]) ((Map) reply).get("topics")) {
            Map m = (Map) o;
            Topic topic = new Topic();
            topic.setId(asString(m.get("topic_id")));
            topic.setTitle(asString(m.get("topic_title")));
            topic.setShortContent(asString(m.get("short_content")));
            topic.setSubforumName(asString(m.get("forum_name")));
            topic.setDisplayUsername(asString(m.get("post_author_name")));
            topic.setReplyCount(asInt(m.get("reply_number")));
            topic.setViewCount(asInt(m.get("view_number")));
            topic.setNewPost(asBoolean(m.get("new_post")));
            topic.setSubscribe(asBoolean(m.get("is_subscribed")));
            // The Tapatalk forum id is set only when both the status and its tapatalkForum exist.
            if (status != null && status.tapatalkForum != null) {
                topic.setTapatalkForumId(String.valueOf(status.tapatalkForum.getId()));
            }
            topics.add(topic);
        }
        return topics;
    }

    /** A subforum bean of a forum entry of get_forum / get_subscribed_forum. */
    public static Subforum toSubforum(Map m, ForumStatus status) {
        Subforum subforum = new Subforum();
        subforum.setSubforumId(asString(m.get("forum_id")));
        subforum.setName(asString(m.get("forum_name")));
        subforum.setDescription(asString(m.get("description")));
        subforum.setParentForumId(asString(m.get("parent_id")));
        subforum.setLogoUrl(asString(m.get("logo_url")));
        subforum.setSubscribe(asBoolean(m.get("is_subscribed")));
        if (status != null) {
            // A null status leaves the bean's forum id unset.
            subforum.setForumId(status.getForumId());
        }
        return subforum;
    }
}
