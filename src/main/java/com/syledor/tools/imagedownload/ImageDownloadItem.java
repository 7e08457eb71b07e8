package com.syledor.tools.imagedownload;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One image of a post waiting to be loaded into its view. target holds the loaded bitmap (freed
 * with target.recycle() when the screen goes away), and downloadTask the pending load.
 */
public class ImageDownloadItem {
    public String imageUrl;
    public ImageView imageView;
    public final Target target = new Target();
    public final DownloadTask downloadTask = new DownloadTask();

    public ImageDownloadItem(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    /** The bitmap loaded for the item, if any. */
    public static class Target {
        Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void recycle() {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /** The pending load of one item; a cancelled task no longer writes into the view. */
    public static class DownloadTask {
        volatile boolean cancelled;
        boolean started;

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
