/*
 * The More tab lists the names of the tabs it is given, in the order given. The tab list is kept
 * in the fragment's arguments, so it is read back from there after the fragment is recreated.
 */
package com.syledor.tapatalkpro.activity.forum.bottommenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;
import com.syledor.tapatalkpro.activity.forum.tab.CustomizationTabBean;

import java.util.ArrayList;

/** The "More" tab: the names of the forum's tabs that did not fit in the tab bar. */
public class MoreTabFragment extends TabFragment {

    public static MoreTabFragment newInstance(ArrayList<CustomizationTabBean> tabs) {
        MoreTabFragment fragment = new MoreTabFragment();
        Bundle args = new Bundle();
        // Stored in the arguments rather than in a field, because arguments survive the fragment
        // being recreated.
        args.putSerializable("customtablist", tabs);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<CustomizationTabBean> getTabs() {
        // Missing arguments or a missing list give an empty list, so the view shows no rows.
        Object tabs = getArguments() == null ? null : getArguments().getSerializable("customtablist");
        return tabs == null ? new ArrayList<CustomizationTabBean>() : (ArrayList<CustomizationTabBean>) tabs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        ArrayList<String> names = new ArrayList<>();
        // Names appear in the list's order; one row is shown per tab.
        for (CustomizationTabBean tab : getTabs()) {
            names.add(tab.getTabName());
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        return list;
    }
}
