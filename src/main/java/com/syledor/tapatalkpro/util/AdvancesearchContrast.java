package com.syledor.tapatalkpro.util;

import java.io.Serializable;

/** The terms of an advanced forum search: the keyword, the topic it is limited to, and whether posts are shown. */
public class AdvancesearchContrast implements Serializable {
    public String KEYWORD;
    public String THREADID;
    public boolean SHOWPOSTS;
}
