/*
 * Builds a keyword field and three buttons in code. The topic and post buttons both run search,
 * differing only by a flag, and the advanced button opens the advanced search page. search turns a
 * non-empty keyword into an AdvancesearchContrast and asks the host ForumSearchActivity to show
 * the results page. The forum status read in onCreate is passed on to whichever page opens, so the
 * arguments must be set before the fragment is created.
 */
package com.syledor.tapatalkpro.forum.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ics.advancesearch.AdvanceSearchFragment;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The first page of a forum search: a keyword, searched in topics or in posts, or the advanced
 * search. Each search opens a result page on ForumSearchActivity's stack.
 */
public class SearchFragment extends BaseFragment {

    public ForumStatus forumStatus;
    public EditText keywordView;
    public Button topicsButton;
    public Button postsButton;
    public Button advancedButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the forum status under this key, and every page opened from here
        // receives it.
        forumStatus = (ForumStatus) getArguments().getSerializable("tag_javabean_forumstatus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context is used for every view, so the views follow the host's theme.
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        keywordView = new EditText(context);
        keywordView.setHint(R.string.forum_search_hint);
        keywordView.setSingleLine(true);
        root.addView(keywordView);
        topicsButton = new Button(context);
        topicsButton.setText(R.string.forum_search_topics);
        root.addView(topicsButton);
        postsButton = new Button(context);
        postsButton.setText(R.string.forum_search_posts);
        root.addView(postsButton);
        advancedButton = new Button(context);
        advancedButton.setText(R.string.forum_search_advanced);
        root.addView(advancedButton);
        // Topics and posts run the same search and differ only in the flag passed on as SHOWPOSTS.
        topicsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(false);
            }
        });
        postsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(true);
            }
        });
        // The host must be a ForumSearchActivity, as both this cast and the one in search assume.
        advancedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ForumSearchActivity) getActivity()).showFragment(AdvanceSearchFragment.newInstance(forumStatus));
            }
        });
        return root;
    }

    /** An empty keyword only asks for one; otherwise the results page is shown. */
    void search(boolean posts) {
        // The keyword is trimmed, so a keyword made only of spaces counts as empty.
        String keyword = keywordView.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            // The hint text is reused as the toast that asks for a keyword.
            Toast.makeText(getActivity(), R.string.forum_search_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the results page is shown.
        StringUtil.hideSoftKeyboard(getActivity(), keywordView);
        // Only the keyword and the posts flag are set on the contrast here.
        AdvancesearchContrast contrast = new AdvancesearchContrast();
        contrast.KEYWORD = keyword;
        contrast.SHOWPOSTS = posts;
        ((ForumSearchActivity) getActivity()).showFragment(SearchResultFragment.newInstance(forumStatus, contrast));
    }
}
