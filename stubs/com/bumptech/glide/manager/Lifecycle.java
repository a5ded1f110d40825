// Stand-in for com.bumptech.glide.manager.Lifecycle: a(listener) adds a lifecycle listener.
package com.bumptech.glide.manager;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public final List<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        // Only stores the listener; Glide's lifecycle also calls onStart, onStop or onDestroy at
        // once to match its state.
        listeners.add(listener);
    }
}
