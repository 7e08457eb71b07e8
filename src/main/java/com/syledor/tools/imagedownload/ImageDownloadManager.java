/*
 * Starts image loads for a list of items through the shared universal-image-loader singleton and
 * keeps each item's download flags in step with the loader's callbacks. loadImages skips items
 * that already hold a bitmap or whose task is started or cancelled. A failure clears started so a
 * later call retries the item, completion stores the bitmap in target, and a cancel marks the task
 * cancelled so that only a reload call restarts it. Nothing happens until the singleton is
 * initialised.
 */
package com.syledor.tools.imagedownload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Starts the downloads of post and message images through the app's image loader, each once.
 */
public final class ImageDownloadManager {

    private ImageDownloadManager() {
    }

    /**
     * Gives null instead of an uninitialised instance, so loadImages and DownloadTask.cancel skip
     * the loader rather than call it too early.
     */
    static ImageLoader loader() {
        ImageLoader loader = ImageLoader.getInstance();
        return loader.isInited() ? loader : null;
    }

    /**
     * Loads each item not loaded, started or cancelled yet into its view; with reload, items whose
     * earlier download was cancelled start again.
     */
    public static void loadImages(List<ImageDownloadItem> items, Activity activity, boolean reload) {
        ImageLoader loader = loader();
        if (loader == null || items == null) {
            return;
        }
        for (final ImageDownloadItem item : items) {
            if (item == null || item.imageUrl == null || item.imageView == null || item.target != null) {
                continue;
            }
            // For example, started=true and cancelled=false is skipped whatever reload says;
            // cancelled=true is skipped without reload but restarts with it.
            if ((item.downloadTask.started || item.downloadTask.cancelled)
                    && !(reload && item.downloadTask.cancelled)) {
                continue;
            }
            // Marked before displayImage, so a repeated call made before any callback arrives
            // skips this item; cancelled is cleared so the restarted load isn't treated as
            // cancelled.
            item.downloadTask.started = true;
            item.downloadTask.cancelled = false;
            loader.displayImage(item.imageUrl, item.imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Clearing started lets the next loadImages call retry a failed item.
                    item.downloadTask.started = false;
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A non-null target makes every later loadImages call skip the item.
                    item.target = loadedImage;
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // started stays true, so only a call with reload starts this item again.
                    item.downloadTask.cancelled = true;
                }
            });
        }
    }
}
