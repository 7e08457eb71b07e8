/*
 * Shows a forum's conversations as a paged list. onActivityCreated loads the first page, scrolling
 * to the last row loads the next page starting at the current size, and returning from another
 * screen reloads from zero. Every load goes through load, whose loading flag lets only one request
 * run at a time, and each callback ends in showList, which settles the progress and empty views
 * and redraws. The conversations list and total are shared by the loader, the click handler, the
 * bus events and RowAdapter, so each change to the list is followed by an adapter refresh.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.ConversationAction;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's conversations on a forum (ForumMenuActivity's page 2333, made with
 * newInstance(forumStatus)), newest activity first, in pages of PAGE_SIZE loaded as the list scrolls.
 * A row opens TkConversationActivity. A conversation left or marked unread elsewhere
 * (EventHelper) changes its row; coming back to the list reloads it.
 */
public class ConversationListFragment extends BaseFragment {
    /**
     * Rows asked for per request: load passes start and start + PAGE_SIZE - 1, so start 20 asks
     * for 20 to 39.
     */
    static final int PAGE_SIZE = 20;

    ForumStatus forumStatus;
    ListView listView;
    View progressView;
    TextView emptyView;
    /**
     * Backing data of RowAdapter; each change here is followed by showList or notifyDataSetChanged
     * so the ListView's count stays in step.
     */
    final ArrayList<Conversation> conversations = new ArrayList<Conversation>();
    final RowAdapter adapter = new RowAdapter();
    /**
     * Conversation count reported by the last response; the scroll listener keeps loading while
     * the list holds fewer rows than this.
     */
    int total;
    /**
     * True while a request is out; it makes overlapping calls to load return at once.
     */
    boolean loading;
    /**
     * Set by onPause so onResume reloads only on a return, not on the first show, which
     * onActivityCreated already loads.
     */
    boolean paused;

    public static ConversationListFragment newInstance(ForumStatus forumStatus) {
        ConversationListFragment fragment = new ConversationListFragment();
        Bundle args = new Bundle();
        args.putInt("tapatalk_forum_id", forumStatus.getId());
        fragment.setArguments(args);
        // The status is kept in the shared manager and only its id goes into the arguments;
        // onActivityCreated looks it up again by that id and shows the login notice if none is
        // found.
        ConversationManager.getInstance().setForumStatus(forumStatus);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_list, container, false);
        listView = (ListView) view.findViewById(R.id.listview);
        progressView = view.findViewById(R.id.progress);
        emptyView = (TextView) view.findViewById(R.id.no_data_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openConversation(position);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int state) {
            }

