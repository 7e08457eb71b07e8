/*
 * Drives a floating action menu inside a CoordinatorLayout from vertical nested scrolling. When
 * its context is a SlidingMenuActivity, the constructor registers the behavior as that activity's
 * MenuStateListener, and the activity's callbacks set the menu id and the blog-only flag. Each
 * vertical scroll step adds its distance to a running total.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.syledor.tapatalkpro.view.FloatingActionMenu;

public class SlidingMenuBehavior
  extends CoordinatorLayout.Behavior<FloatingActionMenu>
  implements MenuStateListener
{
  private int menuId;
  /**
   * Signed running total of dy since the last reversal: positive while scrolling down, negative
   * while scrolling up.
   */
  private int sinceDirectionChange;
  /**
   * Once set by isBlogOnly it is never cleared, so this behavior then ignores every later scroll.
   */
  private boolean isBlogOnly = false;
  
  public SlidingMenuBehavior(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    if ((context instanceof SlidingMenuActivity)) {
      ((SlidingMenuActivity)context).setBlogListener(this);
    }
  }
  
  @Override
  public void getIndex(int menuId)
  {
    this.menuId = menuId;
  }
  
  @Override
  public void isBlogOnly()
  {
    this.isBlogOnly = true;
  }
  
  @Override
  public void onNestedPreScroll(CoordinatorLayout layout, FloatingActionMenu menu, View target, int dx, int dy, int[] consumed)
  {
    if (!this.isBlogOnly)
    {
      // Stop the running menu animation when the scroll direction reverses
      if ((this.menuId != 1091) && (((dy > 0) && (this.sinceDirectionChange < 0)) || ((dy < 0) && (this.sinceDirectionChange > 0))))
      {
        menu.animate().cancel();
        this.sinceDirectionChange = 0;
      }
      // Example: the total is 30 and dy is -5, so the animation is cancelled, the total resets to
      // 0 and then becomes -5.
      this.sinceDirectionChange += dy;
    }
    else {
      return;
    }
  }
  
  @Override
  public boolean onStartNestedScroll(CoordinatorLayout layout, FloatingActionMenu menu, View child, View target, int nestedScrollAxes)
  {
    // Bit 0x2 is the vertical scroll axis, so only vertical nested scrolls reach
    // onNestedPreScroll.
    return (nestedScrollAxes & 0x2) != 0;
  }
}
