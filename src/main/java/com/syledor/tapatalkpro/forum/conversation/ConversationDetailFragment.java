package com.syledor.tapatalkpro.forum.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.ForumConfigFetcher;
import com.syledor.tapatalkpro.action.ForumStatusCallback;
import com.syledor.tapatalkpro.action.forumpm.ConversationAction;
import com.syledor.tapatalkpro.action.forumpm.ForumPmMarkUnreadListener;
import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.ui.PrivateMessageSender;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.EventHelper;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.imagedownload.TapatalkImageLoader;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One conversation: its messages in pages of pageSize, oldest first, and the reply bar. The
 * forum's config and login come first when asked for (need_get_config) or when no status is known;
 * a forum the user is not logged in to shows the login-required view. Loads go through
 * ConversationAction with a ConversationSendListener, whose result ConversationHandler applies
 * according to loadType: 1 reads the conversation's info and then shows its last page (0); scrolling
 * to the top puts the page before in front (3); a reply reloads the info (4) and then the pages from
 * the last partly filled one (5, chained while pages remain).
 */
public class ConversationDetailFragment extends BaseFragment {

    static final int MENU_REPLY = 1;
    static final int MENU_MARK_UNREAD = 2;
    static final int MENU_LEAVE = 3;
    /** Request code of the full composer opened from the reply bar. */
    public static final int REQUEST_REPLY = 4001;

    /** The rows shown last of each conversation ("forumId|convId"), shown at once when it is opened again. */
    private static final HashMap<String, CachedRows> CACHE = new HashMap<String, CachedRows>();

    private static final class CachedRows {
        int start;
        ArrayList<ConversationData> rows;
    }

    Activity activity;
    public ConversationAdapter adapter;
    public ListView listView;
    public View loadingView;
    public View progressView;
    View loginView;
    public ConversationDetailReplyView replyView;
    public ConversationHandler helper;
    public PrivateMessageSender replyHelper;
    public TapatalkImageLoader imageLoader;

    public ForumStatus forumStatus;
    TapatalkForum forum;
    public Conversation conversation;
    public String convId;
    int convIndex = -1;
    boolean needGetConfig;
    public String title;

    public ArrayList<ConversationData> conversationList = new ArrayList<ConversationData>();
    public ArrayList<HashMap<String, String>> participantMaps = new ArrayList<HashMap<String, String>>();
    /** Kept for the parser calls of the handler; no message is pending in this client. */
    public ArrayList<String> pendingIds = new ArrayList<String>();

