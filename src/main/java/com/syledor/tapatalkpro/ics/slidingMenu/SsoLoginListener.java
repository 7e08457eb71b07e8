/*
 * Handles the result of a single sign-on login for SlidingMenuActivity. Both paths clear the login
 * task's loading flag and close the progress. Success stores the returned ForumStatus and resumes
 * through onLoginRetried. Failure logs and tracks the error and marks the login expired, then
 * either falls back to loginAndLoad or calls access$9100.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.LoginListener;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.TapatalkLogger;

final class SsoLoginListener
  implements LoginListener
{
  final SlidingMenuActivity activity;
  
  SsoLoginListener(SlidingMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoginSuccess(ForumStatus forumStatus)
  {
    this.activity.forumStatus = forumStatus;
    TapatalkLogger.debug("track_account", "Sliding.sso success");
    this.activity.loginTask.setLoading(false);
    // Checked for null and for being shown, since the dialog may not have been created or may
    // already be closed.
    if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing())) {
      this.activity.progressDialog.dismiss();
    }
    this.activity.onLoginRetried();
  }
  
  @Override
  public final void onLoginFailure(String errorMessage, String status, boolean isTimeOut)
  {
    TapatalkLogger.error("track_account", "Sliding.sso failure : " + status + " -> " + errorMessage);
    StringUtil.trackError("Sliding.sso failure -> errMsg = " + errorMessage + " , status = " + status + " , isTimeOut = " + isTimeOut, this.activity.forumStatus);
    this.activity.loginTask.setLoading(false);
    this.activity.dismissProgress();
    // Set on the activity's current status, not on a returned one, so later steps see the session
    // as expired.
    this.activity.forumStatus.loginExpire = true;
    // A real server answer falls back to the normal login; a timeout or an empty answer does not
    if (!isTimeOut && (!StringUtil.isEmpty(errorMessage) || !StringUtil.isEmpty(status))) {
      this.activity.loginAndLoad();
    } else {
      SlidingMenuActivity.access$9100(this.activity);
    }
  }
}
