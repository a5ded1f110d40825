package com.cashfree.pg.image_caching.database;

import com.bumptech.glide.load.resource.bitmap.z;

import java.util.Map;

/**
 * One write to the image cache (kind 0): the image bytes are stored under the key together with
 * the time, in seconds, they were saved. Kind 1 reads the key: its listener gets the bytes, or
 * null when the cache has none.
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
    private com.cashfree.pg.base.DataListener listener;

    public ImageCacheTask(z store, String key, byte[] bytes, long savedAtSeconds, int kind) {
        this.store = store;
        this.key = key;
        this.bytes = bytes;
        this.savedAtSeconds = savedAtSeconds;
        this.kind = kind;
    }

    public ImageCacheTask(z store, String key, com.cashfree.pg.base.DataListener listener) {
        this(store, key, null, 0, 1);
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Map<String, Entry>) store.b_2).put(key, new Entry(bytes, savedAtSeconds));
        } else {
            Entry entry = ((Map<String, Entry>) store.b_2).get(key);
            listener.onData(entry == null ? null : entry.bytes);
        }
    }
}
