/*
 * Waits for the message scroll view to stop moving after a touch ends, then starts loading the
 * message's images. It checks every 5 ms. When the scroll position equals the last one stored on
 * ScrollTouchListener, the finished image beans' download items are loaded; otherwise it posts
 * another check and stores the new position.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tools.imagedownload.ImageDownloadItem;
import com.syledor.tools.imagedownload.ImageDownloadManager;

import java.util.ArrayList;

final class ScrollSettleHandler extends Handler {
    final ScrollTouchListener listener;

    ScrollSettleHandler(ScrollTouchListener listener) {
        this.listener = listener;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        View view = (View) msg.obj;
        // Only settle messages are handled; msg.obj holds the scroll view the touch came from.
        if (msg.what == this.listener.settleMessage) {
            // Example with lastScrollY at 0 and readings of 120, 180 and 180: the first two checks
            // repost and update lastScrollY, and the third loads. lastScrollY carries over between
            // touches, so a lift with no movement loads at once.
            if (this.listener.lastScrollY == view.getScrollY()) {
                ArrayList<ImageBean> imageBeans = this.listener.fragment.privateMessage.getImageBeansFinished();
                ArrayList<ImageDownloadItem> imageItems = new ArrayList();
                if (imageBeans != null) {
                    int size = imageBeans.size();
                    for (int i = 0; i < size; ++i)
                        imageItems.add(imageBeans.get(i).downloadItem);

                    if (imageItems.size() > 0)
                        ImageDownloadManager.loadImages(imageItems, this.listener.fragment.activity, true);
                }
            } else {
                Message recheck = this.listener.settleHandler.obtainMessage();
                recheck.what = this.listener.settleMessage;
                recheck.obj = view;
                this.listener.settleHandler.sendMessageDelayed(recheck, 5);
                this.listener.lastScrollY = view.getScrollY();
            }
        }
    }
}
