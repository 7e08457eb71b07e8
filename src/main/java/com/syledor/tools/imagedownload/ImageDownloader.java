/*
 * Keeps one forum's paused and destroyed flags and forwards pause, resume and destroy to the
 * loader singleton when it is initialised. The flags change whether or not the loader is ready.
 */
package com.syledor.tools.imagedownload;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The image loading of one forum's screens: it can be paused, resumed and destroyed. */
public class ImageDownloader {
    private final int forumId;
    private boolean paused;
    private boolean destroyed;

    public ImageDownloader(int forumId) {
        this.forumId = forumId;
    }

    public int getForumId() {
        return forumId;
    }

    public void pause() {
        paused = true;
        // The loader is a process-wide singleton, so this pauses loads for every screen that uses
        // it, not only this forum's.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().pause();
        }
    }

    public void resume() {
        paused = false;
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().resume();
        }
    }

    public void destroy() {
        destroyed = true;
        if (ImageLoader.getInstance().isInited()) {
            // Only the loader's memory cache is cleared here.
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
