// Stand-in for androidx core's ViewCompat internals (AAR, R8 name S): a, the map of views to their property animators.
package androidx.core.view;

import java.util.WeakHashMap;

public final class S {
    public static final WeakHashMap<android.view.View, Object> a = new WeakHashMap<>();

    // The content each view received through h.
    public static final WeakHashMap<android.view.View, f> received = new WeakHashMap<>();

    private S() {
    }

    /** performReceiveContent: an enabled view takes the whole payload (null is left); a disabled one takes none. */
    public static f h(android.view.View view, f payload) {
        if (!view.isEnabled()) {
            return payload;
        }
        received.put(view, payload);
        return null;
    }
}
