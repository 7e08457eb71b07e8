/*
 * Holds the rows of one thread page in a mixed list: a header on page 0, the posts, or one
 * placeholder row for loading, failure or an empty page. The constructor and setCurrentPage start
 * a load through PageHandler. loadPage calls "get_thread", replaces the rows, starts the
 * follow-state lookup and posts message 1 to PageHandler. The loading flag allows only one request
 * at a time, and release() stops late responses from changing anything. getView builds every row
 * anew by item type.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.action.follow.FollowStatusRequest;
import com.syledor.tapatalkpro.action.follow.ProfilesCheckFollowCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PostData;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.ThreadHeaderItem;
import com.syledor.tapatalkpro.bean.ThreadLoadMoreItem;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of one thread page: the topic title on the first page, then the page's posts
 * (author, time, body, images). The posts come from "get_thread"(topic_id, start, end,
 * return_html); PageHandler runs the load (what 0) and shows its result (what 1).
 */
public class ThreadAdapter extends BaseAdapter {

    public final ThreadMainFragment mainFragment;
    public final ThreadFragment pageFragment;
    public ForumStatus forumStatus;
    public int clickedPosition = -1;
    public int selectedPosition = -1;
    /** The thread position of this page's first post. */
    public int itemOffset;
    /**
     * While true, getView adds image views but does not load their images; updateVisibleItems
     * clears it and redraws.
     */
    public boolean isFling;
    /** The follow states of the page's authors, once loaded (null before). */
    public Object followResult;

    private final String forumUrl;
    private final int threadMode;
    private final boolean returnHtml;
    private final Topic topic;
    private final boolean isFirstTag;
    /**
     * Filled by loadFollowStates, keyed by each result's uid.
     */
    private final HashMap<String, Object> followMap = new HashMap<String, Object>();
    private final ArrayList<Object> items = new ArrayList<Object>();
    /**
     * Stays -1 until a load succeeds, and goes back to -1 after a failure, so setCurrentPage asks
     * for that page again.
     */
    private int loadedPage = -1;
    private boolean loading;
    /**
     * Set once by release() and never cleared; after that no load starts and no response changes
     * the rows.
     */
    private boolean released;

    public ThreadAdapter(ThreadMainFragment mainFragment, String forumUrl, int threadMode, boolean returnHtml,
                         Topic topic, boolean isFirstTag, ThreadFragment pageFragment) {
        this.mainFragment = mainFragment;
        this.forumStatus = mainFragment.forumStatus;
        this.forumUrl = forumUrl;
        this.threadMode = threadMode;
        this.returnHtml = returnHtml;
        this.topic = topic;
        this.isFirstTag = isFirstTag;
        this.pageFragment = pageFragment;
        // A placeholder with no message, which getView shows as the loading text until the first
        // response.
        items.add(new ThreadLoadMoreItem());
        new PageHandler(this, pageFragment.page).sendEmptyMessage(0);
    }

    public String getForumUrl() {
        return forumUrl;
    }

    public int getThreadMode() {
        return threadMode;
    }

    /** Shows page, loading it when it is not the one held. */
    public void setCurrentPage(int page) {
        // A request made while a load runs is dropped, not queued.
        if (page != loadedPage && !loading) {
            new PageHandler(this, page).sendEmptyMessage(0);
        }
    }

