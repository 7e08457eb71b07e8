package com.syledor.tapatalkpro.activity.forum;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.syledor.tapatalkpro.TapatalkApp;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.forum.conversation.ConversationListFragment;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tapatalkpro.forum.pm.PmPagerFragment;
import com.syledor.tapatalkpro.forum.pm.PrivateMessageFragment;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.syledor.tools.imagedownload.TapatalkImageLoader;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.Stack;

/**
 * Hosts the menu pages of a forum (extra "page_type"; the forum by "tapatalk_forum_id") as a stack
 * of fragments: openFragment shows a page over the current one, goBack returns to the one beneath
 * and closes the screen after the last. Page ForumNavigator.PAGE_PRIVATE_MESSAGES is the message box,
 * page PAGE_CONVERSATIONS the list of conversations, page ForumNavigator.PAGE_FORUM_MENU who is online.
 */
public class ForumMenuActivity extends BaseActivity {

    /** Menu item of the message box: write a new message. */
    static final int MENU_NEW_PM = 40001;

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
        if (savedInstanceState != null) {
            removeRestoredPages(R.id.fl_content);
        }
        pageType = getIntent().getIntExtra("page_type", 0);
        if (pageType == ForumNavigator.PAGE_PRIVATE_MESSAGES) {
            openFragment(PmPagerFragment.newInstance(forumStatus));
        } else if (pageType == PAGE_CONVERSATIONS) {
            openFragment(ConversationListFragment.newInstance(forumStatus));
        } else if (pageType == ForumNavigator.PAGE_FORUM_MENU) {
            openFragment(new OnlineUsersFragment());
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

    /** The activity that starts action modes for the pages. */
    public Activity getActionActivity() {
        return this;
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
            below.initActionBar(this);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.removeItem(MENU_NEW_PM);
        if (currentFragment instanceof PmPagerFragment && forumStatus != null && forumStatus.isCanSendPm()) {
            menu.add(1, MENU_NEW_PM, 0, getString(R.string.createpm_title)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 0: a "connecting" progress dialog; 3: the forum needs a login to show messages (yes logs in). */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.connecting_to_server));
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            return dialog;
        }
        if (id == 3) {
            return new AlertDialog.Builder(this).setMessage(R.string.pm_login_required)
                    .setPositiveButton(R.string.loginerrordialog_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((PrivateMessageFragment) currentFragment).loginIfNeeded();
                        }
                    }).create();
        }
        return super.onCreateDialog(id);
    }
}
