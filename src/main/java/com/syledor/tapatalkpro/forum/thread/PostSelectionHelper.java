package com.syledor.tapatalkpro.forum.thread;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PostData;

import java.util.ArrayList;

/**
 * The posts picked in multi-select mode of a thread. While any is picked, a tap on a post picks or
 * unpicks it instead of showing its actions.
 */
public class PostSelectionHelper {

    public ArrayList<PostData> selectedPosts = new ArrayList<PostData>();
    private final ThreadMainFragment mainFragment;

    public PostSelectionHelper(ThreadMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /** Picks the post, or unpicks it when it is picked. Only a logged-in user picks posts. */
    public void toggleSelection(ForumStatus forumStatus, PostData post) {
        if (post == null || forumStatus == null || !forumStatus.isLogin()) {
            return;
        }
        if (!selectedPosts.remove(post)) {
            selectedPosts.add(post);
        }
        refresh(true);
    }

    public boolean isSelected(PostData post) {
        return selectedPosts.contains(post);
    }

    public void clear() {
        selectedPosts.clear();
        refresh(true);
    }

    /** Shows the selection: the menu is redrawn; with redraw the current page's rows too. */
    public void refresh(boolean redraw) {
        if (mainFragment.activity != null) {
            mainFragment.activity.invalidateOptionsMenu();
        }
        if (redraw) {
            ThreadFragment page = mainFragment.getPageFragment(mainFragment.currentPage);
            if (page != null && page.adapter != null) {
                page.adapter.notifyDataSetChanged();
            }
        }
    }
}
