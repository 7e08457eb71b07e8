/*
 * One fragment class serves several topic tabs: the type stored in its arguments is sent as the
 * API method name itself, and the participated list also sends the user name. The unread tab also
 * answers the home screen's mark-all-read event and reports its item count to the home screen
 * after each load.
 */
package com.syledor.tapatalkpro.ics.topics;

import android.os.Bundle;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.adapter.forum.TabTypeConstants;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.syledor.tapatalkpro.util.EventHelper;

import java.util.ArrayList;
import java.util.List;

/** A topic list tab: unread, subscribed or participated topics, by its type. */
public class TopicListFragment extends ForumListFragment {
    private static final String ARG_TYPE = "type";

    public static TopicListFragment newInstance(String type, int tabId) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        fragment.setTabId(tabId);
        return fragment;
    }

    public String getType() {
        // Without arguments, the tab behaves as the unread list.
        return getArguments() == null ? TabTypeConstants.TYPE_UNREAD : getArguments().getString(ARG_TYPE);
    }

    @Override
    protected String getMethod() {
        return getType();
    }

    @Override
    protected List<Object> getParams() {
        List<Object> params = new ArrayList<>();
        if (TabTypeConstants.TYPE_PARTICIPATED.equals(getType())) {
            ForumStatus status = getForumStatus();
            // Only the participated list sends the current user name, as bytes in the default
            // charset, ahead of the shared 0 and 19; a null name is sent empty.
            params.add((status.getCurrentUserName() == null ? "" : status.getCurrentUserName()).getBytes());
        }
        params.add(0);
        params.add(19);
        return params;
    }

    @Override
    protected List<Object> parse(Object reply) {
        return parseTopics(reply, getForumStatus());
    }

    /** The whole forum was marked read (home screen): the unread list tells the forum and reloads. */
    @Override
    public void onEventMainThread(BusEvent event) {
        // All four conditions must hold: the exact event name, the unread tab, a fragment still
        // attached, and a forum status to call with.
        if ("com.tapatalk.chalkbucketcomforums|home_markallread".equals(event.getEventName())
                && TabTypeConstants.TYPE_UNREAD.equals(getType()) && isAdded() && getForumStatus() != null) {
            new TapatalkEngine(new EngineResponseListener() {
                @Override
                public void onEngineResponse(EngineResponse response) {
                    // The list reloads whatever the response, success or failure.
                    refresh();
                }
            }, getForumStatus(), getActivity()).call("mark_all_as_read", new ArrayList<Object>());
        }
    }

    @Override
    protected void onListLoaded(List<Object> items) {
        // The unread list tells the home screen how many unread topics there are.
        if (TabTypeConstants.TYPE_UNREAD.equals(getType())) {
            // The count is the number of items this load returned.
            EventHelper.updateUnreadTopicNums(items.size());
        }
    }
}
