package com.syledor.tapatalkpro.ics.slidingMenu.login;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a forum answered to prefetch_account: whether the e-mail or app ID already has an account
 * there, and the custom fields its register form needs.
 */
public class PrefetchAccountInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean hasUser;
    public String userId;
    public String loginName;
    public ArrayList<CustomRegisterField> customFields = new ArrayList<CustomRegisterField>();
}
