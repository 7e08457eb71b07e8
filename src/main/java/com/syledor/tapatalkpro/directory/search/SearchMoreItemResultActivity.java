/*
 * Reads the tag, channel and list extras once in onCreate and hands them to a SearchForumAdapter
 * wrapped by an expandable item manager, so only the chosen section's items show. A
 * CardActionListener then routes taps by item type. Forums are followed or opened with channel
 * "search", chat rooms open ChatRoomChatActivity with their thread, and interest tags start a new
 * search. Other item types are ignored. The adapter is kept in a field so the follow callback can
 * redraw it.
 */
package com.syledor.tapatalkpro.directory.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.braunster.chatsdk.dao.BThread;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.chat.ChatRoomChatActivity;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.manager.ChatRoomActions;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * All results of one search section ("channel": more_interests, more_forums, more_blogs or
 * more_forum_or_blog_or_chatroom) from the "data_list" extra, for the "search_interest" tag. Rows
 * open and follow as on the search screen.
 */
public class SearchMoreItemResultActivity extends BaseActivity {

    SearchForumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);
        InterestTag tag = (InterestTag) getIntent().getSerializableExtra("search_interest");
        if (tag != null) setTitle(tag.getTagDisplay());
        String channel = getIntent().getStringExtra("channel");
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("data_list");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        RecyclerViewExpandableItemManager manager = new RecyclerViewExpandableItemManager(null);
        adapter = new SearchForumAdapter(this, manager);
        if (tag != null) adapter.setQuery(tag.getTag());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView only ever gets the manager's wrapped adapter, never the plain one, and
        // the manager is attached after that.
        recyclerView.setAdapter(manager.createWrappedAdapter(adapter));
        manager.attachRecyclerView(recyclerView);
        // The section is chosen first, then its items are added. The loading group is then removed
        // because the whole list already arrived in the intent and nothing more is fetched.
        adapter.showMoreSection(channel);
        adapter.addMoreItems(channel, list == null ? new ArrayList() : list);
        adapter.removeLoadingGroup();
        adapter.setListener(new CardActionListener() {
            @Override
            public void onFollowClick(Object item, ImageView followIcon, int position, int type) {
                if (item instanceof TapatalkForum) {
                    TapatalkForum forum = (TapatalkForum) item;
                    // The channel is set on the tapped item before the follow toggle runs.
                    forum.setChannel("search");
                    new ForumFollowHelper(SearchMoreItemResultActivity.this, false).toggleFollowWithIcon(forum, followIcon);
                    // Redraws every row after the toggle rather than only the tapped position.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(Object item, int type) {
                if (item instanceof TapatalkForum) {
                    // The forum to open is resolved from the tapped item through
                    // getForumFromAccount, and the channel is set on that resolved object, not on
                    // the item.
                    TapatalkForum forum = TapatalkForum.getForumFromAccount(SearchMoreItemResultActivity.this, (TapatalkForum) item);
                    forum.setChannel("search");
                    forum.openTapatalkForum(SearchMoreItemResultActivity.this);
                } else if (item instanceof ChatRoomListBean) {
                    // The chat room bean is turned into its thread, which the chat screen receives
                    // under the "bthread" extra.
                    BThread thread = ChatRoomActions.getThread((ChatRoomListBean) item);
                    Intent intent = new Intent(SearchMoreItemResultActivity.this, ChatRoomChatActivity.class);
                    intent.putExtra("bthread", thread);
                    startActivity(intent);
                } else if (item instanceof InterestTag) {
                    SearchHistory.openSearch(SearchMoreItemResultActivity.this, (InterestTag) item, 0);
                }
            }
        });
    }
}
