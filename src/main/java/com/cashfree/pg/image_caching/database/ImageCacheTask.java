package com.cashfree.pg.image_caching.database;

import com.bumptech.glide.load.resource.bitmap.z;

import java.util.Map;

/**
 * One write to the image cache (kind 0): the image bytes are stored under the key together with
 * the time, in seconds, they were saved.
 */
public final class ImageCacheTask implements Runnable {

    /** A cached image and when it was saved, in seconds. */
    public static final class Entry {
        public final byte[] bytes;
        public final long savedAtSeconds;

        public Entry(byte[] bytes, long savedAtSeconds) {
            this.bytes = bytes;
            this.savedAtSeconds = savedAtSeconds;
        }
    }

    private final z store;
    private final String key;
    private final byte[] bytes;
    private final long savedAtSeconds;
    private final int kind;

    public ImageCacheTask(z store, String key, byte[] bytes, long savedAtSeconds, int kind) {
        this.store = store;
        this.key = key;
        this.bytes = bytes;
        this.savedAtSeconds = savedAtSeconds;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Map<String, Entry>) store.b_2).put(key, new Entry(bytes, savedAtSeconds));
        }
    }
}
