package com.syledor.tools.imagedownload;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Shows a loaded image at once and keeps the images shown last in a small memory cache. */
public class ImageDisplayListener implements BitmapDisplayer {
    static final LruCache<String, Bitmap> SHOWN = new LruCache<>(32);

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        if (bitmap != null) {
            SHOWN.put(String.valueOf(imageAware.getId()), bitmap);
        }
    }
}