    public int pageSize = 20;
    /** The page of the first (info) load. */
    public int pageCount = 0;
    /** The page loaded last at the end of the list. */
    public int currentPage = 0;
    /** Index of the first row in the whole conversation, for the rows' floor numbers. */
    public int startPos = 0;
    /** Index of the first message of the page being shown or put in front. */
    public int startIndex = 0;
    /** Messages the list holds up to its end (the whole conversation's count when it was loaded). */
    public int totalCount = 0;
    /** The server's message count at the last info load. */
    public int loadedCount = 0;
    public int unreadNum = 0;
    public int loadType = 1;
    /** In a chain of type-5 loads: whether pages after currentPage remain. */
    public boolean hasPrevious = false;
    public boolean loadingPrevious = false;
    public boolean deleted = false;
    boolean isLoading = false;
    boolean loadMoreEnabled = true;
    boolean menuReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        conversation = (Conversation) args.getSerializable("conversation");
        convId = args.getString("conv_id");
        if (convId == null && conversation != null) {
            convId = conversation.getConvId();
        }
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConvId(convId);
        }
        convIndex = args.getInt("conv_index", -1);
        forum = (TapatalkForum) args.getSerializable("forum");
        needGetConfig = args.getBoolean("need_get_config", false);
        Object forumId = args.get("tapatalk_forum_id");
        if (forumId instanceof Integer) {
            forumStatus = ConversationManager.getInstance().getForumStatus((Integer) forumId);
        }
        if (forumStatus == null && forum != null) {
            forumStatus = ConversationManager.getInstance().getForumStatus(forum.getId());
        }
        if (forum == null && forumStatus != null) {
            forum = forumStatus.tapatalkForum;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_detail, container, false);
        listView = (ListView) view.findViewById(R.id.listview);
        progressView = view.findViewById(R.id.progress);
        loginView = view.findViewById(R.id.tip_view);
        replyView = (ConversationDetailReplyView) view.findViewById(R.id.reply_layout);
        loadingView = new ProgressBar(inflater.getContext());
        replyView.setOnConversationDetailReplyListener(new ConversationLoadCallback() {
            @Override
            public void onLoadStart() {
                sendQuickReply();
            }

            @Override
            public void onLoadEnd() {
                openComposer();
            }
        });
        view.findViewById(R.id.positive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConversationForumLoginListener(activity, ConversationDetailFragment.this, forumStatus).onRetry();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        helper = new ConversationHandler(this, activity);
        if ((needGetConfig || forumStatus == null) && forum != null) {
            progressView.setVisibility(View.VISIBLE);
            new ForumConfigFetcher(activity, forum).fetch(true, new ConversationForumStatusListener(activity, this));
        } else if (forumStatus != null) {
            new ConversationForumStatusListener(activity, this).onForumStatusLoaded(forumStatus);
        } else {
            activity.finish();
        }
    }

    private String cacheKey() {
        return (forumStatus == null ? "" : forumStatus.getForumId()) + "|" + convId;
    }

    /** Makes the adapter over conversationList (the rows kept from the last visit first) and wires the list. */
    public void setupAdapter() {
        loginView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        replyView.setVisibility(View.VISIBLE);
        CachedRows cached = CACHE.get(cacheKey());
        if (cached != null && conversationList.isEmpty()) {
            for (ConversationData row : cached.rows) {
                row.setPostContent(null);
                row.setAttachLay(null);
                row.getImageBeansFinished().clear();
                conversationList.add(row);
            }
            startPos = cached.start;
        }
        adapter = new ConversationAdapter(activity, forumStatus, this);
        adapter.setConversations(conversationList);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && adapter != null) {
                    adapter.downloadConversationImages();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0 && visibleItemCount > 0 && !conversationList.isEmpty()) {
                    loadOlderPage();
                }
            }
        });
    }

    /**
     * Loads page `page` (messages page*pageSize .. page*pageSize+pageSize-1); the result is applied
     * as `type` (see the class comment).
     */
    public void loadPage(int page, boolean showProgress, int type) {
        if (forumStatus == null || convId == null) {
            return;
        }
        loadType = type;
        isLoading = true;
        if (type == 0 || type == 5) {
            currentPage = page;
        }
        if (type == 5) {
            hasPrevious = (page + 1) * pageSize < loadedCount;
        }
        if (showProgress && (type == 0 || type == 1) && conversationList.isEmpty()) {
            progressView.setVisibility(View.VISIBLE);
        }
        int start = page * pageSize;
        new ConversationAction(activity, forumStatus).getConversation(convId, start, start + pageSize - 1,
                new ConversationSendListener(activity, this));
    }

    /**
     * After the info load: shows the conversation's last page, or leaves the screen when the forum
     * refused the conversation (gone, or not the user's).
     */
    public void loadNextPage() {
        if (conversation == null || (!conversation.isResult() && conversation.getConvList() == null)) {
            String text = conversation == null ? null : conversation.getResult_text();
            Toast.makeText(activity, StringUtil.isEmpty(text) ? activity.getString(R.string.no_pm_or_conv) : text,
                    Toast.LENGTH_SHORT).show();
            progressView.setVisibility(View.GONE);
            leave();
            return;
        }
        int lastPage = totalCount > 0 ? (totalCount - 1) / pageSize : 0;
        startIndex = lastPage * pageSize;
        loadPage(lastPage, true, 0);
    }

    /** Puts the page before the first row in front, when there is one. */
    void loadOlderPage() {
        if (isLoading || !loadMoreEnabled || startPos <= 0 || adapter == null) {
            return;
        }
        isLoading = true;
        startIndex = Math.max(0, startPos - pageSize);
        if (listView.getHeaderViewsCount() == 0) {
            listView.addHeaderView(loadingView);
        }
        loadPage(startIndex / pageSize, false, 3);
    }

    private void leave() {
        if (activity instanceof TkConversationActivity) {
            activity.finish();
        } else if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void setupActionBar() {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && title != null) {
                bar.setDisplayShowTitleEnabled(true);
                bar.setTitle(title);
            }
        }
    }

    void sendQuickReply() {
        String text = replyView.getEditText().trim();
        if (text.length() == 0) {
            Toast.makeText(activity, R.string.conversation_empty_reply, Toast.LENGTH_SHORT).show();
            return;
        }
        StringUtil.hideSoftKeyboard(activity, replyView.getEditContent());
        showLoading(this, true);
        new ConversationAction(activity, forumStatus).reply(convId, text, new ConversationReplyListener(activity, this));
    }

    /** Opens the full composer with the bar's text; handleReplyResult reloads after a reply. */
    void openComposer() {
        Intent intent = new Intent(activity, CreateOrReplyConversationActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("is_newConversation", false);
        intent.putExtra("conv_id", convId);
        intent.putExtra(CreateOrReplyConversationActivity.EXTRA_CONTENT, replyView.getEditText());
        activity.startActivityForResult(intent, REQUEST_REPLY);
    }

    /** The composer's result (through the host activity): a sent reply reloads as after a quick reply. */
    public void handleReplyResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_REPLY || resultCode != Activity.RESULT_OK || adapter == null) {
            return;
        }
        replyView.getEditContent().setText("");
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(loadingView);
        }
        loadPage(currentPage, true, 4);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, MENU_REPLY, 0, R.string.conversation_reply);
        menu.add(0, MENU_MARK_UNREAD, 0, R.string.conversation_mark_unread);
        menu.add(0, MENU_LEAVE, 0, R.string.conversation_leave);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean show = menuReady && !deleted;
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(show);
        }
        replyView.setVisibility(deleted ? View.GONE : replyView.getVisibility());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_REPLY:
                openComposer();
                return true;
            case MENU_MARK_UNREAD:
                markUnread();
                return true;
            case MENU_LEAVE:
                deleted = true;
                new ConversationAction(activity, forumStatus).delete(convId, 1, new ConversationDeleteListener(activity, this));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Marks the conversation unread; once the forum took it, the rest of the app is told. */
    void markUnread() {
        final ConversationMarkUnreadListener toast = new ConversationMarkUnreadListener(activity);
        new ConversationAction(activity, forumStatus).markUnread(convId, new ForumPmMarkUnreadListener() {
            @Override
            public void onMarkedUnread() {
                toast.onMarkedUnread();
                EventHelper.markUnreadConversation(conversation, convIndex);
            }

            @Override
            public void onMarkUnreadError(String error) {
                toast.onMarkUnreadError(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    // ---- steps of the handler and the listeners ----

    static void setLoadingState(ConversationDetailFragment f, boolean loading) {
        f.isLoading = loading;
    }

    /** The reply bar's progress while a reply is sent; hiding it also hides the screen's progress. */
    static void showLoading(ConversationDetailFragment f, boolean show) {
        f.replyView.getProgressBar().setVisibility(show ? View.VISIBLE : View.GONE);
        f.replyView.getIvReply().setVisibility(show ? View.GONE : View.VISIBLE);
        if (!show) {
            f.progressView.setVisibility(View.GONE);
        }
    }

    /** Takes the participants and counts of a loaded page; the info load also counts the unread messages. */
    static void updateConversationInfo(ConversationDetailFragment f, Conversation c) {
        f.loadedCount = c.getTotalMessageNum();
        if (c.getPartcipated() != null && !c.getPartcipated().isEmpty()) {
            f.conversation.setPartcipated(c.getPartcipated());
        }
        if (f.loadType == 1 && c.getConvList() != null) {
            int unread = 0;
            for (Object o : c.getConvList()) {
                if (o instanceof Map && Boolean.TRUE.equals(new com.syledor.tapatalkpro.net.ApiResponse((Map) o).getBoolean("new_post", false))) {
                    unread++;
                }
            }
            f.unreadNum = unread;
        }
    }

    static void setupMenuState(ConversationDetailFragment f, boolean ready) {
        f.menuReady = ready;
        f.setHasOptionsMenu(ready);
    }

    /** Keeps the rows for the next visit: the shown list, or a full older page put in front of it. */
    static void cacheConversations(ConversationDetailFragment f, ArrayList<ConversationData> rows) {
        String key = f.cacheKey();
        CachedRows cached = CACHE.get(key);
        if (rows == f.conversationList || cached == null) {
            cached = new CachedRows();
            cached.rows = new ArrayList<ConversationData>(rows);
            cached.start = f.startPos;
            CACHE.put(key, cached);
        } else if (cached.start == f.startIndex + rows.size()) {
            cached.rows.addAll(0, rows);
            cached.start = f.startIndex;
        }
    }

    static void setListPosition(ConversationDetailFragment f, int position) {
        f.listView.setSelection(position);
        if (f.adapter != null) {
            f.adapter.downloadConversationImages();
        }
    }

    /** After a reply: reloads from the last partly filled page to the end, so the reply shows. */
    static void refreshCachedList(ConversationDetailFragment f) {
        f.replyView.getEditContent().setText("");
        f.loadingPrevious = false;
        f.loadPage(f.totalCount / f.pageSize, false, 5);
    }

    static void onLoadComplete(ConversationDetailFragment f) {
        f.isLoading = false;
        f.loadMoreEnabled = true;
        showLoading(f, false);
        if (f.listView.getFooterViewsCount() > 0) {
            f.listView.removeFooterView(f.loadingView);
        }
        if (f.adapter != null) {
            f.adapter.notifyDataSetChanged();
            f.listView.setSelection(f.conversationList.size() - 1);
            f.adapter.downloadConversationImages();
        }
    }

    static void setLoadMoreEnabled(ConversationDetailFragment f, boolean enabled) {
        f.loadMoreEnabled = enabled;
    }

    /** Signs in again with the forum's stored account; on success the conversation loads. */
    static void loginToForum(final ConversationDetailFragment f, final ForumStatus status) {
        if (f.activity == null || status == null || status.tapatalkForum == null) {
            return;
        }
        f.loginView.setVisibility(View.GONE);
        f.progressView.setVisibility(View.VISIBLE);
        final ConversationForumLoginListener listener = new ConversationForumLoginListener(f.activity, f, status);
        new ForumConfigFetcher(f.activity, status.tapatalkForum).fetch(true, new ForumStatusCallback() {
            @Override
            public void onForumStatusLoaded(ForumStatus loaded) {
                if (loaded != null && loaded.isLogin()) {
                    ConversationManager.getInstance().onForumLogin(loaded);
                    f.forumStatus = loaded;
                    listener.onLoginSuccess(loaded);
                } else {
                    showLoginRequired(f, status);
                }
            }

            @Override
            public void onForumStatusFailed(boolean networkError, String errorMessage) {
                if (!StringUtil.isEmpty(errorMessage)) {
                    Toast.makeText(f.activity, errorMessage, Toast.LENGTH_SHORT).show();
                }
                showLoginRequired(f, status);
            }
        });
    }

    /** The forum is not logged in: the login-required view replaces the list and the reply bar. */
    static void showLoginRequired(ConversationDetailFragment f, ForumStatus status) {
        f.progressView.setVisibility(View.GONE);
        f.listView.setVisibility(View.GONE);
        f.replyView.setVisibility(View.GONE);
        f.loginView.setVisibility(View.VISIBLE);
    }
}
