/*
 * Feeds the pager from its owner's fragments list and tabTitles array by position, so both must be
 * filled, index for index, before the adapter is set.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

final class PmPagerAdapter extends FragmentStatePagerAdapter {
	final PmPagerFragment owner;

	public PmPagerAdapter(PmPagerFragment owner, FragmentManager fragmentmanager) {
		super(fragmentmanager);
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.fragments.size();
	}
	@Override
	public Fragment getItem(int position) {
		return owner.fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return owner.tabTitles[position];
	}
}
