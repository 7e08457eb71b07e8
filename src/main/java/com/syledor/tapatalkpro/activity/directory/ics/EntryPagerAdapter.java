package com.syledor.tapatalkpro.activity.directory.ics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syledor.tapatalkpro.ui.base.BaseFragment;

import java.util.List;

/** The home screen's pages, one fragment per tab, in the order of the list. */
public class EntryPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public EntryPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Tabs show custom views (icons), so the pages have no titles. */
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
