/*
 * Hosts a BlogFragment in a plain FrameLayout content view, and titles the screen with the name of
 * the forum passed in the "forum" extra when there is one.
 */
package com.syledor.tapatalkpro.forum.home.blog;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tools.base.BaseActivity;

/** Shows a forum's blog ("forum", "blogId", "need_get_config" extras) in a BlogFragment. */
public class BlogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapatalkForum forum = (TapatalkForum) getIntent().getSerializableExtra("forum");
        setContentView(new FrameLayout(this));
        if (forum != null) {
            setTitle(forum.getName());
        }
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, BlogFragment.newInstance()).commit();
        }
    }
}
