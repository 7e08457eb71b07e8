package com.syledor.tapatalkpro.ics.slidingMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.ui.base.BaseFragment;

/** The forum home screen's side drawer: the forum's name and who is signed in. */
public class MenuFragment extends BaseFragment {
    private ForumStatus forumStatus;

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
        TextView name = new TextView(inflater.getContext());
        TextView user = new TextView(inflater.getContext());
        if (forumStatus != null && forumStatus.tapatalkForum != null) {
            name.setText(forumStatus.tapatalkForum.getName());
            user.setText(forumStatus.isLogin() ? forumStatus.tapatalkForum.getDisplayNameOrUsername() : "");
        }
        layout.addView(name);
        layout.addView(user);
        return layout;
    }
}
