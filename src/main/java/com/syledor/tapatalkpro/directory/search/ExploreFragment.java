/*
 * Shows the explore screen as an expandable list. TrendingAdapter is wrapped by a
 * RecyclerViewExpandableItemManager and filled first from an ExploreModel saved in DiskCache, then
 * from ExploreModelLoader through a callback that holds the fragment weakly. View holders report
 * clicks to onItemClick as flat adapter positions. onItemClick maps each position back to a group
 * and child index and acts by the group's view type: it opens forums, chat rooms, subforums,
 * profiles or categories, or toggles follows. onCreateView must run before onActivityCreated,
 * which uses its recyclerView. A decoration spaces the recommended cards and a scroll listener
 * hides the search keyboard.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.syledor.tapatalkpro.action.MultiForumFollower;
import com.syledor.tapatalkpro.action.explore.ExploreModelLoader;
import com.syledor.tapatalkpro.action.follow.FollowUserDialog;
import com.syledor.tapatalkpro.action.follow.FollowUserRequest;
import com.syledor.tapatalkpro.bean.AccountManager;
import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.bean.UserBean;
import com.syledor.tapatalkpro.cache.DiskCache;
import com.syledor.tapatalkpro.cache.FollowCache;
import com.syledor.tapatalkpro.chat.ChatRoomChatActivity;
import com.syledor.tapatalkpro.chat.ChatRoomListBean;
import com.syledor.tapatalkpro.chat.ChatRoomManager;
import com.syledor.tapatalkpro.manager.ChatRoomActions;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.ui.base.BaseListFragment;
import com.syledor.tapatalkpro.util.ForumFollowHelper;
import com.syledor.tapatalkpro.util.ItemClickListener;
import com.syledor.tapatalkpro.util.ProfileLauncher;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.lang.ref.WeakReference;

public class ExploreFragment extends BaseListFragment implements ItemClickListener {
    Activity activity;
    TrendingAdapter adapter;
    private RecyclerView recyclerView;
    private ExploreModelLoader exploreLoader;

    /**
     * Key under which onActivityCreated looks up a saved model in DiskCache; the cast there
     * assumes whatever is stored under this key is an ExploreModel.
     */
    public final static String exploreCacheKey = ExploreFragment.class.getSimpleName() + "_explore_v1";


    /**
     * Builds the list and starts loading. The fields activity, adapter and exploreLoader are set
     * only here, so onItemClick, the decoration and the load callback all depend on this having
     * run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        exploreLoader = new ExploreModelLoader(activity);
        // A null saved state means group expansion state is not restored when the fragment is
        // recreated.
        RecyclerViewExpandableItemManager expMgr = new RecyclerViewExpandableItemManager(null);
        adapter = new TrendingAdapter(activity, expMgr,this);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearlayoutmanager);
        // The RecyclerView gets the wrapped adapter, so its positions count group headers and
        // children together; onItemClick and ItemOffsetDecoration translate them back to groups.
        final RecyclerView.Adapter wrappedAdapter = expMgr.createWrappedAdapter(adapter);
        recyclerView.setAdapter(wrappedAdapter);
        if (ThemeSettings.isLightTheme(activity))
            recyclerView.setBackgroundColor(ActivityCompat.getColor(activity,R.color.gray_e8));
        else
            recyclerView.setBackgroundColor(ActivityCompat.getColor(activity,R.color.dark_bg_color));

        //add margin
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, expMgr));

        // A cached model is shown at once and the loading indicator hidden. With no cache, the
        // indicator stays until the loader's callback arrives, and the callback's model then
        // replaces whatever was shown.
        ExploreModel cache = (ExploreModel) DiskCache.getInstance(activity).get(exploreCacheKey);
        if (cache != null) {
            adapter.setModel(cache);
            adapter.hideLoading();
        }

        // The callback keeps only a weak reference, so a slow load does not hold the fragment in
        // memory.
        exploreLoader.load(new ExploreModelListener(this));

        recyclerView.addOnScrollListener(new HideKeyboardScrollListener(this));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The margin dimension is read again because it can differ per configuration, such as
        // orientation; vertical padding is forced to zero.
        int padding = (int) getResources().getDimension(R.dimen.activity_lone_horizontal_margin);;
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_list_fragment_layout, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.search_list_rv);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row lets follow icons reflect follows changed on other screens, because
        // holders read FollowCache at bind time.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(View v, int index) {
        // invoke category's items click listener
        int total = 0;
        // Flat positions lay out each group as one header followed by its children. Group i starts
        // at i plus the children of earlier groups (total) and ends childCount(i) later, and
        // catPosition is -1 on the header. Example: groups of 3 and 2 children occupy 0..3 and
        // 4..6, so index 5 gives group 1, catPosition 0. An index outside every group, such as -1
        // from a holder not yet laid out, matches nothing.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            int start = i + total;
            int end = i + total + adapter.getChildCount(i);
            if (index >= start && index <= end) {
                int catPosition = index - start - 1;
                if (i >= 0 && i <= adapter.getGroupCount() - 1) {
                    switch (adapter.getGroupItemViewType(i)) {
                        case 1: // recommended forums and chat rooms
                            // The range check rejects the header (-1) and stale positions past the
                            // end of the list, which may hold forums or chat rooms.
                            if (catPosition >= 0 && catPosition <= adapter.getRecommendedGroup().getItems().size() - 1) {
                                final Object d = adapter.getRecommendedGroup().getItems().get(catPosition);
                                // The clicked view's id chooses the action; any id without its own
                                // case, such as the card itself, opens the forum or chat room.
                                switch (v.getId()) {
                                    default:
                                        if (d instanceof TapatalkForum) {

                                            TapatalkTracker.getInstance().trackEvent("explore_recommend_card");
                                            TapatalkForum forum = TapatalkForum.getForumFromAccount(activity, (TapatalkForum) d);
                                            forum.openTapatalkForum(activity);

                                        } else if (d instanceof ChatRoomListBean) {

                                            // The chat room's BThread is resolved by
                                            // ChatRoomActions and handed to ChatRoomChatActivity
                                            // under the "bthread" extra.
                                            BThread thread = ChatRoomActions.getThread((ChatRoomListBean) d);
                                            Intent intent = new Intent(activity, ChatRoomChatActivity.class);
                                            intent.putExtra("bthread", thread);
                                            startActivity(intent);

                                        }
                                        break;
                                    // Buttons subforum1 to subforum5 open recommended subforums 0
                                    // to 4; hasIndex skips a button whose subforum the forum does
                                    // not have, so get never goes out of range.
                                    case R.id.subforum1:
                                        if (d instanceof TapatalkForum && StringUtil.hasIndex(0, ((TapatalkForum) d).getRecommendSubforums())) {
                                            Subforum.openSubforum(((TapatalkForum) d), ((TapatalkForum) d).getRecommendSubforums().get(0), activity);
                                        }

                                        break;
                                    case R.id.subforum2:
                                        if (d instanceof TapatalkForum && StringUtil.hasIndex(1, ((TapatalkForum) d).getRecommendSubforums())) {
                                            Subforum.openSubforum(((TapatalkForum) d), ((TapatalkForum) d).getRecommendSubforums().get(1), activity);
                                        }
                                        break;
                                    case R.id.subforum3:
                                        if (d instanceof TapatalkForum && StringUtil.hasIndex(2, ((TapatalkForum) d).getRecommendSubforums())) {
                                            Subforum.openSubforum(((TapatalkForum) d), ((TapatalkForum) d).getRecommendSubforums().get(2), activity);
                                        }
                                        break;
                                    case R.id.subforum4:
                                        if (d instanceof TapatalkForum && StringUtil.hasIndex(3, ((TapatalkForum) d).getRecommendSubforums())) {
                                            Subforum.openSubforum(((TapatalkForum) d), ((TapatalkForum) d).getRecommendSubforums().get(3), activity);
                                        }
                                        break;
                                    case R.id.subforum5:
                                        if (d instanceof TapatalkForum && StringUtil.hasIndex(4, ((TapatalkForum) d).getRecommendSubforums())) {
                                            Subforum.openSubforum(((TapatalkForum) d), ((TapatalkForum) d).getRecommendSubforums().get(4), activity);
                                        }
                                        break;
                                    case R.id.follow_icon:
                                        if (d instanceof TapatalkForum) {
                                            TapatalkForum forum = (TapatalkForum) d;
                                            if (forum != null) {
                                                // The channel is set on the adapter's own forum
                                                // object before the follow toggle.
                                                forum.setChannel("search");
                                                ForumFollowHelper helper = new ForumFollowHelper(activity,
                                                        false);

                                                String siteTypeUtm = "Forum";
                                                // Site type 3 is tracked as "Blog"; every other type
                                                // is tracked as "Forum".
                                                if (forum.getSiteType() == 3) {
                                                    siteTypeUtm = "Blog";
                                                }
                                                helper.setTrackingInfo("SearchEntryView", siteTypeUtm, siteTypeUtm, -1);
                                                // After the helper toggles the follow, the row at
                                                // the clicked position is rebound so its icon can
                                                // change.
                                                helper.toggleFollowWithIcon(forum, null);
                                                adapter.notifyItemChanged(index);
                                            }
                                        } else if (d instanceof ChatRoomListBean) {
                                            ChatRoomListBean chatRoomListBean = (ChatRoomListBean) d;
                                            if (chatRoomListBean != null) {
                                                // The local thread is fetched before joining or
                                                // leaving. isFollow records the membership after the
                                                // click, which is false when the user was already in
                                                // the room. It is saved to the thread only when one
                                                // exists locally.
                                                BThread thread = DaoCore.fetchEntityWithEntityID(BThread.class, chatRoomListBean.getRoomId());

                                                Boolean isFollow = true;
                                                if (ChatRoomManager.getInstance().isInRoom(chatRoomListBean.getRoomId())) {
                                                    isFollow = false;
                                                    ChatRoomActions.leaveRoom(chatRoomListBean);
                                                } else
                                                    ChatRoomActions.joinRoom(activity, chatRoomListBean);
                                                if (thread != null) {
                                                    thread.setInRoom(isFollow);
                                                    DaoCore.updateEntity(thread);
                                                }

                                                adapter.notifyItemChanged(index);
                                            }
                                        }
                                        break;
                                }
                            }
                            break;
                        case 2: // people
                            // The people group uses the same range check; the follow icon toggles
                            // the follow by FollowCache state, and any other view opens the user's
                            // public profile.
                            if (catPosition >= 0 && catPosition <= adapter.getKolGroup().getItems().size() - 1) {
                                final UserBean userBean = adapter.getKolGroup().getItems().get(catPosition);
                                switch (v.getId()) {
                                    case R.id.person_item_follow:
                                        if (FollowCache.getInstance().isFollowing(userBean)) {
                                            FollowUserDialog dialog = new FollowUserDialog(activity);
                                            // Unfollow goes through FollowUserDialog, while follow
                                            // sends a FollowUserRequest with AccountManager's user
                                            // id; empty strings fill the first two arguments in
                                            // both calls.
                                            dialog.unfollow("", "", String.valueOf(userBean.getAuid()), null);
                                        } else {
                                            FollowUserRequest request = new FollowUserRequest(activity);
                                            request.follow("", "",String.valueOf(userBean.getAuid()),
                                                    userBean.getTapaUsername(), 0, AccountManager.getInstance().getUserId(),
                                                    false, null);
                                        }

                                        // The row is rebound at once, so its icon shows whatever
                                        // FollowCache holds at that moment.
                                        adapter.notifyItemChanged(index);
                                        break;
                                    default:
                                        TapatalkTracker.getInstance().trackEvent("explore_people_card");
                                        ProfileLauncher.startPublicProfile(activity, String.valueOf(userBean.getAuid()), null);
                                        break;
                                }
                            }
                            break;
                        case 3: // follow all people
                            // catPosition is not checked here: a click anywhere in this group
                            // follows every user of the people group by auid, then all rows are
                            // redrawn.
                            MultiForumFollower multiForumFollower = new MultiForumFollower(activity);
                            multiForumFollower.followAll(StringUtil.getAuids(adapter.getKolGroup().getItems()), null);
                            adapter.notifyDataSetChanged();
                            break;
                        case 4: // interest categories
                            if (catPosition >= 0 && catPosition <= adapter.getInterestGroup().getItems().size() - 1) {
                                TapatalkTracker.getInstance().trackEvent("explore_category_card");
                                InterestTag tag = adapter.getInterestGroup().getItems().get(catPosition);
                                // Interest cards open CategoryActivity with the chosen InterestTag
                                // under the "category" extra.
                                Intent intent = new Intent(activity, CategoryActivity.class);
                                intent.putExtra("category", tag);
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Stops at the first matching group; later groups are not examined.
                break;
            } else {
                // Adds the skipped group's children so the next group's start accounts for them.
                total += adapter.getChildCount(i);
            }
        }
    }

    /**
     * Adds 12 dp above each recommended card except the first in its group. Group headers and
     * every other group get no top offset, and the other sides keep what the superclass sets.
     */
    private static final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        final RecyclerViewExpandableItemManager manager;
        final ExploreFragment fragment;

        public ItemOffsetDecoration(ExploreFragment fragment,
                                    RecyclerViewExpandableItemManager manager) {
            super();
            this.fragment = fragment;
            this.manager = manager;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPos = parent.getChildAdapterPosition(view);
            int groupPosition = -1;

            // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a view not bound
            // to an adapter position, and groupPosition then stays -1.
            if (childAdapterPos != -1) {
                // expandable position
                long expandablePosition = manager.getExpandablePosition(childAdapterPos);

                // unpack expandable position
                groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
            }
            // The packed child index is -1 for a group header and 0 for a group's first child, so
            // the check below spaces only the second card onward.
            int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(manager.getExpandablePosition(childAdapterPos));
            outRect.top = 0;
            // space between recommended cards
            if (fragment.adapter.getGroupItemViewType(groupPosition) == 1) {
                if(childPosition>0) {
                    outRect.top = (DensityUtil.dpToPx(fragment.activity, 12.0F));
                }
            }
        }
    }

    /**
     * Applies a loaded model to the adapter and hides the loading indicator, but only while the
     * fragment is still referenced and not detached; otherwise the result is dropped.
     */
    final static class ExploreModelListener implements com.syledor.tapatalkpro.action.explore.ExploreModelCallback {

        private WeakReference<ExploreFragment> fragmentRef;

        private ExploreModelListener(ExploreFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onExploreLoaded(ExploreModel model) {
            if (fragmentRef != null && fragmentRef.get() != null && !fragmentRef.get().isDetached()) {
                fragmentRef.get().adapter.setModel(model);
                fragmentRef.get().adapter.hideLoading();
            }
        }
    }

    private final static class HideKeyboardScrollListener extends RecyclerView.OnScrollListener {
        private WeakReference<ExploreFragment> fragmentRef;

        private HideKeyboardScrollListener(ExploreFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (fragmentRef != null && fragmentRef.get() != null) {
                boolean isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (fragmentRef.get().getActivity() instanceof TKSearchContainerActivity) {
                    if (isScrolling) {
                        ((TKSearchContainerActivity) fragmentRef.get().getActivity()).searchView.clearFocus();
                        StringUtil.hideSoftKeyboard(fragmentRef.get().getActivity(), ((TKSearchContainerActivity) fragmentRef.get().getActivity()).searchView);
                    }
                }
            }
        }
    }

}
