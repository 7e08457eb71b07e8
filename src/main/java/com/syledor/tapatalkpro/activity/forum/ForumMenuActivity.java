package com.syledor.tapatalkpro.activity.forum;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationListFragment;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.imagedownload.TapatalkImageLoader;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.Stack;

/**
 * Hosts the menu pages of a forum (extra "page_type"; the forum by "tapatalk_forum_id") as a stack
 * of fragments: openFragment shows a page over the current one, goBack returns to the one beneath
 * and closes the screen after the last. Page PAGE_CONVERSATIONS is the list of conversations.
 */
public class ForumMenuActivity extends BaseActivity {

    /** The forum's conversations (menu 1035 on a forum with conversations). */
    public static final int PAGE_CONVERSATIONS = 2333;

    public BaseFragment currentFragment;
    public TapatalkImageLoader imageLoader;
    public ForumStatus forumStatus;
    public final Stack<BaseFragment> fragmentStack = new Stack<BaseFragment>();
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_framelayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        applyForumStatus(ConversationManager.getInstance().getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0)));
        if (forumStatus == null) {
            finish();
            return;
        }
        pageType = getIntent().getIntExtra("page_type", 0);
        if (pageType == PAGE_CONVERSATIONS) {
            openFragment(ConversationListFragment.newInstance(forumStatus));
        }
    }

    /** Takes the forum's status (and the image loader) for the pages of this screen. */
    public void applyForumStatus(ForumStatus status) {
        if (status == null) {
            return;
        }
        forumStatus = status;
        ConversationManager.getInstance().setForumStatus(status);
        if (TapatalkApp.getInstance() != null) {
            imageLoader = TapatalkApp.getInstance().getImageLoader(status.getId());
        }
    }

    /** Shows fragment over the current page (a page already on the stack is only shown again). */
    public void openFragment(BaseFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = String.valueOf(fragment.hashCode());
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            ft.add(R.id.fl_content, fragment, tag);
            fragmentStack.add(fragment);
        }
        if (currentFragment != null && currentFragment != fragment) {
            ft.hide(currentFragment);
        }
        ft.show(fragment);
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        invalidateOptionsMenu();
    }

    /** Removes the current page and shows the one beneath; closes the screen after the last. */
    public void goBack() {
        if (fragmentStack.size() > 1) {
            BaseFragment top = fragmentStack.pop();
            BaseFragment below = fragmentStack.peek();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(top);
            ft.show(below);
            currentFragment = below;
            ft.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            invalidateOptionsMenu();
        } else {
            fragmentStack.clear();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
