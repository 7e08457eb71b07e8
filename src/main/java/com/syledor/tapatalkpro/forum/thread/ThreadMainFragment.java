/*
 * Shows one forum thread as a pager with one page per ThreadFragment. The thread's info is fetched
 * only when both the forum status (onForumStatus) and the pager (onCreateView) exist, and
 * whichever of the two arrives last starts loadThreadInfo. A successful answer fills threadInfoMap
 * and threadData, and onThreadInfo then builds a pager adapter whose page count is read live from
 * threadData. currentPage, scrollToBottom and the map of live pages are shared state, kept current
 * by the page listener and the adapter and read through getPageFragment and getSelectionIndex.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.syledor.tools.net.forum.XmlRpcCodec;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A thread: its pages in a pager, one ThreadFragment a page. Once the forum's status is known
 * (onForumStatus), the thread's size comes from "get_thread"(topic_id, 0, perPage - 1,
 * return_html); each page then loads its own posts through its ThreadAdapter. The topic is read
 * from the host's intent: topic_id, topic_title, openMode (1 opens the last page).
 */
public class ThreadMainFragment extends BaseFragment {

    /** openMode of the intent: the first page, or the last page scrolled to its end. */
    public static final int MODE_FIRST_PAGE = 0;
    public static final int MODE_LAST_PAGE = 1;

    /**
     * Set by attachActivity in onCreate; the engine callback and showError both return early while
     * it is null.
     */
    public AppCompatActivity activity;
    public ForumStatus forumStatus;
    /**
     * Id and title come from the intent; the title is later replaced by the one the server
     * returns.
     */
    public Topic topic = new Topic();
    public int threadMode = MODE_FIRST_PAGE;
    /** Whether posts are asked for as HTML (get_thread's return_html); they come as BBCode. */
    public boolean threadConfig = false;
    /**
     * Zero-based index of the page on screen; the label shows it plus one.
     */
    public int currentPage = 0;
    /**
     * Defaults to 10 posts per page; its page count drives the adapter and the label.
     */
    public ThreadData threadData = new ThreadData();
    public FragmentStatePagerAdapter pagerAdapter;
    /** The thread's answer fields (topic_title, total_post_num, can_reply, ...) and last_page. */
    public HashMap<String, Object> threadInfoMap = new HashMap<String, Object>();
    /**
     * Set only when the thread opens on its last page, and read by getSelectionIndex.
     */
    public boolean scrollToBottom = false;
    public PostSelectionHelper selectionHelper = new PostSelectionHelper(this);
    public QuickActionHelper quickActionHelper = new QuickActionHelper(null);

    private final boolean forceViewThread;
    /**
     * Live page fragments keyed by position, kept in step with the adapter's instantiate and
     * destroy calls, so it holds only pages the pager currently has.
     */
    private final SparseArray<ThreadFragment> pages = new SparseArray<ThreadFragment>();
    private ViewPager pager;
    private TextView pageLabel;
    /**
     * Set once a load has started, so that rebuilding the view does not start a second one.
     */
    private boolean infoLoaded;

    public ThreadMainFragment() {
        this(false);
    }

    /** forceViewThread: the thread is shown although the forum asks the user to join first. */
    public ThreadMainFragment(boolean forceViewThread) {
        this.forceViewThread = forceViewThread;
    }

    public boolean isForceViewThread() {
        return forceViewThread;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the intent is read, because activity is null until then.
        attachActivity();
        Intent intent = activity.getIntent();
        // A missing topic_id leaves a null id, and loadThreadInfo then shows an error and closes
        // the screen.
        topic.setId(intent.getStringExtra("topic_id"));
        topic.setTitle(intent.getStringExtra("topic_title"));
        threadMode = intent.getIntExtra("openMode", MODE_FIRST_PAGE);
    }

