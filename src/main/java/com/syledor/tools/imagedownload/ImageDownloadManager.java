package com.syledor.tools.imagedownload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * Loads the images of post content through the app's image loader, each into its own view.
 */
public final class ImageDownloadManager {

    private ImageDownloadManager() {
    }

    /**
     * Starts the load of every item not loaded yet. With reload set, items already loaded or
     * started are loaded again. Cancelled items are skipped.
     */
    public static void downloadImages(List<ImageDownloadItem> items, Activity activity, boolean reload) {
        if (items == null || activity == null || activity.isFinishing()) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            return;
        }
        for (final ImageDownloadItem item : items) {
            if (item == null || item.imageUrl == null || item.imageView == null || item.downloadTask.isCancelled()) {
                continue;
            }
            if (item.downloadTask.started && !reload) {
                continue;
            }
            item.downloadTask.started = true;
            loader.displayImage(item.imageUrl, item.imageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (!item.downloadTask.isCancelled()) {
                        item.target.bitmap = loadedImage;
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    item.downloadTask.started = false;
                }
            });
        }
    }
}
