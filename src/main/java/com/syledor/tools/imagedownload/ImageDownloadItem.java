package com.syledor.tools.imagedownload;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One image of a post or message to download: its url, the view that shows it, the bitmap once
 * loaded (target) and its download (downloadTask, which can be cancelled).
 */
public class ImageDownloadItem {
    public String imageUrl;
    public ImageView imageView;
    public Bitmap target;
    public final DownloadTask downloadTask = new DownloadTask(this);

    public ImageDownloadItem(String imageUrl, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    /** The download of an item. */
    public static final class DownloadTask {
        private final ImageDownloadItem item;
        volatile boolean cancelled;
        boolean started;

        DownloadTask(ImageDownloadItem item) {
            this.item = item;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public boolean isStarted() {
            return started;
        }

        /** Stops the download; a loaded image stays. */
        public void cancel() {
            cancelled = true;
            if (item.imageView != null && ImageDownloadManager.loader() != null) {
                ImageDownloadManager.loader().cancelDisplayTask(item.imageView);
            }
        }
    }
}
