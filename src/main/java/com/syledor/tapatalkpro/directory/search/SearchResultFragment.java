/*
 * Shows search results in an expandable list with three kinds of groups: previous keywords, the
 * user's followed forums that match, and remote results made of forums and chat rooms. search(key)
 * resets paging and starts SearchRunnable to filter followed forums on a background thread, whose
 * result returns through SearchResultHandler. It then calls searchForums for the first remote
 * page, which is answered through SearchCallback, and SearchScrollListener calls searchForums
 * again for later pages. These helpers share the fragment's query, page, adapter and loading
 * flags, and each applies results only while its key equals query. onCreateView must run before
 * onActivityCreated, which builds the adapter; search does nothing until then.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.chat.ChatRoomChatActivity;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.manager.ChatRoomActions;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.List;

public final class SearchResultFragment extends BaseSearchFragment implements ItemClickListener {


    /**
     * Set by newInstance and replaced by getActivity() in onActivityCreated; used as the Context
     * for the loader, the adapter and the forum and chat openers.
     */
    Activity activity;
    private RecyclerView recyclerView;
    /**
     * One-based page of remote results; search resets it to 1, and SearchScrollListener increments
     * it before each further request.
     */
    int page = 1;
    SearchExpandableAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Built in onActivityCreated; SearchRunnable posts its filtered list to it from a background
     * thread.
     */
    SearchResultHandler handler;
    /**
     * When true, search skips filtering followed forums and runs only the remote search.
     */
    private boolean isFromAddMore;
    /**
     * Passed to the remote search as the kind of results wanted; defaults to "all".
     */
    private String addMoreType = "all";
    /**
     * Created on the first search and reused for every later page.
     */
    private ExploreModelLoader searchTask;
    /**
     * Key of the current search; SearchCallback and SearchResultHandler compare against it to drop
     * results for an older key.
     */
    String query;

    /**
     * The flags go into the arguments Bundle so onActivityCreated reads them back with the same
     * defaults; activity is also set here, before the fragment is attached.
     */
    static SearchResultFragment newInstance(Activity activity, boolean isFromAddMore, String addType) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfromaddmore", isFromAddMore);
        bundle.putString("addmoretype", addType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests page number page for key; the result reaches a new SearchCallback, which applies it
     * only if key is still the current query.
     */
    final void searchForums(String key) {
        if (searchTask == null) {
            searchTask = new ExploreModelLoader(activity);
        }
        searchTask.search(key, 0, 0, addMoreType, page, new SearchCallback(this));
    }

    /**
     * Maps a flat row position to a group and child, then acts according to the group's view type
     * (0 keyword, 1 followed forum, 2 remote result) and the id of the tapped view.
     */
    @Override
    public final void onItemClick(View v, int position) {

        // Map the flat adapter position to a group and a child inside it
        int absolutePositon = 0;
        // Each group takes one header row followed by all its children, and absolutePositon sums
        // the child counts of the groups already passed. For example, with child counts 3 and 2,
        // group 0 covers rows 0 to 3 and group 1 has its header at 3 + 1 = 4. Position 5 then
        // gives group 1, child 5 - 4 - 1 = 0.
        for (int i = 0; i < adapter.getGroupCount(); i++) {

            final int groupFirstPosition = absolutePositon + i;
            final int groupLastPosition = groupFirstPosition + adapter.getChildCount(i);

            if (position >= groupFirstPosition && position <= groupLastPosition) {

                final int childPosition = position - groupFirstPosition - 1;
                final int groupPosition = i;

                // A tap on a header yields child -1 and ends the loop with no action.
                if ((groupPosition < 0 || groupPosition > adapter.getGroupCount() - 1)
                        || (childPosition < 0 || childPosition > adapter.getChildCount(groupPosition) - 1)) {
                    break;
                }

                switch (adapter.getGroupItemViewType(groupPosition)) {
                    case 0:
                        // Runs a new search with the tapped keyword, but only when the host is
                        // TKSearchContainerActivity.
                        String key = (String) adapter.getHistoryGroup().getChildList().get(childPosition);
                        if (activity instanceof TKSearchContainerActivity) {
                            ((TKSearchContainerActivity) activity).searchKeyword(key);
                        }
                        break;
                    case 1:
                        TapatalkForum bookmark = (TapatalkForum) adapter.getMyForumsGroup().getChildList().get(childPosition);
                        // The forum opens on every tap on this row; a tap on one of the subforum
                        // views also opens that subscribed subforum.
                        TapatalkForum.getForumFromAccount(activity, bookmark).openTapatalkForum(activity);
                        switch (v.getId()) {
                            case R.id.subforum1:
                                // hasIndex makes a tap on a slot beyond the number of subscribed
                                // subforums do nothing.
                                if (StringUtil.hasIndex(0, bookmark.getSubscribeForumsWithOrderbyAsc())) {
                                    Subforum.openSubforum(bookmark, bookmark.getSubscribeForumsWithOrderbyAsc().get(0), activity);
                                }
                                break;
                            case R.id.subforum2:
                                if (StringUtil.hasIndex(1, bookmark.getSubscribeForumsWithOrderbyAsc())) {
                                    Subforum.openSubforum(bookmark, bookmark.getSubscribeForumsWithOrderbyAsc().get(1), activity);
                                }
                                break;
                            case R.id.subforum3:
                                if (StringUtil.hasIndex(2, bookmark.getSubscribeForumsWithOrderbyAsc())) {
                                    Subforum.openSubforum(bookmark, bookmark.getSubscribeForumsWithOrderbyAsc().get(2), activity);
                                }
                                break;
                            case R.id.subforum4:
                                if (StringUtil.hasIndex(3, bookmark.getSubscribeForumsWithOrderbyAsc())) {
                                    Subforum.openSubforum(bookmark, bookmark.getSubscribeForumsWithOrderbyAsc().get(3), activity);
                                }
                                break;
                            case R.id.subforum5:
                                if (StringUtil.hasIndex(4, bookmark.getSubscribeForumsWithOrderbyAsc())) {
                                    Subforum.openSubforum(bookmark, bookmark.getSubscribeForumsWithOrderbyAsc().get(4), activity);
                                }
                                break;
                        }
                        break;
                    case 2:
                        // Result rows hold either a TapatalkForum or a ChatRoomListBean; the five
                        // subforum slots open recommended subforums and act only on forums.
                        Object group2ChildObject = adapter.getSearchResultGroup().getChildList().get(childPosition);

                        switch (v.getId()) {

                            case R.id.subforum1:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    if (StringUtil.hasIndex(0, ((TapatalkForum) group2ChildObject).getRecommendSubforums()))
                                        Subforum.openSubforum(((TapatalkForum) group2ChildObject), ((TapatalkForum) group2ChildObject).getRecommendSubforums().get(0), activity);
                                }
                                break;
                            case R.id.subforum2:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    if (StringUtil.hasIndex(1, ((TapatalkForum) group2ChildObject).getRecommendSubforums()))
                                        Subforum.openSubforum(((TapatalkForum) group2ChildObject), ((TapatalkForum) group2ChildObject).getRecommendSubforums().get(1), activity);
                                }
                                break;
                            case R.id.subforum3:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    if (StringUtil.hasIndex(2, ((TapatalkForum) group2ChildObject).getRecommendSubforums()))
                                        Subforum.openSubforum(((TapatalkForum) group2ChildObject), ((TapatalkForum) group2ChildObject).getRecommendSubforums().get(2), activity);
                                }
                                break;
                            case R.id.subforum4:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    if (StringUtil.hasIndex(3, ((TapatalkForum) group2ChildObject).getRecommendSubforums()))
                                        Subforum.openSubforum(((TapatalkForum) group2ChildObject), ((TapatalkForum) group2ChildObject).getRecommendSubforums().get(3), activity);
                                }
                                break;
                            case R.id.subforum5:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    if (StringUtil.hasIndex(4, ((TapatalkForum) group2ChildObject).getRecommendSubforums()))
                                        Subforum.openSubforum(((TapatalkForum) group2ChildObject), ((TapatalkForum) group2ChildObject).getRecommendSubforums().get(4), activity);
                                }
                                break;
                            // The follow icon toggles following for a forum or membership for a
                            // chat room, then redraws the list so the icon shows the new state.
                            case R.id.follow_icon:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    if (group2ChildObject != null) {
                                        ((TapatalkForum) group2ChildObject).setChannel("search");
                                        ForumFollowHelper forumFollowHelper = new ForumFollowHelper(activity, false);
                                        // Site type 3 is tracked as "Blog" and any other type as
                                        // "Forum".
                                        String type = (((TapatalkForum) group2ChildObject).getSiteType() == 3) ? "Blog" : "Forum";
                                        forumFollowHelper.setTrackingInfo("Search Results View: Follow", type, type, -1);
                                        forumFollowHelper.toggleFollowWithIcon(((TapatalkForum) group2ChildObject), null);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (group2ChildObject instanceof ChatRoomListBean) {
                                    if (group2ChildObject != null) {
                                        BThread bThread = DaoCore.fetchEntityWithEntityID(BThread.class, (Object) ((ChatRoomListBean) group2ChildObject).getRoomId());
                                        // joinRoom ends up as the room's state after this tap:
                                        // false when a joined room is left, true when the room is
                                        // joined. Any stored BThread gets the same inRoom value.
                                        Boolean joinRoom = true;
                                        if (ChatRoomManager.getInstance().isJoined(((ChatRoomListBean) group2ChildObject).getRoomId())) {
                                            joinRoom = false;
                                            ChatRoomActions.leaveRoom(((ChatRoomListBean) group2ChildObject));
                                        } else {
                                            ChatRoomActions.joinRoom(activity, ((ChatRoomListBean) group2ChildObject));
                                        }
                                        if (bThread != null) {
                                            bThread.setInRoom(joinRoom);
                                            DaoCore.updateEntity(bThread);
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            // A tap elsewhere on the row opens the forum with channel "search", or
                            // opens ChatRoomChatActivity with the room's BThread passed as
                            // "bthread".
                            default:
                                if (group2ChildObject instanceof TapatalkForum) {
                                    TapatalkForum bookMark = TapatalkForum.getForumFromAccount(activity, (TapatalkForum) group2ChildObject);
                                    bookMark.setChannel("search");
                                    bookMark.openTapatalkForum(activity);
                                } else if (group2ChildObject instanceof ChatRoomListBean) {
                                    TapatalkTracker.getInstance().trackEvent("search_chat_clicked");
                                    ChatRoomListBean br = (ChatRoomListBean) group2ChildObject;
                                    BThread bthread = ChatRoomActions.getThread(br);
                                    Intent intent = new Intent(activity, ChatRoomChatActivity.class);
                                    intent.putExtra("bthread", bthread);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                }
                break;
            } else {
                // Moves past this group's children; the loop stops at the first group whose range
                // holds position, so at most one item is handled per tap.
                absolutePositon += adapter.getChildCount(i);
            }
        }
    }

    /**
     * Starts a new search for key and discards earlier results. query is set first so that late
     * replies for the previous key are ignored. Does nothing before onActivityCreated has created
     * the adapter.
     */
    @Override
    public final void search(String key) {
        if (adapter != null) {
            query = key;
            page = 1;
            loading = true;
            loadingMore = false;
            noMoreData = false;
            adapter.clearData();

            if (!isFromAddMore) {
                // Filtering followed forums runs on its own thread and reports back through
                // handler.
                new Thread(new SearchRunnable(this, key)).start();
            }

            page = 1;
            searchForums(key);
        }
    }

    /**
     * Hands the keyword list to the adapter; ignored before the adapter exists.
     */
    @Override
    final void showSuggestions(List<String> histories) {
        if (adapter != null) {
            adapter.setHistories(histories);
        }
    }

    /**
     * Reads the arguments, then builds the list in this order: layout manager, expandable adapter
     * wrapped by RecyclerViewExpandableItemManager, scroll listener, item decoration and finally
     * the handler. The RecyclerView holds the wrapper, not the adapter itself. Uses the
     * recyclerView found in onCreateView.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Takes the attached activity, so activity is set even when the fragment was re-created
        // without newInstance.
        activity = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromAddMore = bundle.getBoolean("isfromaddmore", false);
            addMoreType = bundle.getString("addmoretype", "all");
        }

        // Built with no saved state, so expansion state is not restored.
        RecyclerViewExpandableItemManager recyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new SearchExpandableAdapter(activity, this, recyclerViewExpandableItemManager);

        RecyclerView.Adapter wrappedAdapter = recyclerViewExpandableItemManager.createWrappedAdapter(adapter);
        recyclerView.setAdapter(wrappedAdapter);

        recyclerView.addOnScrollListener(new SearchScrollListener(this));

        recyclerView.addItemDecoration(new SearchItemDecoration(this, recyclerViewExpandableItemManager));

        // The handler is created on the thread running this method, so SearchRunnable's results
        // are applied on that thread.
        handler = new SearchResultHandler(this);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        return view;
    }

    /**
     * Redraws every row whenever the fragment returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
