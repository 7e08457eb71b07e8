/*
 * Reports one login attempt: success with the new forum status, or failure with a type, a message
 * and a flag.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import com.syledor.tapatalkpro.bean.ForumStatus;

public interface LoginCompleteCallback {
    void onLoginComplete(
            boolean success,
            ForumStatus status,
            String callbackType,
            String callBackMessage,
            boolean isEmailError);
}
