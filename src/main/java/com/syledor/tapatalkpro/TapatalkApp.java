package com.syledor.tapatalkpro;

import com.syledor.tapatalkpro.forum.loader.ForumLoader;
import com.syledor.tools.imagedownload.TapatalkImageLoader;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syledor.tapatalkpro.util.TapatalkTracker;
import com.syledor.tools.imagedownload.ImageDownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * The application. Holds the shared image loader, its display options and its memory cache.
 */
public class TapatalkApp extends Application {

    private static TapatalkApp instance;

    public ImageLoader imageLoader;
    public DisplayImageOptions displayImageOptions;
    /** The image loader's memory cache (imageMemoryCache is the same cache). */
    public MemoryCache memoryCache;
    public MemoryCache imageMemoryCache;
    /** One image downloader per forum id, shared by that forum's screens. */
    public HashMap<Integer, ImageDownloader> imageDownloaders = new HashMap<Integer, ImageDownloader>();

    public static TapatalkApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initImageLoader();
        // The app's global forum (named by the directory's function config) is loaded at start.
        ForumLoader.getInstance().loadFunctionConfig(this);
    }

    private void initImageLoader() {
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(new ImageLoaderConfiguration.Builder(this)
                    .memoryCache(new LruMemoryCache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16L * 1024 * 1024)))
                    .defaultDisplayImageOptions(displayImageOptions)
                    .build());
        }
        memoryCache = imageLoader.getMemoryCache();
        imageMemoryCache = memoryCache;
    }

    /** The forum's image downloader, created on first use. */
    public synchronized ImageDownloader getImageDownloader(int forumId) {
        ImageDownloader downloader = imageDownloaders.get(forumId);
        if (downloader == null) {
            downloader = new ImageDownloader(forumId);
            imageDownloaders.put(forumId, downloader);
        }
        return downloader;
    }

    /** The forum whose status the app holds under forumId (ConversationManager), or null. */
    public com.syledor.tapatalkpro.bean.TapatalkForum getForumData(int forumId) {
        com.syledor.tapatalkpro.bean.ForumStatus status =
                com.syledor.tapatalkpro.forum.conversation.ConversationManager.getInstance().getForumStatus(forumId);
        return status == null ? null : status.tapatalkForum;
    }

    private final Map<Integer, TapatalkImageLoader> forumImageLoaders = new HashMap<Integer, TapatalkImageLoader>();

    /** The image loader of a forum's screens (one per forum id). */
    public synchronized TapatalkImageLoader getImageLoader(Integer forumId) {
        TapatalkImageLoader loader = forumImageLoaders.get(forumId);
        if (loader == null) {
            loader = new TapatalkImageLoader(forumId, imageLoader);
            forumImageLoaders.put(forumId, loader);
        }
        return loader;
    }

    /** Reports a forum's own analytics id (its GA account) to the tracker. */
    public void dispatchGa(String ga) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("ga", ga);
        TapatalkTracker.getInstance().trackEvent("forum_ga", props, TapatalkTracker.TrackerType.ALL);
    }
}
