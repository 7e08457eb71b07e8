/*
 * Shows one page of a thread as a list. newInstance creates either a root fragment or one bound to
 * a page number. onActivityCreated finds the shared ThreadMainFragment through the host's
 * FragmentProvider, builds the ThreadAdapter once the forum status and activity are known, and
 * wires click, scroll and touch listeners. Only the root fragment, or the page the main fragment
 * currently shows, attaches the adapter immediately; other pages attach through refresh. The
 * fragment also registers a receiver for quote auto-follow broadcasts, applies follow-state bus
 * events, and turns search submissions into a search limited to this thread.
 */
package com.syledor.tapatalkpro.forum.thread;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.activity.forum.SearchActivity;
import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.PostData;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.bean.ThreadHeaderItem;
import com.syledor.tapatalkpro.bean.ThreadLoadMoreItem;
import com.syledor.tapatalkpro.ui.base.BaseListFragment;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.syledor.tapatalkpro.util.PermissionTipDialog;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.FragmentProvider;
import com.tapatalk.chalkbucketcomforums.R;

public final class ThreadFragment extends BaseListFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private String threadId;
	
	/**
	 * The page is also stored in the arguments so onCreate can restore it after the system
	 * re-creates the fragment.
	 */
	public static ThreadFragment newInstance(int page, boolean isMyPostsFragment) {
		ThreadFragment f = new ThreadFragment();
		f.page = page;
		f.isFirstTag = false;
		Bundle args = new Bundle();
		args.putInt("currentPage", page);
		args.putBoolean("isFirstTag", false);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * Root fragment: it has no page argument and attaches its adapter on first creation whatever
	 * the current page is.
	 */
	public static ThreadFragment newInstance(boolean isRootFragment) {
		ThreadFragment f = new ThreadFragment();
		f.isFirstTag = true;
		Bundle args = new Bundle();
		args.putBoolean("isFirstTag", true);
		f.setArguments(args);
		return f;
	}
	
    public int page;
    public ThreadAdapter adapter;
	/**
	 * True until the adapter is first attached, then cleared so that later re-creations follow the
	 * current-page rule.
	 */
	private boolean isFirstTag = false;
	ThreadMainFragment threadFragment;
	public ListView listView;
	public int firstVisibleItem;
    /**
     * Last AbsListView scroll state: 0 is idle, 1 is touch scrolling, 2 is flinging.
     */
    public int scrollState = 0;
    public SearchView searchView;
    private QuoteAutoFollowReceiver quoteReceiver;
	
	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		if (getArguments().containsKey("currentPage")) {
			this.page = getArguments().getInt("currentPage");
		}
	}
	
		/**
		 * Sets the adapter's page, attaches it and refreshes the menu. Any failure, such as a
		 * missing view or adapter, is swallowed.
		 */
		public void refresh(){
			try{
				adapter.setCurrentPage(page);
				listView.setAdapter(adapter);
				threadFragment.activity.invalidateOptionsMenu();
			} catch(Exception e){

			}
		}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The main fragment comes from the host activity. Without a FragmentProvider it stays null
		// and the list setup below is skipped.
		if(this.getActivity() instanceof FragmentProvider)
			threadFragment = (ThreadMainFragment) ((FragmentProvider) this.getActivity()).getFragment();
		
		else{
			threadFragment = null;
		}
		// Attaches the activity to the main fragment when it has none yet, so the setup check
		// below can pass.
		if(threadFragment != null && threadFragment.activity == null){
			threadFragment.attachActivity();
		}
		if(threadFragment != null && threadFragment.forumStatus != null && threadFragment.activity != null) {
		listView.setDivider(null);
		listView.setSelector(R.color.transparent);
		threadId = threadFragment.topic.getId();
		// The adapter is created only once and reused when the view is re-created.
		if (adapter == null && threadFragment != null && threadFragment.activity != null)
			adapter = new ThreadAdapter(threadFragment, threadFragment.forumStatus.getUrl(), threadFragment.threadMode, threadFragment.threadConfig, 
					threadFragment.topic, isFirstTag, this);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // Positions are recorded before the type checks, so header and load-more taps
                // still update them.
                adapter.clickedPosition = position;
                adapter.selectedPosition = position;
                if (adapter.getItem(position) == null
                        || adapter.getItem(position) instanceof ThreadHeaderItem
                        || adapter.getItem(position) instanceof ThreadLoadMoreItem)
                    return;
                if (adapter.getItem(position) instanceof PostData) {
                    // Selection mode is active while any post is selected. In that mode a tap
                    // toggles this post instead of opening quick actions.
                    if (threadFragment.selectionHelper.selectedPosts != null
                            && threadFragment.selectionHelper.selectedPosts.size() > 0) {
                        threadFragment.selectionHelper.toggleSelection(adapter.forumStatus,
                                adapter.getPost(position));
                    } else if (adapter.forumStatus != null
                            && adapter.getPost(position) != null
                            && adapter.forumStatus.isLogin()) {
                        // Quick actions open only when the forum status reports a logged-in user.
                        adapter.getPost(position).showQuickAction(
                                threadFragment.quickActionHelper.anchor, position);
                    }
                    try {
                        if (threadFragment.getActivity() != null)
                            StringUtil.hideSoftKeyboard(threadFragment.getActivity(), threadFragment.getView());
                    } catch(Exception e){

                    }
                }
            }
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
		    @Override
		    public void onScroll(AbsListView view, int firstVisibleItem,
		                         int visibleItemCount, int totalItemCount) {
	        	ThreadFragment.this.firstVisibleItem = firstVisibleItem;
				// Visible-item updates are skipped during a fling; the idle state performs the
				// update afterwards.
				if(!adapter.isFling){
					adapter.updateVisibleItems();
				}   		
		    }

            @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
	        	ThreadFragment.this.scrollState = scrollState;
		    	  switch(scrollState){
						  case 0:
							   	// Idle: refreshes the visible rows and resumes the image loading
							   	// that scrolling paused.
							   	adapter.updateVisibleItems();
								TapatalkApp.getInstance().imageLoader.resume();
				                break;
	                	case 1:
							TapatalkApp.getInstance().imageLoader.pause();
							break;

						case 2: 
							adapter.isFling = true;
							TapatalkApp.getInstance().imageLoader.pause();
							break;
		    	  }
		    }
		  });
		
		// Only the root fragment on first creation, or the page the main fragment shows, attaches
		// the adapter now and jumps to the main fragment's selection index.
		if(isFirstTag || page == threadFragment.currentPage){
			listView.setAdapter(adapter);
			isFirstTag = false;
			listView.setSelection(threadFragment.getSelectionIndex());
			getActivity().invalidateOptionsMenu();
		}
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(threadFragment != null){
					threadFragment.onListTouched();
				}
				// Returning false lets the list still handle the touch normally.
				return false; 
			} 
		});
		}
		// Registered even when the setup above was skipped; onDestroy unregisters it.
		quoteReceiver = new QuoteAutoFollowReceiver(this);
		getActivity().registerReceiver(quoteReceiver, new IntentFilter("quote_auto_follow"));
	}

	@Override
	public boolean onClose() {
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listView != null) {
			int margin = (int) getResources().getDimension(R.dimen.activity_lone_horizontal_margin);
			listView.setPadding(margin, 0, margin, 0);
		}
	}
	
	@Override
	public void onEventMainThread(BusEvent event) {
		switch(event.getEventName()) {
			// Ignored until the adapter has follow results. Otherwise it updates the cached follow
			// flag for a known user and redraws the list.
			case "com.tapatalk.chalkbucketcomforums|follow_user":
				if(adapter == null || adapter.followResult == null)
					return;
				String userId = event.getString("userid");
				boolean is_following = event.getBoolean("isfollow");
				if(adapter.getFollowMap().containsKey(userId)){
					((ProfilesCheckFollowBean) adapter.getFollowMap().get(userId)).setIs_following(is_following);
				}
				adapter.notifyDataSetChanged();
				break;
		default:
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View drawThreadView = inflater.inflate(R.layout.threadview, container, false);
		listView = (ListView) drawThreadView.findViewById(R.id.list);
		return drawThreadView;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		if(adapter != null){
			// Redraws the list and refreshes the selection state, since either may have changed
			// while the fragment was paused.
			adapter.notifyDataSetChanged();
		}
		if(threadFragment != null){
			if(threadFragment.selectionHelper != null){
				threadFragment.selectionHelper.refresh(true); 
			}
		}
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// release is also called in onDestroyView, so it runs once when the view is destroyed and
		// again when the fragment is destroyed.
		if(adapter != null)
			adapter.release();
		if (quoteReceiver != null)
			getActivity().unregisterReceiver(quoteReceiver);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		    if(adapter != null)
		      adapter.release();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// A null or empty query, or a main fragment without an activity, starts no search.
		// Otherwise the trimmed keyword is searched within this thread's posts only.
		if (query != null && !query.equals("") && threadFragment != null && threadFragment.activity != null) {
			AdvancesearchContrast contrast = new AdvancesearchContrast();
			contrast.KEYWORD=query.trim();
			contrast.THREADID=threadId;
			contrast.SHOWPOSTS=true;
			Intent intent = new Intent(threadFragment.activity, SearchActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("contrast", contrast);
			bundle.putSerializable("tapatalk_forum_id", threadFragment.forumStatus.getId());
			bundle.putString("data_from", "data_from_thread");
			intent.putExtras(bundle);
			threadFragment.activity.startActivity(intent);
		}
		
		// The keyboard is hidden and focus cleared even when no search started. Returning true
		// marks the submission as handled.
		if (searchView != null) {
			InputMethodManager imm =(InputMethodManager) threadFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
			searchView.clearFocus();
		}

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For request code 2, a tip dialog is shown when the first requested permission is denied.
		if (requestCode == 2 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && getActivity() != null) {
			new PermissionTipDialog(getActivity(), 2).show();
		}
	}
}
