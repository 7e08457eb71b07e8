/*
 * Builds an advanced-search form in code and hands the finished query to the host activity. The
 * place to search starts as the whole forum. The pick button starts SubforumPickerActivity from
 * the host activity, and the choice comes back through setSearchForum. search() turns the form
 * into an AdvancesearchContrast and has ForumSearchActivity show a SearchResultFragment for it.
 */
package com.syledor.tapatalkpro.ics.advancesearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.syledor.tapatalkpro.forum.search.SearchResultFragment;
import com.syledor.tapatalkpro.forum.search.SubforumPickerActivity;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * Advanced search of a forum: a keyword, posts or topics, and the subforum to search in, chosen
 * with the forum picker (request 52, answered through ForumSearchActivity.setSearchForum).
 */
public class AdvanceSearchFragment extends BaseFragment {

    /**
     * The host must match this code when it handles the picker's result.
     */
    public static final int REQUEST_PICK_FORUM = 52;

    public ForumStatus forumStatus;
    public EditText keywordView;
    public CheckBox postsBox;
    public TextView forumView;
    public Button pickButton;
    public Button searchButton;
    /**
     * When this equals the forum's own id, the whole forum is searched.
     */
    public String searchForumId;
    public String searchForumName;

    public static AdvanceSearchFragment newInstance(ForumStatus forumStatus) {
        AdvanceSearchFragment f = new AdvanceSearchFragment();
        Bundle args = new Bundle();
        // The same key is read in onCreate and put on the picker's intent.
        args.putSerializable("tag_javabean_forumstatus", forumStatus);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments that newInstance sets; without them getArguments returns null.
        forumStatus = (ForumStatus) getArguments().getSerializable("tag_javabean_forumstatus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        keywordView = new EditText(context);
        keywordView.setHint(R.string.forum_search_hint);
        keywordView.setSingleLine(true);
        root.addView(keywordView);
        postsBox = new CheckBox(context);
        postsBox.setText(R.string.forum_search_posts);
        root.addView(postsBox);
        forumView = new TextView(context);
        root.addView(forumView);
        pickButton = new Button(context);
        pickButton.setText(R.string.forum_search_choose_forum);
        root.addView(pickButton);
        searchButton = new Button(context);
        searchButton.setText(R.string.forumnavigateactivity_menu_search);
        root.addView(searchButton);
        // Each time the view is built, the search place is reset to the whole forum.
        setSearchForum(forumStatus.getForumId(), forumStatus.tapatalkForum.getName());
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SubforumPickerActivity.class);
                intent.putExtra("tag_javabean_forumstatus", forumStatus);
                // The request is started from the host activity, so the result reaches that
                // activity's onActivityResult and not this fragment's.
                getActivity().startActivityForResult(intent, REQUEST_PICK_FORUM);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        return root;
    }

    /** The place to search: the whole forum (its own id) or one subforum. */
    public void setSearchForum(String fid, String name) {
        searchForumId = fid;
        searchForumName = name;
        // Before the view exists, only the id and name are stored.
        if (forumView != null) {
            forumView.setText(getString(R.string.forum_search_in, name));
        }
    }

    void search() {
        // The text is trimmed, so a keyword of only spaces counts as empty and is refused.
        String keyword = keywordView.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            Toast.makeText(getActivity(), R.string.forum_search_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        AdvancesearchContrast contrast = new AdvancesearchContrast();
        contrast.KEYWORD = keyword;
        contrast.SHOWPOSTS = postsBox.isChecked();
        // FORUMID is set only for a real subforum. If the picked id equals the forum's own id, for
        // example "1" and "1", it stays unset and the whole forum is searched.
        if (searchForumId != null && !searchForumId.equals(forumStatus.getForumId())) {
            contrast.FORUMID = searchForumId;
        }
        ((ForumSearchActivity) getActivity()).showFragment(SearchResultFragment.newInstance(forumStatus, contrast));
    }
}
