/*
 * Who-is-online page: when its view is built it asks the host forum for get_online_users and lists
 * each member's user_name. A line of text above the list shows the forum's error message, the text
 * for nobody online, or nothing when names are listed.
 */
package com.syledor.tapatalkpro.activity.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Who is online (ForumMenuActivity's page 1028): the names of the host forum's members online, as the
 * forum answers get_online_users; a line says when nobody is, or shows the forum's message when the
 * load fails.
 */
public class OnlineUsersFragment extends BaseFragment {

    TextView messageView;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(inflater.getContext());
        listView = new ListView(inflater.getContext());
        layout.addView(messageView);
        layout.addView(listView);
        // The request is sent on each view creation, using the forum status of the hosting
        // ForumMenuActivity.
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // A reply that comes after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                Object answer = response.getResponse();
                if (!response.isSuccess()) {
                    messageView.setText(response.getErrorMessage());
                } else if (!(answer instanceof Map) || Boolean.FALSE.equals(((Map) answer).get("result"))) {
                    // A failed "result" shows the forum's result_text; an answer that is not a Map
                    // shows an empty line.
                    messageView.setText(answer instanceof Map ? ForumListFragment.asString(((Map) answer).get("result_text")) : "");
                } else {
                    showNames(((Map) answer).get("list"));
                }
            }
        }, ((ForumMenuActivity) getActivity()).forumStatus, getActivity()).call("get_online_users", new ArrayList<Object>());
        return layout;
    }

    /**
     * Only Map entries of the "list" array count. An empty or missing list shows the "nobody
     * online" text, and any names clear the line.
     */
    void showNames(Object list) {
        ArrayList<String> names = new ArrayList<String>();
        if (list instanceof Object[]) {
            for (Object user : (Object[]) list) {
                if (user instanceof Map) {
                    names.add(ForumListFragment.asString(((Map) user).get("user_name")));
                }
            }
        }
        messageView.setText(names.isEmpty() ? getString(R.string.whosonline_none) : "");
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
