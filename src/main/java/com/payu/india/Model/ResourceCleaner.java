package com.payu.india.Model;

import com.bumptech.glide.load.engine.b;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Active image resources held weakly; once a resource's referent is collected its entry is
 * removed.
 */
public final class ResourceCleaner {
    public final Object referenceQueue = new ReferenceQueue<Object>();
    /**
     * HashMap is not thread-safe, so cleanupReference changes it only under the cleaner's lock.
     */
    public final Map<Object, b> activeResources = new HashMap<>();

    /**
     * The entry is removed by the reference's key, not by the reference object itself.
     */
    public synchronized void cleanupReference(b reference) {
        activeResources.remove(reference.key);
    }
}