    public void loadPage(final int page) {
        if (released || loading) {
            return;
        }
        loading = true;
        final int perPage = mainFragment.threadData.getCountPerPage();
        // The range is inclusive; for example, 20 posts per page and page 2 give start 40 and end
        // 59.
        final int start = page * perPage;
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(topic.getId());
        params.add(start);
        params.add(start + perPage - 1);
        params.add(returnHtml);
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                // Cleared first, so even a response for a released adapter leaves no load marked
                // as running.
                loading = false;
                if (released) {
                    return;
                }
                items.clear();
                Object value = response.getResponse();
                Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : null;
                // Counts as a failure when the call failed, the response is not a map, or its
                // "result" is not TRUE.
                if (!response.isSuccess() || map == null || !Boolean.TRUE.equals(map.get("result"))) {
                    ThreadLoadMoreItem failed = new ThreadLoadMoreItem();
                    // Uses the server's result_text when a map came back, or the engine's error
                    // message otherwise.
                    failed.setMessage(map != null ? ThreadMainFragment.text(map.get("result_text"))
                            : response.getErrorMessage());
                    items.add(failed);
                    loadedPage = -1;
                } else {
                    loadedPage = page;
                    // Only an Integer total updates the thread data; any other type leaves the old
                    // total.
                    if (map.get("total_post_num") instanceof Integer) {
                        mainFragment.threadData.setTotalPost((Integer) map.get("total_post_num"));
                    }
                    if (page == 0) {
                        items.add(new ThreadHeaderItem(ThreadMainFragment.text(map.get("topic_title"))));
                    }
                    Object[] posts = map.get("posts") instanceof Object[] ? (Object[]) map.get("posts") : new Object[0];
                    for (int i = 0; i < posts.length; i++) {
                        if (posts[i] instanceof Map) {
                            // Each post's position in the thread is start + i; with start 40, the
                            // third entry is 42. Entries that are not maps are skipped but still
                            // use up their index.
                            items.add(PostData.fromMap((Map<?, ?>) posts[i], start + i));
                        }
                    }
                    // Tests the raw array length, so a page whose entries are all non-map values
                    // gets neither posts nor this message.
                    if (posts.length == 0) {
                        ThreadLoadMoreItem empty = new ThreadLoadMoreItem();
                        empty.setMessage(pageFragment.getString(R.string.forum_search_no_result));
                        items.add(empty);
                    }
                }
                // Runs after a failure too; the failure row holds no PostData, so the lookup then
                // returns early.
                loadFollowStates();
                new PageHandler(ThreadAdapter.this, page).sendEmptyMessage(1);
            }
        }, forumStatus, mainFragment.activity).call("get_thread", params);
    }

    /** Asks the directory whether the account follows the page's authors; fills the follow map. */
    private void loadFollowStates() {
        StringBuilder ids = new StringBuilder();
        for (Object item : items) {
            // Authors with an empty id are skipped; for forum 12 with authors 5 and 9, the ids
            // read "12-5,12-9".
            if (item instanceof PostData && ((PostData) item).getAuthorId().length() > 0) {
                ids.append(ids.length() > 0 ? "," : "").append(forumStatus.getForumId()).append('-')
                        .append(((PostData) item).getAuthorId());
            }
        }
        if (ids.length() == 0) {
            return;
        }
        new FollowStatusRequest(mainFragment.activity).checkFollow(ids.toString(), false, new ProfilesCheckFollowCallback() {
            @Override
            public void onResult(List<ProfilesCheckFollowBean> result) {
                // A null result or a released page leaves the map and followResult untouched.
                if (result == null || released) {
                    return;
                }
                for (ProfilesCheckFollowBean bean : result) {
                    followMap.put(bean.getUid(), bean);
                }
                followResult = result;
                // Redraws the rows so they can show the follow states just loaded.
                notifyDataSetChanged();
            }
        });
    }

    public int getLoadedPage() {
        return loadedPage;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null, which makes getPost return null too.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public PostData getPost(int position) {
        Object item = getItem(position);
        return item instanceof PostData ? (PostData) item : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The follow states of the page's authors by user id (ProfilesCheckFollowBean values). */
    public HashMap<String, Object> getFollowMap() {
        return followMap;
    }

    /** The list stopped: the rows are drawn again with their images. */
    public void updateVisibleItems() {
        isFling = false;
        notifyDataSetChanged();
    }

    /** The page is gone: a load still running is dropped. */
    public void release() {
        released = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        Object item = getItem(position);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        if (item instanceof ThreadHeaderItem) {
            TextView title = new TextView(context);
            title.setPadding(pad, pad, pad, pad);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(18);
            title.setText(((ThreadHeaderItem) item).getTitle());
            return title;
        }
        if (item instanceof ThreadLoadMoreItem) {
            TextView text = new TextView(context);
            text.setPadding(pad, pad, pad, pad);
            String message = ((ThreadLoadMoreItem) item).getMessage();
            text.setText(message != null ? message : context.getString(R.string.loading));
            return text;
        }
        PostData post = (PostData) item;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        // A picked post gets a translucent tinted background.
        if (mainFragment.selectionHelper.isSelected(post)) {
            row.setBackgroundColor(0x3300A0E0);
        }
        TextView author = new TextView(context);
        author.setTypeface(Typeface.DEFAULT_BOLD);
        author.setText(post.getAuthorName());
        row.addView(author);
        TextView time = new TextView(context);
        // A post with no time keeps an empty time line.
        if (post.getPostTime() != null) {
            time.setText(DateFormat.getMediumDateFormat(context).format(post.getPostTime()) + " "
                    + DateFormat.getTimeFormat(context).format(post.getPostTime()));
        }
        row.addView(time);
        TextView body = new TextView(context);
        body.setText(Html.fromHtml(post.getHtmlContent()));
        row.addView(body);
        // Images are added only when the host is ThreadActivity, which holds the image loader and
        // its options.
        if (mainFragment.activity instanceof ThreadActivity) {
            ThreadActivity host = (ThreadActivity) mainFragment.activity;
            for (String url : post.getImageUrls()) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // With no loader, or during a fling, the image view stays empty until the next
                // redraw.
                if (host.imageLoader != null && !isFling) {
                    host.imageLoader.displayImage(url, image, host.displayOptions);
                }
            }
        }
        return row;
    }
}
