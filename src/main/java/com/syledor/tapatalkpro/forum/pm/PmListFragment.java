/*
 * Shows one private-message box, inbox or outbox as chosen by newInstance, as a paged list with
 * pull-to-refresh, a load-more footer, a disk cache and a long-press selection mode. onCreateView
 * finds the views, then onActivityCreated builds the adapter over the messages list, fills it from
 * the disk cache and wires the listeners. The pager fragment later supplies the box key and calls
 * refresh. PmLoader fetches pages by offset and reports back through onMessagesLoaded, which keeps
 * the offset and count fields. Reply and forward fetch the quoted message through PmActionHandler,
 * and PmResponseCallback passes the answer to handleMessageResponse, which opens the composer.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syledor.tapatalkpro.action.forumpm.PmActionHandler;
import com.syledor.tapatalkpro.action.forumpm.PmFragmentCallbacks;
import com.syledor.tapatalkpro.action.forumpm.PmLoader;
import com.syledor.tapatalkpro.activity.forum.ForumMenuActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.bean.UserInfo;
import com.syledor.tapatalkpro.cache.DiskCache;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.ui.HideableToolbar.MultiSwipeRefreshLayout;
import com.syledor.tapatalkpro.util.ProfileLauncher;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.analytics.Analytics;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PmListFragment extends BaseFragment implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, PmFragmentCallbacks, SelectionListener,
		MessageActionListener {
	ForumMenuActivity activity;
	PmActionHandler pmActions;
	private ForumStatus forumStatus;
	private PmLoader pmLoader;
	public PrivateMessageAdapter adapter;
	/**
	 * Backing list shared with the adapter and written to the cache; after onActivityCreated
	 * creates it, it is changed in place, so the adapter only needs notifyDataSetChanged.
	 */
	private ArrayList<PrivateMessage> messages;
	private View loadingView;
	private View emptyView;
	private ImageView emptyIcon;
	private TextView noPmText;
	private ListView listView;
	private int pageSize = 20;
	/**
	 * Offset of the next page to fetch; refresh resets it to 0 and every load adds pageSize,
	 * whether or not a full page arrived.
	 */
	private int offset;
	/**
	 * Server count for the box; load-more stops once messages reaches it, and a local delete
	 * decrements it.
	 */
	private int totalCount;
	private int unreadCount;
	/**
	 * Set when scrolling starts a load-more so repeated onScroll calls queue no extra requests;
	 * cleared in onMessagesLoaded.
	 */
	private boolean isLoading;
	/**
	 * Server id of this box, supplied by setBoxKey and passed to page loads and deletes.
	 */
	private String boxKey;
	/**
	 * True for the inbox list, false for the outbox; it selects the cache key and adapter mode,
	 * and decides whether the outbox broadcast refreshes this list.
	 */
	boolean inbox;
	public MultiSwipeRefreshLayout refreshLayout;
	private View loadMoreView;
	/**
	 * True while selection mode is on; a long press then starts no second selection.
	 */
	private boolean isActionMode;

	public static PmListFragment newInstance(boolean inbox, ForumStatus forumStatus) {
		PmListFragment fragment = new PmListFragment();
		fragment.inbox = inbox;
		fragment.forumStatus = forumStatus;
		return fragment;
	}

	/**
	 * Asks the loader for one page at the current offset; the result arrives later in
	 * onMessagesLoaded.
	 */
	private void requestMessages() {
		pmLoader.loadPage(boxKey, inbox, offset, pageSize);
	}

	/**
	 * Shows dialog id 0, which handleMessageResponse removes again.
	 */
	private void showProgressDialog() {
		activity.showDialog(0);
	}

	/**
	 * With pageSize 20 and a server total of 45, refresh sets offset 0, so the list is cleared, 20
	 * arrive and offset becomes 20. Scrolling then loads offsets 20 and 40. After the third call
	 * messages holds 45, which reaches totalCount, so the footer is removed.
	 */
	@Override
	public void onMessagesLoaded(ArrayList<PrivateMessage> list, int totalCount, int unreadCount) {
		loadingView.setVisibility(View.GONE);

		// A first page or a pull-to-refresh replaces the list instead of appending, which also
		// drops the cached entries shown at startup.
		if (offset == 0 || refreshLayout.isRefreshing()) {
			messages.clear();
		}
		this.totalCount = totalCount;
		this.unreadCount = unreadCount;
		offset += pageSize;

		if (list.size() > 0) {

			messages.addAll(list);
			list.clear();
		}
		if (messages.size() >= this.totalCount) {
			listView.removeFooterView(loadMoreView);
		}
		this.isLoading = false;
		refreshLayout.setRefreshing(false);
		adapter.notifyDataSetChanged();

		// The empty view shows only when nothing is left after the merge.
		if (messages.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}

	/**
	 * Starts a load-more only when the last row is visible, the list already holds at least one
	 * full page and the server reports more messages. A list of fewer than 20 entries therefore
	 * never pages. The footer is added once and stays until onMessagesLoaded sees the total
	 * reached.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (isLoading) {
			return;
		}
		if ((messages.size() >= pageSize)
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& messages.size() < this.totalCount) {
			isLoading = true;
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(loadMoreView);
			}
			requestMessages();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Locks the pager's swipe between tabs and disables pull-to-refresh on the matching list while
	 * selection is active, and restores both when it ends. It casts the activity's current
	 * fragment to PmPagerFragment, so it only works while that fragment is shown.
	 */
	@Override
	public void setSelectionMode(boolean active) {
		isActionMode = active;
		((PmPagerFragment) activity.currentFragment).viewPager
				.setCanScroll(!active);
		if (inbox) {
			((PmPagerFragment) activity.currentFragment).inboxFragment.refreshLayout
					.setEnabled(active ? false : true);
		} else {
			((PmPagerFragment) activity.currentFragment).outboxFragment.refreshLayout
					.setEnabled(active ? false : true);
		}
	}

	/**
	 * Sets state 1, the value the unread paths use, and redraws before telling the server; no
	 * callback is passed for the server call.
	 */
	@Override
	public void markPositionUnread(int position) {
		final PrivateMessage msg = messages.get(position);
		msg.setMsgState(1);
		adapter.notifyDataSetChanged();
		pmActions.markUnread(msg.getMsgId(), null);
	}

	/**
	 * The list, total count and disk cache are updated before the server delete is sent. A message
	 * that is not in the list is ignored, so a repeated delete sends no second request.
	 */
	@Override
	public void deleteMessage(final PrivateMessage msg) {
		if (messages.contains(msg)) {
			messages.remove(msg);
			adapter.notifyDataSetChanged();
			totalCount--;
			pmLoader.saveCache(messages);
			if (messages.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			pmActions.deleteMessage(msg.getMsgId(), this.boxKey, null);
		}
	}

	/**
	 * Opens the sender's profile; an empty sender name shows an invalid-user toast instead.
	 */
	@Override
	public void openMessage(final PrivateMessage msg) {
		if (!StringUtil.isEmpty(msg.getMsgFrom())) {
			UserInfo userinfo = new UserInfo();
			userinfo.setUsername(msg.getMsgFrom());
			userinfo.setUserid(msg.getMsgFromId());
			ProfileLauncher.startProfile(activity, userinfo,
					forumStatus.tapatalkForum, false);
		} else {
			Toast.makeText(
					activity,
					activity.getString(R.string.forumnavigateactivity_string_invalid_user),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Remembers the message for handleMessageResponse, then fetches its quoted text with action 1.
	 * On forums that cannot send PMs, or that report an API level below 3, nothing happens.
	 */
	@Override
	public void replyToMessage(PrivateMessage msg) {
		selectedMessage = msg;
		if (forumStatus.isCanSendPm() && forumStatus.getApiLevel() >= 3) {
			showProgressDialog();
			pmActions.getQuotePm(msg.getMsgId(), new PmResponseCallback(
					this, 1));
		}
	}

	/**
	 * Uses the same flow as reply but with action 2; a forum that can send PMs but has an API
	 * level below 3 does nothing.
	 */
	@Override
	public void forwardMessage(PrivateMessage msg) {
		selectedMessage = msg;
		if (forumStatus.isCanSendPm()) {
			if (forumStatus.getApiLevel() >= 3) {
				showProgressDialog();
				pmActions.getQuotePm(msg.getMsgId(),
						new PmResponseCallback(this, 2));
			}
		} else {
			// When this forum cannot send PMs, this opens the sender's profile instead.
			String msgFromId = msg.getMsgFromId();
			String msgFrom = msg.getMsgFrom();
			if (!StringUtil.isEmpty(msgFrom)) {
				UserInfo userinfo = new UserInfo();
				userinfo.setUsername(msgFrom);
				userinfo.setUserid(msgFromId);
				ProfileLauncher.startProfile(activity, userinfo,
						forumStatus.tapatalkForum, false);
			} else {
				Toast.makeText(
						activity,
						activity.getString(R.string.forumnavigateactivity_string_invalid_user),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	public void setBoxKey(String boxKey) {
		this.boxKey = boxKey;
	}

	@Override
	public PrivateMessage getMessage(int index) {
		return adapter.getItem(index);
	}

	@Override
	public void refreshList() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reloads from the first page. The swipe listener passes false because the layout already
	 * shows its own spinner, while the pager's menu item passes true.
	 */
	public void refresh(boolean isShowRefresh) {
		if (isShowRefresh) {
			refreshLayout.setRefreshing(true);
		}
		offset = 0;
		requestMessages();
	}

	/**
	 * Sets the message state from 1 to 0 locally, opens it in PrivateMessageFragment with the
	 * forum id, message and position, and logs analytics. Any exception is printed and the tap is
	 * ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			PrivateMessage msg = getMessage(position);
			msg.setMsgState(0);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("tapatalk_forum_id", forumStatus.getId());
			param.put("pm", msg);
			param.put("index", position);
			activity.openFragment(new PrivateMessageFragment(false, param));
			adapter.notifyDataSetChanged();
			Analytics.logEvent("pm", forumStatus.tapatalkForum.getGa());
			Analytics.logForumEvent(forumStatus.tapatalkForum, "pm");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts selection mode on the pressed message unless one is already active. The callback gets
	 * this fragment as its selection listener, and the adapter uses the callback to draw the
	 * selection. Returning true consumes the press, so no item click follows.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (!isActionMode) {
			PrivateMessage pm = getMessage(position);
			actionModeCallback = new MessageSelectionCallback(activity, pm,
					forumStatus, position, this, listView, inbox);
			actionModeCallback.setSelectionListener(this);
			actionModeCallback.setActionMode(activity.getActionActivity().startActionMode(
					actionModeCallback));
			adapter.setSelectionCallback(actionModeCallback);
			PmPagerFragment.isActionModeActive = true;
			adapter.notifyDataSetChanged();
		}
		return true;
	}

	MessageSelectionCallback actionModeCallback;

	/**
	 * Runs after onCreateView, whose views it needs. forumStatus is restored from saved state here
	 * because newInstance only sets a field, which does not survive recreation.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
		noPmText.setText(R.string.no_pm);
		if (ThemeSettings.isDarkTheme(getActivity()))
			emptyIcon.setImageResource(R.drawable.nomessage);
		else
			emptyIcon.setImageResource(R.drawable.nomessage_dark);

		if (savedInstanceState != null) {
			forumStatus = (ForumStatus) savedInstanceState
					.getSerializable("forumstatus");
		}
		activity = (ForumMenuActivity) getActivity();
		// Every instance registers this receiver, but only outbox lists act on it; onDestroy
		// unregisters it.
		activity.registerReceiver(outboxReceiver, new IntentFilter(
				"refresh_outbox"));
		pmActions = new PmActionHandler(activity, forumStatus);
		refreshLayout.setColorSchemeResources(ThemeUtil.getRefreshColors());
		messages = new ArrayList<PrivateMessage>();
		adapter = new PrivateMessageAdapter(activity, inbox, messages,
				forumStatus);
		listView.setAdapter(adapter);

		pmLoader = new PmLoader(forumStatus, activity);
		pmLoader.setCallbacks(this);
		// The key joins the forum URL, "get_box", the user id (or the user name when the id is
		// empty) and the inbox flag, so each user's inbox and outbox are cached separately.
		String cacheKey;
		if (StringUtil.isEmpty(forumStatus.getUserId()))
			cacheKey = forumStatus.getUrl() + "get_box"
					+ forumStatus.getCurrentUserName() + inbox;
		else
			cacheKey = forumStatus.getUrl() + "get_box"
					+ forumStatus.getUserId() + inbox;
		pmLoader.setCacheKey(cacheKey);
		@SuppressWarnings("unchecked")
		ArrayList<PrivateMessage> cachedMessages = (ArrayList<PrivateMessage>) DiskCache.getInstance(getActivity()).get(cacheKey);
		// With cached messages, the list shows them at once and the spinner signals the pending
		// reload; without them, the full loading view shows. Posting setRefreshing defers it to
		// the view's message queue.
		if (cachedMessages == null || cachedMessages.size() == 0) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			refreshLayout.post(new Runnable() {

				@Override
				public void run() {
					refreshLayout.setRefreshing(true);
				}
			});
			messages.addAll(cachedMessages);
			adapter.notifyDataSetChanged();
		}
		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						refresh(false);
					}
				});
		listView.setOnScrollListener(this);
		bindItemClick();
		bindItemLongClick();
		Analytics.logEvent("pm", forumStatus.tapatalkForum.getGa());
		Analytics.logForumEvent(forumStatus.tapatalkForum, "pm");
	}

	/**
	 * Re-reads the horizontal margin, whose resource value can differ per configuration, and
	 * applies it as the list's side padding.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listView != null) {
			int horizontalPadding = (int) getResources().getDimension(
					R.dimen.activity_lone_horizontal_margin);
			listView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
		}
	}

	/**
	 * Only finds and prepares views; the load-more footer is inflated against the list for its
	 * layout params but is added only when paging starts.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ics_pm_layout, container, false);
		loadingView = view.findViewById(R.id.loading);
		emptyView = view.findViewById(R.id.no_data_view);
		emptyIcon = (ImageView) emptyView.findViewById(R.id.message_icon);
		noPmText = (TextView) emptyView.findViewById(R.id.message_text);
		emptyView.setVisibility(View.GONE);
		refreshLayout = (MultiSwipeRefreshLayout) view
				.findViewById(R.id.swipe_refresh_layout);

		listView = (ListView) view.findViewById(R.id.listview);
		listView.setSelector(R.color.transparent);
		listView.setDivider(null);
		loadMoreView = inflater.inflate(R.layout.recycler_loading_more,
				listView, false);
		return view;
	}
	/**
	 * Refreshes from the first page when a "refresh_outbox" broadcast arrives; inbox instances
	 * ignore it.
	 */
	BroadcastReceiver outboxReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(!inbox && "refresh_outbox".equals(intent.getAction())) {
				refresh(false);
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(activity != null){
			activity.unregisterReceiver(outboxReceiver);
		}
	}
	/**
	 * Stores forumStatus so onActivityCreated can restore it after recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("forumstatus", forumStatus);
		super.onSaveInstanceState(outState);
	}

	private void bindItemClick() {
		listView.setOnItemClickListener(this);
	}

	private void bindItemLongClick() {
		listView.setOnItemLongClickListener(this);
	}

	/**
	 * Ends selection: drops the callback and rebinds both click listeners before redrawing the
	 * rows.
	 */
	@Override
	public void clearSelection() {
		actionModeCallback = null;
		bindItemClick();
		bindItemLongClick();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Marks a row unread locally only; an out-of-range index is caught and printed.
	 */
	public void showItemUnread(int index) {
		try {
			messages.get(index).setMsgState(1);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Message chosen by reply or forward and read later by handleMessageResponse; a second request
	 * made before the first answers replaces it.
	 */
	PrivateMessage selectedMessage;

	// Applies the fetched message details and closes the progress dialog shortly afterwards
	@SuppressWarnings("unchecked")
	static void handleMessageResponse(final PmListFragment fragment,
			EngineResponse response, int status) {
		// Either way the composer opens with status, which PmResponseCallback sets to 4 for reply
		// and 2 for forward. On failure the dialog closes at once and the message goes to the
		// composer unchanged.
		if (!response.isSuccess()) {
			fragment.activity.removeDialog(0);
			fragment.pmActions.startCompose(status, null,
					fragment.selectedMessage, null);
		} else {
			// On success the response map is merged into selectedMessage first. Dialog removal
			// waits 300 ms while the composer starts right away, and errors from that late removal
			// are ignored.
			PmActionHandler.updatePrivateMessage(
					(HashMap<String, Object>) response.getResponse(),
					fragment.selectedMessage);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						fragment.activity.removeDialog(0);
					} catch (Exception e) {
					}
				}
			}, 300);

			fragment.pmActions.startCompose(status, null,
					fragment.selectedMessage, null);
		}
	}
}
