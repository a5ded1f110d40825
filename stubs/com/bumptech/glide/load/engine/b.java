// Stand-in for Glide's ActiveResources.ResourceWeakReference (R8 name com.bumptech.glide.load.engine.b): key of a weakly held resource.
package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class b extends WeakReference<Object> {
    public final Object key;

    public b(Object key, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
    }
}
