/*
 * Keeps account info that was fetched ahead of login on SlidingMenuActivity for later steps to
 * read.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import com.syledor.tapatalkpro.ics.slidingMenu.login.LoginAccountInfoCallback;
import com.syledor.tapatalkpro.ics.slidingMenu.login.PrefetchAccountInfo;

final class PrefetchAccountInfoSaver
  implements LoginAccountInfoCallback
{
  final SlidingMenuActivity activity;
  
  PrefetchAccountInfoSaver(SlidingMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAccountInfoFetched(PrefetchAccountInfo prefetchAccountInfo)
  {
    // A null result leaves any info stored earlier in place instead of clearing it.
    if (prefetchAccountInfo != null) {
      this.activity.prefetchAccountInfo = prefetchAccountInfo;
    }
  }
}
