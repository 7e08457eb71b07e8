// Stand-in for the BadgeView widget (com.jauker.widget), which no registry serves: a small
// TextView that sits over the top of a target view and shows a count.
package com.jauker.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    /** Where the badge sits over its target (a Gravity combination). */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** Margins of the badge inside the target's frame, in pixels. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(left, top, right, bottom);
        setLayoutParams(params);
    }

    /** A rounded background of the given corner radius (pixels) and colour. */
    public void setBadgeBackground(int cornerRadius, int color) {
        float[] radii = new float[8];
        Arrays.fill(radii, cornerRadius);
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));
        background.getPaint().setColor(color);
        setBackgroundDrawable(background);
    }

    /**
     * Puts the badge over the target: inside the target's parent when that is a FrameLayout,
     * otherwise the target is moved into a new FrameLayout, at its old place and with its old
     * layout params, that holds the target and the badge. A null target only detaches the badge.
     */
    public void setTargetView(View target) {
        ViewParent current = getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            int index = parentContainer.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            badgeContainer.setLayoutParams(targetParams);
            if (targetParams != null) {
                target.setLayoutParams(new FrameLayout.LayoutParams(targetParams.width, targetParams.height));
            }
            badgeContainer.addView(target);
            badgeContainer.addView(this);
            parentContainer.addView(badgeContainer, index);
        }
    }
}
