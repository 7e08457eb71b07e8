/*
 * Handles the result of a password login started for SlidingMenuActivity: success stores the
 * returned status on the activity and resumes through onLoginRetried, while failure closes the
 * progress and starts loginAndLoad again.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tools.TapatalkLogger;

final class PasswordLoginListener
  implements LoginListener
{
  final SlidingMenuActivity activity;
  
  PasswordLoginListener(SlidingMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoginSuccess(ForumStatus forumStatus)
  {
    // Stored before onLoginRetried so that the retried load reads the logged-in status.
    this.activity.forumStatus = forumStatus;
    TapatalkLogger.debug("track_account", "Sliding.login success");
    this.activity.onLoginRetried();
  }
  
  @Override
  public final void onLoginFailure(String errorMessage, String status, boolean isTimeOut)
  {
    TapatalkLogger.error("track_account", "Sliding.login failure : " + status + " -> " + errorMessage);
    this.activity.dismissProgress();
    this.activity.loginAndLoad();
  }
}
