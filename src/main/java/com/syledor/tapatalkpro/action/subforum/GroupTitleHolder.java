package com.syledor.tapatalkpro.action.subforum;

import com.syledor.tools.net.forum.ForumRequestCallback;

/**
 * The answer of ExpandableGroup.fetchSubforums: an EngineResponse whose getResponse(true) is the
 * forum's subforums as an ArrayList of Subforum.
 */
public abstract class GroupTitleHolder extends ForumRequestCallback {
}
