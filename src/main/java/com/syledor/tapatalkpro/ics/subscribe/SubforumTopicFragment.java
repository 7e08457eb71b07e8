/*
 * Lists one subforum's topics by calling get_topic with that subforum's id, and records from the
 * same reply whether posting is allowed.
 */
package com.syledor.tapatalkpro.ics.subscribe;

import android.os.Bundle;

import com.syledor.tapatalkpro.activity.forum.ForumListFragment;
import com.syledor.tapatalkpro.bean.Subforum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The topics of one subforum (get_topic). */
public class SubforumTopicFragment extends ForumListFragment {
    public Subforum subforum;
    /** Whether the user may start a topic here, from the last reply. */
    protected boolean canPost;

    public static SubforumTopicFragment newInstance(Subforum subforum) {
        SubforumTopicFragment fragment = new SubforumTopicFragment();
        fragment.setSubforumArgument(subforum);
        return fragment;
    }

    /**
     * The subforum goes both into the arguments, so a recreated fragment can restore it in
     * onCreate, and into the field, for use before onCreate runs.
     */
    protected void setSubforumArgument(Subforum subforum) {
        Bundle args = new Bundle();
        args.putSerializable("subforum", subforum);
        setArguments(args);
        this.subforum = subforum;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the field only when it is empty, as after recreation, when the arguments survive
        // but the field does not.
        if (subforum == null && getArguments() != null) {
            subforum = (Subforum) getArguments().getSerializable("subforum");
        }
    }

    public Subforum getSubforum() {
        return subforum;
    }

    @Override
    protected String getMethod() {
        return "get_topic";
    }

    @Override
    protected List<Object> getParams() {
        List<Object> params = new ArrayList<>();
        // A missing subforum sends an empty id rather than failing.
        params.add(subforum == null ? "" : subforum.getSubforumId());
        params.add(0);
        params.add(19);
        return params;
    }

    @Override
    protected List<Object> parse(Object reply) {
        if (reply instanceof Map) {
            // A reply that is not a map leaves canPost as it was.
            canPost = asBoolean(((Map) reply).get("can_post"));
        }
        return parseTopics(reply, getForumStatus());
    }
}
