package com.syledor.tapatalkpro.util;

import java.io.Serializable;

/**
 * The terms of a search inside a forum: the keyword, an optional thread or subforum to search
 * in, and whether posts (true) or topics (false) are shown.
 */
public class AdvancesearchContrast implements Serializable {
    private static final long serialVersionUID = 1L;

    public String KEYWORD;
    public String THREADID;
    public String FORUMID;
    public boolean SHOWPOSTS;
}
