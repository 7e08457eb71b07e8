/*
 * Supplies the emoji keyboard's ViewPager pages as grids of emoji. The constructor builds the page
 * lists once: the caller's recent list becomes page 0, then each code point range becomes one
 * list, with each code written as lowercase hex. instantiateItem wraps a page's list in a
 * seven-column GridView. Its cells show each code through toText, and a tap passes the code to the
 * listener. The recent page's grid is remembered so refresh can redraw it after the caller changes
 * the shared recents list, and it is forgotten again in destroyItem.
 */
package com.syledor.emojikeyboard;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the emoji keyboard: page 0 holds the recently used emoji (the list the caller keeps),
 * the next pages one category each. A tap on an emoji reports its code to the EmojiListener.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    /** Category titles, in page order after the recent page. */
    static final String[] CATEGORY_TITLES = {"Smileys", "People", "Nature", "Objects"};

    /** Code point ranges (first, last) of each category. */
    private static final int[][] CATEGORY_RANGES = {
            {0x1F600, 0x1F64F},
            {0x1F466, 0x1F487},
            {0x1F330, 0x1F37F},
            {0x1F380, 0x1F3C4},
    };

    private final Activity activity;
    private final EmojiListener listener;
    private final int service;
    private final ArrayList<String> recents;
    /**
     * Page 0 is the caller's own recents list object, so later changes to that list show on the
     * recent page once refresh runs.
     */
    private final ArrayList<List<String>> pages = new ArrayList<List<String>>();
    /**
     * The grid now showing page 0, or null while that page is not instantiated.
     */
    private GridView recentGrid;

    public EmojiPagerAdapter(Activity activity, EmojiListener listener, int service, ArrayList<String> recents) {
        this.activity = activity;
        this.listener = listener;
        this.service = service;
        this.recents = recents;
        pages.add(recents);
        for (int[] range : CATEGORY_RANGES) {
            List<String> codes = new ArrayList<String>();
            // Both ends are inclusive: {0x1F600, 0x1F64F} gives 80 codes, from "1f600" up to
            // "1f64f".
            for (int cp = range[0]; cp <= range[1]; cp++) {
                codes.add(Integer.toHexString(cp));
            }
            pages.add(codes);
        }
    }

    /** The service (keyboard user) this adapter was made for. */
    public int getService() {
        return service;
    }

    /** The emoji codes on a page. */
    public List<String> getCodes(int position) {
        return pages.get(position);
    }

    /** Rebuilds the recent page from the caller's list. */
    public void refresh() {
        // Only the recent page can change, so only its grid's adapter is told to redraw; while
        // that page is not built, nothing happens.
        if (recentGrid != null) {
            ((BaseAdapter) recentGrid.getAdapter()).notifyDataSetChanged();
        }
    }

    /** The character an emoji code stands for. */
    public static String toText(String code) {
        try {
            // Parses the hex code and turns the code point into one or two chars; "1f600" is above
            // 0xFFFF, so it becomes a surrogate pair. A code that is not hex
            // (NumberFormatException is an IllegalArgumentException) or is not a valid code point
            // is shown as its own text.
            return new String(Character.toChars(Integer.parseInt(code, 16)));
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are offset by one because page 0 is the recent page, so position 1 gives
        // "Smileys".
        return position == 0 ? "Recent" : CATEGORY_TITLES[position - 1];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's GridView itself as the key object, so comparing
        // identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list is captured by reference, so cells and taps read it as it stands when they run.
        final List<String> codes = pages.get(position);
        GridView grid = new GridView(activity);
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return codes.size();
            }

            @Override
            public Object getItem(int i) {
                return codes.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when it is a TextView, else makes a new one; gravity,
                // size and text are set again either way.
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                view.setText(toText(codes.get(i)));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (listener != null) {
                    listener.onEmojiSelected(codes.get(i));
                }
            }
        });
        // Keeps the page 0 grid so refresh can reach its adapter.
        if (position == 0) {
            recentGrid = grid;
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the reference only when the recent grid is the one being removed, so refresh no
        // longer touches a detached view.
        if (object == recentGrid) {
            recentGrid = null;
        }
        container.removeView((View) object);
    }
}
