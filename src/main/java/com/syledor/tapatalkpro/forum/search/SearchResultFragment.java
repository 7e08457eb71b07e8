/*
 * Shows the topics or posts an in-forum search found, in a list under a one-line status text.
 * newInstance packs the forum and the search criteria into the arguments, and onCreate reads them
 * back. onCreateView builds the layout in code and starts the search. The search callback replaces
 * the shared results list, refreshes the adapter and sets the status text. A tapped row starts
 * ThreadActivity for that topic.
 */
package com.syledor.tapatalkpro.forum.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.forum.thread.ThreadActivity;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The topics or posts a search inside a forum found (ForumContentSearch), each opening its
 * thread. Arguments: tag_javabean_forumstatus (ForumStatus) and contrast (AdvancesearchContrast).
 */
public class SearchResultFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreate, so it is set before onCreateView calls search().
     */
    public ForumStatus forumStatus;
    public AdvancesearchContrast contrast;
    /**
     * Shared by the adapter and the search callback and never reassigned, so the adapter always
     * reads the list the callback refills.
     */
    public final ArrayList<Topic> results = new ArrayList<Topic>();
    /**
     * Shows the loading text first, then the error, the no-result text or the searched keyword.
     */
    public TextView messageView;
    private BaseAdapter adapter;

    /**
     * The argument keys used here must match the keys onCreate reads.
     */
    public static SearchResultFragment newInstance(ForumStatus forumStatus, AdvancesearchContrast contrast) {
        SearchResultFragment f = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("tag_javabean_forumstatus", forumStatus);
        args.putSerializable("contrast", contrast);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was not made through newInstance, and then
        // this cast throws.
        forumStatus = (ForumStatus) getArguments().getSerializable("tag_javabean_forumstatus");
        contrast = (AdvancesearchContrast) getArguments().getSerializable("contrast");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        // Converts 8 dp to pixels; for example, a density of 2.0 gives 16 px, and the int cast
        // drops any fraction.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setText(R.string.loading);
        root.addView(messageView);
        ListView list = new ListView(context);
        // A height of 0 with weight 1 lets the list take all the space left below the status text.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Reads results directly, so each change to the list needs a notifyDataSetChanged call.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return results.size();
            }

            @Override
            public Object getItem(int position) {
                return results.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is built on every call and convertView is not reused.
                Topic topic = results.get(position);
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView title = new TextView(context);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setText(topic.getTitle());
                row.addView(title);
                TextView detail = new TextView(context);
                // Gives a line such as "name · subforum", then the short content on the next line.
                detail.setText(topic.getDisplayUsername() + " · " + topic.getSubforumName() + "\n" + topic.getShortContent());
                row.addView(detail);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so a list position maps straight to the same index
                // in results.
                openThread(results.get(position));
            }
        });
        // Runs on every onCreateView, so a recreated view repeats the query.
        search();
        return root;
    }

    void search() {
        new ForumContentSearch(getActivity(), forumStatus).search(contrast, 0, new ForumContentSearch.Callback() {
            @Override
            public void onSearchResult(ArrayList<Topic> hits, String error) {
                // The response can arrive after the fragment is detached; the views are then left
                // alone.
                if (getActivity() == null) {
                    return;
                }
                // Clearing before adding replaces the old hits, so a repeated search does not pile
                // up duplicates.
                results.clear();
                results.addAll(hits);
                adapter.notifyDataSetChanged();
                // The error text wins over the no-result text, and the keyword is shown only when
                // there are hits.
                if (error != null) {
                    messageView.setText(error);
                } else if (hits.isEmpty()) {
                    messageView.setText(R.string.forum_search_no_result);
                } else {
                    messageView.setText(contrast.KEYWORD);
                }
            }
        });
    }

    /** Opens the hit's thread; a post hit opens it at its end, where new posts are. */
    void openThread(Topic topic) {
        // ThreadActivity gets the forum's id together with the topic's id and title.
        Intent intent = new Intent(getActivity(), ThreadActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("topic_id", topic.getId());
        intent.putExtra("topic_title", topic.getTitle());
        startActivity(intent);
    }
}
