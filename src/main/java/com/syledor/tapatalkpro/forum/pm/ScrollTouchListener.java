/*
 * Starts the settle check each time a finger lifts from the scroll view, and holds the state that
 * ScrollSettleHandler reads and updates.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
    final PrivateMessageFragment fragment;
    int lastScrollY;
    int settleMessage;
    Handler settleHandler;

    ScrollTouchListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
        this.lastScrollY = 0;
        // Tag that marks settle messages on settleHandler.
        this.settleMessage = -9983761;
        this.settleHandler = new ScrollSettleHandler(this);
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Message msg = this.settleHandler.obtainMessage();
            msg.what = this.settleMessage;
            msg.obj = view;
            // The first check runs 5 ms after the lift.
            this.settleHandler.sendMessageDelayed(msg, 5);
        }
        // Returning false leaves the event to the scroll view, so scrolling works as usual.
        return false;
    }
}
