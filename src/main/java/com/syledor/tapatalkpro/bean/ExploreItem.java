package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

/** A person of a grouped people list, with the name of the group it is listed under. */
public class ExploreItem implements Serializable {
    private UserBean user;
    private String groupName;

    public ExploreItem() {
    }

    public ExploreItem(UserBean user, String groupName) {
        this.user = user;
        this.groupName = groupName;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
