package com.syledor.tools;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows remote (http://, https://) and local ("drawable://id", "file://...") images in image
 * views through universal-image-loader, with memory and disk caching.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The shared loader; configured by the application, or here with defaults if it was not. */
    static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    private static DisplayImageOptions withFallback(int fallbackRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(fallbackRes)
                .showImageForEmptyUri(fallbackRes)
                .showImageOnFail(fallbackRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static void displayImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        loader(imageView.getContext()).displayImage(url, imageView);
    }

    public static void displayImageInContext(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        loader(context).displayImage(url, imageView);
    }

    /** Shows the fallback drawable while loading, for an empty url and when loading fails. */
    public static void displayImageWithFallback(Context context, String url, ImageView imageView, int fallbackRes) {
        if (imageView == null) {
            return;
        }
        loader(context).displayImage(url, imageView, withFallback(fallbackRes));
    }

    public static void loadImage(Context context, String url, ImageView imageView, int fallbackRes) {
        displayImageWithFallback(context, url, imageView, fallbackRes);
    }
}
