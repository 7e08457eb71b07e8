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
    private int contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forumStatus = ConversationManager.getInstance().getForumStatus(getIntent().getIntExtra("tapatalk_forum_id", 0));
        subforum = (Subforum) getIntent().getSerializableExtra("subforum");
        if (forumStatus == null || subforum == null) {
            finish();
            return;
        }
        FrameLayout content = new FrameLayout(this);
        contentId = savedInstanceState == null ? android.view.View.generateViewId() : savedInstanceState.getInt("content_id");
        content.setId(contentId);
        setContentView(content);
        setTitle(subforum.getName());
        if (savedInstanceState == null) {
            fragment = SubForumFragment.newInstance(subforum);
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
        } else {
            fragment = (SubForumFragment) getSupportFragmentManager().findFragmentById(content.getId());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("content_id", contentId);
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