            @Override
            public void onScroll(AbsListView v, int first, int visible, int count) {
                // Runs on every scroll callback once the last row is visible and more remain:
                // count 20, first 12, visible 8 and total 45 give load(20). Repeats while that
                // page is out are absorbed by the loading flag.
                if (count > 0 && first + visible >= count && conversations.size() < total) {
                    load(conversations.size());
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments map to id 0; a forum that is not found or not logged in gets the login
        // notice instead of a load, and the list stays empty.
        forumStatus = ConversationManager.getInstance().getForumStatus(
                getArguments() == null ? 0 : getArguments().getInt("tapatalk_forum_id", 0));
        if (forumStatus == null || !forumStatus.isLogin()) {
            progressView.setVisibility(View.GONE);
            emptyView.setText(R.string.conversation_login_required);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        load(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /** Back from a conversation or the composer: the list is loaded again. */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from zero so changes made in the opened conversation or the composer show up; a
        // logged-out forum is not reloaded.
        if (paused && forumStatus != null && forumStatus.isLogin()) {
            paused = false;
            load(0);
        }
    }

    /** Loads the page starting at start; start 0 replaces the list. */
    void load(final int start) {
        // A call while another request is out is dropped, not queued; a later scroll asks for that
        // page again.
        if (loading) {
            return;
        }
        loading = true;
        new ConversationAction(getActivity(), forumStatus).getConversations(start, start + PAGE_SIZE - 1,
                new ConversationAction.ConversationListListener() {
                    @Override
                    public void onConversationsLoaded(ArrayList<Conversation> list, int count, int unread) {
                        // Cleared before the detached check so the flag does not stay set when a
                        // result is discarded.
                        loading = false;
                        // No activity means the fragment was detached while the request ran, so
                        // its views are left alone.
                        if (getActivity() == null) {
                            return;
                        }
                        // Page 0 replaces the list, which is how the onResume reload drops rows
                        // that are gone; other pages append.
                        if (start == 0) {
                            conversations.clear();
                        }
                        conversations.addAll(list);
                        // Total is taken from every response, so it follows conversations added or
                        // removed on the server.
                        total = count;
                        showList();
                    }

                    @Override
                    public void onConversationsFailed(String error) {
                        loading = false;
                        if (getActivity() == null) {
                            return;
                        }
                        // Rows already loaded stay; only the progress and empty views are settled,
                        // and a non-empty error is shown as a toast.
                        showList();
                        if (!StringUtil.isEmpty(error)) {
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showList() {
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    void openConversation(int position) {
        // Position indexes conversations directly because this list has no header or footer views
        // added.
        Conversation conversation = conversations.get(position);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("conversation", conversation);
        map.put("conv_id", conversation.getConvId());
        map.put("conv_index", position);
        map.put("forum", forumStatus.tapatalkForum);
        map.put("need_get_config", Boolean.FALSE);
        Intent intent = new Intent(getActivity(), TkConversationActivity.class);
        intent.putExtra("hashmap", map);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        startActivity(intent);
        // The row is marked read locally after the activity starts so it loses its bold at once;
        // the reload in onResume then takes the server's state.
        if (conversation.isNewPost()) {
            conversation.setNewPost(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        String name = event.getName();
        if ("com.tapatalk.chalkbucketcomforums|leave_delete_conversation".equals(name)) {
            String convId = event.getString("conversation_id");
            // Walks backwards so removing index i does not shift rows not yet checked; every row
            // with the id is removed and total drops by one for each, keeping the scroll test size
            // < total consistent.
            for (int i = conversations.size() - 1; i >= 0; i--) {
                if (conversations.get(i).getConvId() != null && conversations.get(i).getConvId().equals(convId)) {
                    conversations.remove(i);
                    total--;
                }
            }
            showList();
        } else if ("com.tapatalk.chalkbucketcomforums|mark_unread_conversation".equals(name)) {
            // The event carries a whole Conversation, but only its id is used, to find the rows to
            // show as unread again.
            Object changed = event.getData().get("conversation");
            if (changed instanceof Conversation) {
                for (Conversation c : conversations) {
                    if (c.getConvId() != null && c.getConvId().equals(((Conversation) changed).getConvId())) {
                        c.setNewPost(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** Rows: the subject (bold while unread), then the participants and the time of the last message. */
    class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change across reloads and removals.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Built-in two-line rows: text1 holds the subject, text2 the participants and time.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            Conversation c = conversations.get(position);
            TextView subject = (TextView) view.findViewById(android.R.id.text1);
            TextView info = (TextView) view.findViewById(android.R.id.text2);
            subject.setText(c.getConv_subject());
            // Set both ways because a recycled row may still be bold from an unread conversation.
            subject.setTypeface(null, c.isNewPost() ? Typeface.BOLD : Typeface.NORMAL);
            StringBuilder names = new StringBuilder();
            // Names are joined with ", " in the map's iteration order; an empty map leaves the
            // name part empty.
            for (Participant p : c.getPartcipated().values()) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(p.getUserName());
            }
            // A timestamp of 0 or less leaves the time out; otherwise two participants give "A, B
            // · " followed by the formatted time.
            if (c.getLastTimestamp() > 0) {
                names.append(" · ").append(StringUtil.formatTime(parent.getContext(), c.getLastTimestamp()));
            }
            info.setText(names.toString());
            return view;
        }
    }
}
