/*
 * Relays each SSO login result, status and message unchanged, to
 * ForumLoginHelper.handleLoginResult with the activity it holds, and does nothing else with it.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.action.LoginCallback;
import com.syledor.tapatalkpro.bean.ForumStatus;

final class SsoLoginResultForwarder
  implements LoginCallback
{
  final SlidingMenuActivity activity;
  
  SsoLoginResultForwarder(SlidingMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoginResult(ForumStatus forumStatus, String message)
  {
    ForumLoginHelper.handleLoginResult(this.activity, forumStatus, message);
  }
}
