/*
 * Hosts a SubForumFragment for one subforum of a forum whose status ConversationManager already
 * holds. The forum id and the subforum come from the intent, under the keys SubForumOpener puts
 * them. Other forum pages read them back through getSubforum and getForumStatus.
 */
package com.syledor.tapatalkpro.activity.forum.home.forumlist;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.syledor.tapatalkpro.activity.forum.ForumPageActivity;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.forum.conversation.ConversationManager;
import com.syledor.tools.base.BaseActivity;

/** Shows one subforum's topics; extras "tapatalk_forum_id" and "subforum". */
public class SubForumActivity extends BaseActivity implements ForumPageActivity {
    private ForumStatus forumStatus;
    private Subforum subforum;
    SubForumFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forumStatus = ConversationManager.getInstance().getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0));
        subforum = (Subforum) getIntent().getSerializableExtra("subforum");
        // Without a known forum status or a subforum there is nothing to show, so the screen
        // closes before any view is set. The getters then return null.
        if (forumStatus == null || subforum == null) {
            finish();
            return;
        }
        setContentView(new FrameLayout(this));
        setTitle(subforum.getName());
        // On a restore the fragment manager has already brought the fragment back, so it is looked
        // up rather than added a second time.
        if (savedInstanceState == null) {
            fragment = SubForumFragment.newInstance(subforum);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        } else {
            fragment = (SubForumFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    public Subforum getSubforum() {
        return subforum;
    }

    @Override
    public ForumStatus getForumStatus() {
        return forumStatus;
    }

    @Override
    public void showProgress() {
    }
}