    public void attachActivity() {
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        pageLabel = new TextView(inflater.getContext());
        // Converts 8 dp to pixels, for example 16 px at density 2.0.
        int pad = (int) (8 * inflater.getContext().getResources().getDisplayMetrics().density);
        pageLabel.setPadding(pad, pad, pad, pad);
        root.addView(pageLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(inflater.getContext());
        // FragmentStatePagerAdapter attaches its page fragments to the pager by view id, so the
        // pager needs an id before setAdapter.
        pager.setId(View.generateViewId());
        // A height of 0 with weight 1 gives the pager all the height left under the label.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        quickActionHelper.anchor = pageLabel;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Keeps last_page in threadInfoMap equal to the page being viewed.
                threadInfoMap.put("last_page", position);
                showPageLabel();
                ThreadFragment page = pages.get(position);
                // A page whose adapter does not exist yet is left alone.
                if (page != null && page.adapter != null) {
                    page.refresh();
                }
            }
        });
        // Covers the case where onForumStatus arrived first and skipped the load because the pager
        // was still null.
        if (forumStatus != null && !infoLoaded) {
            loadThreadInfo();
        }
        return root;
    }

    /** The forum's status is known: the thread is loaded. */
    public void onForumStatus(ForumStatus status) {
        this.forumStatus = status;
        if (pager != null) {
            loadThreadInfo();
        }
    }

    void loadThreadInfo() {
        // This check runs before infoLoaded is set, so an empty id never marks the info as loaded.
        if (StringUtil.isEmpty(topic.getId())) {
            showError(null);
            return;
        }
        infoLoaded = true;
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(topic.getId());
        params.add(0);
        // Asks for posts 0 to perPage-1 (0 to 9 by default). The posts in the answer are dropped
        // in onThreadInfo; only the thread's fields and total are kept.
        params.add(threadData.getCountPerPage() - 1);
        params.add(threadConfig);
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // An answer that arrives after the host has gone or is finishing is ignored.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Object value = response.getResponse();
                if (!response.isSuccess() || !(value instanceof Map)) {
                    showError(response.getErrorMessage());
                    return;
                }
                Map<?, ?> map = (Map<?, ?>) value;
                // result must be Boolean true; a missing or false result shows the server's
                // result_text, decoded by text().
                if (!Boolean.TRUE.equals(map.get("result"))) {
                    showError(text(map.get("result_text")));
                    return;
                }
                onThreadInfo(map);
            }
        }, forumStatus, activity).call("get_thread", params);
    }

    void onThreadInfo(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (!"posts".equals(e.getKey())) {
                Object v = e.getValue();
                // Byte-array values are decoded to UTF-8 strings so that the map holds readable
                // text.
                threadInfoMap.put(String.valueOf(e.getKey()), v instanceof byte[] ? text(v) : v);
            }
        }
        topic.setTitle(text(map.get("topic_title")));
        Object total = map.get("total_post_num");
        // A missing or non-Integer total counts as 0, which still gives one page.
        threadData.setTotalPost(total instanceof Integer ? (Integer) total : 0);
        // setTotalPost may have raised the refresh flag; it is cleared here because the adapter
        // below is built fresh with the new count.
        threadData.setNeedNotifyDataSetChanged(false);
        if (threadMode == MODE_LAST_PAGE) {
            // For example, 25 posts at 10 per page give 3 pages, so the index is 2.
            currentPage = threadData.getPageCount() - 1;
            scrollToBottom = true;
        }
        threadInfoMap.put("last_page", currentPage);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            activity.getSupportActionBar().setTitle(topic.getTitle());
        }
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ThreadFragment.newInstance(position, false);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object page = super.instantiateItem(container, position);
                // Recorded so that onPageSelected, getPageFragment and getSelectionIndex can reach
                // the page.
                pages.put(position, (ThreadFragment) page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page is removed before super, so the map never holds a destroyed page.
                pages.remove(position);
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return threadData.getPageCount();
            }
        };
        pager.setAdapter(pagerAdapter);
        // false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(currentPage, false);
        showPageLabel();
    }

    void showPageLabel() {
        if (pageLabel != null) {
            // Passes the one-based page and then the page count; index 2 of 3 pages gives 3 and 3.
            pageLabel.setText(getString(R.string.thread_page_title, currentPage + 1, threadData.getPageCount()));
        }
    }

    /** A topic that is gone (or a forum that failed) shows the message and closes the thread. */
    void showError(String message) {
        if (activity == null) {
            return;
        }
        // A null or empty message falls back to the loading string; the host is then finished in
        // every case.
        Toast.makeText(activity, StringUtil.isEmpty(message) ? activity.getString(R.string.loading) : message,
                Toast.LENGTH_LONG).show();
        activity.finish();
    }

    /** The page fragment showing page, when it exists. */
    public ThreadFragment getPageFragment(int page) {
        return pages.get(page);
    }

    public ViewPager getPager() {
        return pager;
    }

    /** The row a page first shows: the last one when the thread opens at its end. */
    public int getSelectionIndex() {
        ThreadFragment page = pages.get(currentPage);
        if (scrollToBottom && page != null && page.adapter != null) {
            // Index of the last row, clamped to 0 for an empty list; for example, 7 rows give 6.
            return Math.max(0, page.adapter.getCount() - 1);
        }
        return 0;
    }

    /** A touch on a post list hides the keyboard. */
    public void onListTouched() {
        if (activity != null && getView() != null) {
            StringUtil.hideSoftKeyboard(activity, getView());
        }
    }

    /** Leaving the thread ends the multi-select mode. */
    public void onExit() {
        selectionHelper.selectedPosts.clear();
    }

    /**
     * Null becomes "", a byte array is decoded as UTF-8, and any other value uses toString.
     */
    static String text(Object o) {
        if (o == null) {
            return "";
        }
        return o instanceof byte[] ? new String((byte[]) o, XmlRpcCodec.UTF8) : o.toString();
    }
}
