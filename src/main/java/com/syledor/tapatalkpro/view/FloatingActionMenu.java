/*
 * A vertical menu whose main button, added after the inflated floating buttons, shows or hides
 * them on tap unless a click listener takes over that tap. The opened flag and the items'
 * visibility change together through open and close. setVisibility forces GONE while always hide
 * is set and plays the show or hide animation only on a real change. It closes an open menu
 * whenever the menu stops being visible.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.tapatalk.chalkbucketcomforums.R;

/**
 * A floating menu: a main button that opens and closes the floating buttons laid out in it. While
 * "always hide" is set the menu stays hidden whatever visibility is asked for.
 */
public class FloatingActionMenu extends LinearLayout {
    /**
     * Built in code, not inflated; onFinishInflate adds it after the layout's own children.
     */
    private final FloatingActionButton menuButton;
    private boolean opened;
    private boolean closedOnTouchOutside;
    private boolean alwaysHide;
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * When set, this listener takes the main button's tap, and the menu no longer toggles by
     * itself.
     */
    private OnClickListener menuButtonClickListener;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Vertical and bottom-end aligned, so the main button, added last, ends up below the items
        // stacked above it.
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new FloatingActionButton(context);
        menuButton.setId(View.generateViewId());
        menuButton.setImageResource(R.drawable.icon_new_topic);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuButtonClickListener != null) {
                    menuButtonClickListener.onClick(v);
                } else {
                    toggle(true);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist: it appends the main button and hides every other
        // child, so the menu starts closed.
        addView(menuButton);
        showItems(false);
    }

    public FloatingActionButton getMenuButton() {
        return menuButton;
    }

    public void toggle(boolean animate) {
        if (opened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    public void open(boolean animate) {
        opened = true;
        showItems(true);
    }

    public void close(boolean animate) {
        opened = false;
        showItems(false);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Skips the main button so it stays shown; a child added later keeps its own visibility until
     * the next open or close.
     */
    private void showItems(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        this.closedOnTouchOutside = closedOnTouchOutside;
    }

    public boolean isClosedOnTouchOutside() {
        return closedOnTouchOutside;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no button took closes an open menu.
        if (closedOnTouchOutside && opened) {
            // Only ACTION_UP closes the menu, but returning true for DOWN and MOVE as well keeps
            // the whole gesture in this view until it ends.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                close(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setMenuButtonShowAnimation(Animation animation) {
        this.showAnimation = animation;
    }

    public void setMenuButtonHideAnimation(Animation animation) {
        this.hideAnimation = animation;
    }

    public void setOnMenuButtonClickListener(OnClickListener listener) {
        this.menuButtonClickListener = listener;
    }

    /**
     * Hides through super.setVisibility, which skips this class's animation; clearing the flag
     * does not show the menu again.
     */
    public void setAlwaysHide(boolean alwaysHide) {
        this.alwaysHide = alwaysHide;
        if (alwaysHide) {
            super.setVisibility(GONE);
        }
    }

    public boolean isAlwaysHide() {
        return alwaysHide;
    }

    @Override
    public void setVisibility(int visibility) {
        if (alwaysHide) {
            visibility = GONE;
        }
        // Animates only on a real change, so asking for VISIBLE twice plays nothing; a view not
        // attached to a window plays nothing either.
        if (visibility != getVisibility()) {
            Animation animation = visibility == VISIBLE ? showAnimation : hideAnimation;
            if (animation != null && isAttachedToWindow()) {
                menuButton.startAnimation(animation);
            }
        }
        // Closing without animation hides the items, so the menu is closed when it is shown again.
        if (visibility != VISIBLE && opened) {
            close(false);
        }
        super.setVisibility(visibility);
    }
}
