/*
 * Passes each login result, status and message unchanged, to ForumLoginHelper.handleLoginResult
 * along with the activity it was built with, so the helper acts on that activity's state.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.LoginCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;

final class PasswordLoginResultForwarder
  implements LoginCallback
{
  final SlidingMenuActivity activity;
  
  PasswordLoginResultForwarder(SlidingMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoginResult(ForumStatus forumStatus, String message)
  {
    ForumLoginHelper.handleLoginResult(this.activity, forumStatus, message);
  }
}
