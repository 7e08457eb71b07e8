package com.syledor.tapatalkpro.util;

import java.io.Serializable;

/** The terms of a forum search: keyword, optional topic to search in, and topics or posts. */
public class AdvancesearchContrast implements Serializable {
    private static final long serialVersionUID = 1L;

    public String KEYWORD;
    public String THREADID;
    public boolean SHOWPOSTS;
}
