package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/**
 * The app-wide switches of the build (which functions are on). The global forum it names is
 * added when bean.GlobalForum exists.
 */
public class FunctionConfig implements Serializable {
    private static final long serialVersionUID = 1L;
}
