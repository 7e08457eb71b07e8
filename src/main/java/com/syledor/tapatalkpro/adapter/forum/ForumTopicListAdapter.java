/*
 * Holds a forum page's mixed list of topics and subforums in an inner BaseAdapter and draws each
 * row as a single TextView. setItems replaces the contents and setResultState stores a post id,
 * and both are followed by a redraw. refresh hands reloading to the owning ForumListFragment.
 */
package com.syledor.tapatalkpro.adapter.forum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a forum page: topics (title, subforum and replies) and subforums (name). It remembers
 * the last post id a screen handed back so the list can be redrawn for it.
 */
public class ForumTopicListAdapter {
    private final Context context;
    private final ForumListFragment fragment;
    /**
     * The ListView is bound to this inner adapter, obtained through getListAdapter; the outer
     * class is not itself an adapter.
     */
    private final ListAdapter listAdapter = new ListAdapter();
    public String lastPostRemoteId;
    private String resultState;

    public ForumTopicListAdapter(Context context, ForumListFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public void setItems(List<Object> items) {
        // The list is cleared even when items is null, so null empties the list rather than
        // keeping the old rows.
        listAdapter.items.clear();
        if (items != null) {
            listAdapter.items.addAll(items);
        }
        listAdapter.notifyDataSetChanged();
    }

    /** Loads the list from the forum again. */
    public void refresh() {
        fragment.refresh();
    }

    /** The post a returning screen was on; the list is redrawn. */
    public void setResultState(String postId) {
        this.resultState = postId;
        listAdapter.notifyDataSetChanged();
    }

    public String getResultState() {
        return resultState;
    }

    public class ListAdapter extends BaseAdapter {
        public final ArrayList<Object> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the row positions, so they change whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a TextView; the text is always rewritten
            // below, so no stale content survives.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            // Padding is in pixels, not dp.
            view.setPadding(32, 24, 32, 24);
            Object item = items.get(position);
            if (item instanceof Topic) {
                Topic topic = (Topic) item;
                view.setText(topic.getTitle() + "\n" + topic.getSubforumName() + " · " + topic.getReplyCount());
            } else if (item instanceof Subforum) {
                view.setText(((Subforum) item).getName());
            } else {
                // Any other item shows its toString, or "null" for a null entry.
                view.setText(String.valueOf(item));
            }
            return view;
        }
    }
}
