package com.syledor.tapatalkpro.forum.home.blog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The forum's blog tab. The forum plugin this build talks to offers no blog methods, so the tab
 * says the blog is not available.
 */
public class BlogFragment extends TabFragment {
    private TextView message;

    public static BlogFragment newInstance() {
        return new BlogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        message = new TextView(inflater.getContext());
        message.setPadding(32, 32, 32, 32);
        refresh();
        return message;
    }

    @Override
    public void refresh() {
        if (message != null) {
            message.setText(R.string.blog_not_available);
        }
    }
}
