package com.syledor.tools.imagedownload;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The image loader of one forum's screens: loads through the app's universal-image-loader and
 * can be paused while a list flings and resumed after.
 */
public class TapatalkImageLoader {

    private final Integer forumId;
    private final ImageLoader loader;

    public TapatalkImageLoader(Integer forumId, ImageLoader loader) {
        this.forumId = forumId;
        this.loader = loader;
    }

    public Integer getForumId() {
        return forumId;
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options) {
        loader.displayImage(url, view, options);
    }

    public void pause() {
        loader.pause();
    }

    public void resume() {
        loader.resume();
    }
}
