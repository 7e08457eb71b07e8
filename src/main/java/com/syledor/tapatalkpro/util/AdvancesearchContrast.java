package com.syledor.tapatalkpro.util;

import java.io.Serializable;

/** The terms of a forum search: keyword, the thread to search in, and whether to list posts. */
public class AdvancesearchContrast implements Serializable {

    public String KEYWORD;
    public String THREADID;
    public boolean SHOWPOSTS;
}
