// Stand-in for androidx.activity.OnBackPressedDispatcher (androidx activity AAR): the most recently
// added enabled callback takes a back press; with none, the fallback (the activity's own back) runs.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class OnBackPressedDispatcher {
    private final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        // Ignores the owner; androidx adds the callback only while the owner is started.
        callbacks.push(callback);
    }

    public void onBackPressed() {
        Iterator<OnBackPressedCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            OnBackPressedCallback callback = iterator.next();
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
