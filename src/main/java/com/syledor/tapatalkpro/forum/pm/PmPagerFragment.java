/*
 * Hosts the inbox and outbox lists as two tabs of a pager that can be locked, with a new-message
 * button and a refresh menu item. onCreateView creates both PmListFragment children.
 * onActivityCreated wires the adapter and tab strip and then asks PmTabLoader for the box ids, and
 * onBoxIdsLoaded hands each child its key and loads it. The children reach back through public
 * fields such as viewPager and the static isActionModeActive flag.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.syledor.tapatalkpro.action.forumpm.PmPagerListener;
import com.syledor.tapatalkpro.action.forumpm.PmTabLoader;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.ui.ControlScrollViewPager;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.view.FloatingActionButton;
import com.syledor.tapatalkpro.view.PagerSlidingTabStrip;
import com.syledor.tools.Identifiable;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

public final class PmPagerFragment extends BaseFragment implements PmPagerListener,
		Identifiable {
	public PmListFragment inboxFragment;
	public PmListFragment outboxFragment;
	/**
	 * Static, so every instance shares it; PmListFragment sets it when selection mode starts.
	 */
	public static boolean isActionModeActive = false;

	public static PmPagerFragment newInstance(ForumStatus forumStatus) {
		PmPagerFragment fragment = new PmPagerFragment();
		fragment.forumStatus = forumStatus;
		return fragment;
	}

	/**
	 * Child list read by PmPagerAdapter; index 0 is the inbox and index 1 the outbox.
	 */
	List<Fragment> fragments;
	public ControlScrollViewPager viewPager;
	private FloatingActionButton newPmButton;
	String[] tabTitles;
	/**
	 * Tab whose list the refresh menu item reloads; 0 means the inbox, any other value the outbox.
	 */
	public int currentTab;
	private String boxKey;
	private PagerSlidingTabStrip tabStrip;
	ForumStatus forumStatus;
	private BaseActivity parentActivity;
	private ActionBar actionBar;

	/**
	 * Applies the ids only when both children have built their adapters in onActivityCreated;
	 * otherwise they are not applied.
	 */
	@Override
	public void onBoxIdsLoaded(String inbox, String outbox) {
		if (inboxFragment.adapter != null && outboxFragment.adapter != null) {
			inboxFragment.setBoxKey(inbox);
			outboxFragment.setBoxKey(outbox);
			inboxFragment.refresh(false);
			outboxFragment.refresh(false);
		}
	}

	@Override
	public String getIdentifier() {
		return boxKey;
	}

	/**
	 * The button and the 40001 menu case both start CreatePmActivity with request code 40001 and
	 * action 6, and only when logged in. The button shows only if the forum can send PMs.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			forumStatus = (ForumStatus) savedInstanceState
					.getSerializable("forumstatus");
		}
		setHasOptionsMenu(true);
		parentActivity = (BaseActivity) getActivity();
		actionBar = parentActivity.getSupportActionBar();
		this.initActionBar(parentActivity);
		tabTitles = new String[] { getString(R.string.pm_radio_inbox),
				getString(R.string.pm_radio_outbox) };
		if (forumStatus != null && forumStatus.isCanSendPm())
			newPmButton.setVisibility(View.VISIBLE);
		else
			newPmButton.setVisibility(View.GONE);

		ThemeUtil.applyFloatingButton(parentActivity, newPmButton);

		newPmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (StringUtil.isLoggedIn()) {
					Intent intent = new Intent(getActivity(),
							CreatePmActivity.class);
					intent.putExtra("tapatalk_forum_id", forumStatus.getId());
					intent.putExtra("action", 6);
					startActivityForResult(intent, 40001);
				}
			}
		});

		PmPagerAdapter adapter = new PmPagerAdapter(this,
				getChildFragmentManager());
		viewPager.setAdapter(adapter);
		tabStrip.setShouldExpand(true);
		tabStrip.setViewPager(viewPager);
		
		// The box id request goes out after the pager is set up; its answer arrives in
		// onBoxIdsLoaded.
		PmTabLoader pmTabLoader = new PmTabLoader(forumStatus, parentActivity);
		pmTabLoader.setPagerListener(this);
		pmTabLoader.loadTabs();
	}

	/**
	 * Children are created here, before onActivityCreated sets the adapter, with forumStatus as it
	 * stands at this point.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.inbox_layout, container, false);
		viewPager = (ControlScrollViewPager) view.findViewById(R.id.view_pager);
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		newPmButton = (FloatingActionButton) view.findViewById(R.id.fab_new_pm);
		fragments = new ArrayList<Fragment>();
		inboxFragment = PmListFragment.newInstance(true, forumStatus);
		outboxFragment = PmListFragment.newInstance(false, forumStatus);
		fragments.add(inboxFragment);
		fragments.add(outboxFragment);
		return view;
	}

	/**
	 * Item 1001 is the refresh item added in onPrepareOptionsMenu; if the target child is null,
	 * the call falls through to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1001:
			if (currentTab == 0) {
				if (inboxFragment != null) {
					inboxFragment.refresh(true);
					return true;
				}
			} else {
				if (outboxFragment != null) {
					outboxFragment.refresh(true);
					return true;
				}
			}
			return super.onOptionsItemSelected(item);
		case 40001:
			if (StringUtil.isLoggedIn()) {
				Intent intent = new Intent(getActivity(),
						CreatePmActivity.class);
				intent.putExtra("tapatalk_forum_id", forumStatus.getId());
				intent.putExtra("action", 6);
				startActivityForResult(intent, 40001);
			}
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Re-applies this fragment's action bar setup each time it is shown again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			initActionBar(parentActivity);
		}
	}

	/**
	 * Fills parentActivity and actionBar when they are still null, then resets the bar to an up
	 * button with the messages title.
	 */
	@Override
	public void initActionBar(BaseActivity activity) {
		if (activity != null) {
			if (parentActivity == null) {
				parentActivity = activity;
			}
			if (actionBar == null) {
				actionBar = parentActivity.getSupportActionBar();
			}
			parentActivity.applyTheme();
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(getString(R.string.PMAdapter_message));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("forumstatus", forumStatus);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Group 0 is cleared before the refresh item is added, so repeated preparation adds no
	 * duplicates.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		if (parentActivity != null) {
			menu.removeGroup(0);
			MenuItem actionMenuItem = menu.add(0,
					1001, 1, parentActivity.getString(R.string.forumnavigateactivity_menu_refresh));
			actionMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		}
	}


	/**
	 * Any OK result reloads the outbox, not only the result of the compose request.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && outboxFragment != null) {
			outboxFragment.refresh(false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
