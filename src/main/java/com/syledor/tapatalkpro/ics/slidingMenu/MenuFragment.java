/*
 * Reads the forum state once from its arguments in onCreate. onCreateView then builds a header of
 * name and user lines above an empty entries container, which showEntries fills. A follow-forum
 * bus event runs showEntries again, clearing and rebuilding only the rows, while the header keeps
 * the text it was first given. Each entry id serves as the row's view id and as the id of the menu
 * item passed on when the row is tapped.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.ActionMenuItem;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.BusEvent;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;

/**
 * The forum home screen's side drawer: the forum's name, who is signed in, and the entries that
 * fit the state (guest: log in, register; member: profile, forum menu, settings, tabs, switch
 * account, sign out; followed: unfollow). A tap closes the drawer and hands the entry's id to the
 * activity's onOptionsItemSelected.
 */
public class MenuFragment extends BaseFragment {
    /**
     * Stays null when no arguments were given; the header is then blank and no entries are listed.
     */
    private ForumStatus forumStatus;
    /**
     * Created only in onCreateView, so showEntries must not run before the view exists.
     */
    private LinearLayout entries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            forumStatus = (ForumStatus) getArguments().getSerializable("tag_javabean_forumstatus");
        }
    }

    public ForumStatus getForumStatus() {
        return forumStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.setBackgroundColor(Color.WHITE);
        TextView name = new TextView(inflater.getContext());
        TextView user = new TextView(inflater.getContext());
        if (forumStatus != null && forumStatus.tapatalkForum != null) {
            name.setText(forumStatus.tapatalkForum.getName());
            // A guest gets an empty user line.
            user.setText(forumStatus.isLogin() ? forumStatus.tapatalkForum.getDisplayNameOrUsername() : "");
        }
        layout.addView(name);
        layout.addView(user);
        entries = new LinearLayout(inflater.getContext());
        entries.setOrientation(LinearLayout.VERTICAL);
        layout.addView(entries);
        showEntries();
        return layout;
    }

    /** The follow state changed (unfollow): the entries are listed again. */
    @Override
    public void onEventMainThread(BusEvent event) {
        // The entries and isAdded checks keep a bus event from rebuilding rows before the view
        // exists or after the fragment has left its activity.
        if ("com.tapatalk.chalkbucketcomforums|forum_profile_follow_forum".equals(event.getEventName())
                && entries != null && isAdded()) {
            showEntries();
        }
    }

    private void showEntries() {
        // Clearing first keeps a rebuild from doubling the rows; the early return below then
        // leaves an empty list.
        entries.removeAllViews();
        if (forumStatus == null || forumStatus.tapatalkForum == null) {
            return;
        }
        ArrayList<TabItem> items = new ArrayList<>();
        // Guests get two entries and members six, so the two sets never mix.
        if (!forumStatus.isLogin()) {
            items.add(new TabItem(getString(R.string.login), 1002));
            items.add(TabItem.getTabItem(getActivity(), 1026));
        } else {
            items.add(new TabItem(getString(R.string.pm_sender_profile), 1010));
            items.add(TabItem.getTabItem(getActivity(), 1028));
            items.add(TabItem.getTabItem(getActivity(), 1029));
            items.add(new TabItem(getString(R.string.customize_tabs), 8002));
            items.add(new TabItem(getString(R.string.switch_forum_account), 1103));
            items.add(new TabItem(getString(R.string.ics_slidingmenu_signout), 1070));
        }
        // Checked after either set, so unfollow is always the last row when shown; for example, a
        // followed forum viewed as a guest lists login, the 1026 entry, then unfollow.
        if (StringUtil.isForumFollowed(getActivity(), forumStatus.tapatalkForum.getId().intValue())) {
            items.add(new TabItem(getString(R.string.feedcard_dialog_unfollow), 1112));
        }
        for (final TabItem item : items) {
            TextView row = new TextView(getActivity());
            row.setId(item.getMenuId());
            row.setText(item.getDisplayName());
            // The icon sits to the left of the text; 0 for the other sides means no drawable
            // there.
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            row.setCompoundDrawablePadding(24);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawer is looked up at tap time; if the layout has no such view, closing
                    // is skipped but the selection is still sent.
                    DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawerlayout);
                    if (drawer != null) {
                        drawer.closeDrawer(Gravity.LEFT);
                    }
                    // Wrapping the entry id in an ActionMenuItem lets the activity handle drawer
                    // taps through its ordinary options-menu dispatch.
                    getActivity().onOptionsItemSelected(new ActionMenuItem(getActivity(), 0,
                            item.getMenuId(), 0, 0, item.getDisplayName()));
                }
            });
            entries.addView(row);
        }
    }
}
