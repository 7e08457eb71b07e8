package com.syledor.tapatalkpro.ics.slidingMenu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;

import java.util.ArrayList;
import java.util.List;

/** The forum home pager: one page per tab fragment, titled by the tab. */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<TabFragment> tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabs(List<TabFragment> tabs) {
        this.tabs.clear();
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // A rebuilt tab list brings new fragments, so the old pages are always replaced.
        int index = tabs.indexOf(object);
        return index < 0 ? PagerAdapter.POSITION_NONE : index;
    }
}
