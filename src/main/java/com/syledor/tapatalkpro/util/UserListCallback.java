/*
 * Receives the user list loaded from the following-list cache.
 */
package com.syledor.tapatalkpro.util;

import com.syledor.tapatalkpro.bean.UserBean;

import java.util.List;

public interface UserListCallback {
    void onUsersLoaded(List<UserBean> users);
}
