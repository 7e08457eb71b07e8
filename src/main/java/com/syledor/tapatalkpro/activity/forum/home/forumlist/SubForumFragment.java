package com.syledor.tapatalkpro.activity.forum.home.forumlist;

import android.content.Context;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.ics.subscribe.SubforumTopicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A subforum's page: its topics, whether a topic may be started there with attachments, and the
 * topic prefixes it offers.
 */
public class SubForumFragment extends SubforumTopicFragment {
    private final List<String> prefixIds = new ArrayList<>();
    private final List<String> prefixNames = new ArrayList<>();

    public static SubForumFragment newInstance(Subforum subforum) {
        SubForumFragment fragment = new SubForumFragment();
        fragment.setSubforumArgument(subforum);
        return fragment;
    }

    public boolean canUpload() {
        return canPost;
    }

    public boolean hasPrefixes() {
        return !prefixIds.isEmpty();
    }

    public List<String> getPrefixIds() {
        return prefixIds;
    }

    public List<String> getPrefixNames() {
        return prefixNames;
    }

    /** The prefixes as "id|name" entries for the compose screen. */
    public static ArrayList<String> buildPrefixes(Context context, List<String> ids, List<String> names) {
        ArrayList<String> prefixes = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            prefixes.add(ids.get(i) + "|" + (names != null && i < names.size() ? names.get(i) : ""));
        }
        return prefixes;
    }

    /** A topic posted from here (request 1) shows up after a reload. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            refresh();
        }
    }
}
