/*
 * Hosts the forum search screens in one container and keeps its own back stack of fragments.
 * onCreate reads the ForumStatus from the intent and shows a SearchFragment. showFragment adds new
 * fragments, or shows ones already added, tagging each by its hash code. popFragment drops the
 * current fragment and shows the one now on top, finishing the activity when only one is left;
 * both the back key and the home button route to it. A result for request code 52 sets the search
 * forum on an AdvanceSearchFragment.
 */
package com.syledor.tapatalkpro.forum.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.ics.advancesearch.AdvanceSearchFragment;
import com.syledor.tapatalkpro.ui.base.BaseFragment;
import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tools.base.BaseActivity;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.Stack;

public class ForumSearchActivity extends BaseActivity{

    /**
     * Holds the fragments in the order they were first shown; the last element is shown after a
     * pop.
     */
    public Stack<BaseFragment> fragmentStack = new Stack<BaseFragment>();
    private BaseFragment currentFragment;
    private Toolbar toolbar;
    private ForumStatus forumStatus;

    /**
     * For example, with the stack [Search, Advance] and Advance current, Advance is removed and
     * Search is shown. The popped fragment is only hidden in the fragment manager, not removed
     * from it.
     */
    public final void popFragment() {
        if (fragmentStack.size()>1) {
            fragmentStack.remove(currentFragment);
            BaseFragment f = fragmentStack.get(fragmentStack
                    .size() - 1);
            if (f != null) {
                showFragment(f);
            }
        } else {
            fragmentStack.clear();
            finish();
        }
    }
    public final void showFragment(BaseFragment f) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // On the first call nothing is shown yet, so the fragment is just added. Later, a fragment
        // whose hash-code tag is already in the manager is only swapped in and not pushed again;
        // any other fragment is added, swapped in and pushed.
        if (null == currentFragment) {
            ft.add(R.id.fl_content, f,String.valueOf(f.hashCode()));
            fragmentStack.add(f);
        } else if (getSupportFragmentManager().findFragmentByTag(String.valueOf(f.hashCode())) != null)
            {
                 ft.hide(currentFragment);
                 ft.show(f);
            }else {
                    ft.add(R.id.fl_content, f,String.valueOf(f.hashCode()));
                    ft.hide(currentFragment);
                    ft.show(f);
                    fragmentStack.add(f);
            }
        currentFragment = f;

        // The commit still runs after the state has been saved, at the cost that the change may
        // not survive a restore.
        ft.commitAllowingStateLoss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // When the root flag is set, or no forum bean is returned, the search targets the whole
        // forum's id and name; otherwise it targets the chosen subforum. The result is applied
        // only while an AdvanceSearchFragment is current.
        if(requestCode == 52){
            if(data == null){
                // With no data this returns early and does not call super.
                return ;
            }
            String fid = null;
            String name = null;
            Bundle b = data.getExtras();
            if(currentFragment instanceof AdvanceSearchFragment){
                if(b.getBoolean("showRoot",false)){
                    fid = forumStatus.getForumId();
                    name = forumStatus.tapatalkForum.getName();
                }else{
                    Subforum forumbean = (Subforum) b.getSerializable("forum");
                    if (forumbean == null) {
                        fid = forumStatus.getForumId();
                        name = forumStatus.tapatalkForum.getName();
                    } else {
                        fid = forumbean.getSubforumId();
                        name = forumbean.getName();
                    }
                }
                ((AdvanceSearchFragment)currentFragment).setSearchForum(fid,name);
            }
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.applyTheme(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_framelayout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // On recreation the restored pages in the container are removed first, because the stack
        // and currentFragment start empty and a fresh SearchFragment is added below.
        if (savedInstanceState != null) {
            removeRestoredPages(R.id.fl_content);
        }
        // The ForumStatus is kept for request code 52 results and is passed on to the
        // SearchFragment under the same key.
        forumStatus = (ForumStatus)getIntent().getSerializableExtra("tag_javabean_forumstatus");
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag_javabean_forumstatus", forumStatus);
        searchFragment.setArguments(bundle);
        showFragment(searchFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops the activity's own stack instead of the default handling; the method returns
        // false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popFragment();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button pops in the same way as the back key.
        if (item.getItemId() == android.R.id.home) {
            popFragment();
        }
        return false;
    }
}
