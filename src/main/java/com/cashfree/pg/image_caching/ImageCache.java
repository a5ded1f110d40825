package com.cashfree.pg.image_caching;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.image_caching.database.ImageCacheTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The SDK's image cache: store's b_2 holds the cached images by key, its c is the executor the
 * cache tasks run on.
 */
public final class ImageCache {

    /**
     * One process-wide instance, created eagerly when the class loads.
     */
    public static final ImageCache instance = new ImageCache();

    /**
     * The map is concurrent and the executor single-threaded, so tasks given to it run one at a
     * time in submission order.
     */
    public final Object store = new z(0, new ConcurrentHashMap<String, ImageCacheTask.Entry>(),
            Executors.newSingleThreadExecutor());
}
