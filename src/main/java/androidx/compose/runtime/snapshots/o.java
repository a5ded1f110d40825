package androidx.compose.runtime.snapshots;

import java.util.ArrayList;
import java.util.List;

/**
 * Compose's global snapshot state (SnapshotKt): a the current snapshot of each thread, b the lock,
 * c the open snapshot ids, d the next id, e the pinned ids.
 */
public final class o {

    public static final com.payu.ui.k a = new com.payu.ui.k(null, null, null, 0);

    public static final Object b = new Object();

    // g the apply observers (Function2 each), replaced as a whole under the lock b.
    public static List<Object> g = new ArrayList<>();

    /** The next snapshot id to hand out (read and incremented under b). */
    public static int d;

    /**
     * Starts as the empty set.
     */
    public static m c = m.e;

    public static final Pins e = new Pins();

    private o() {
    }

    /** Releases the pin taken under handle. */
    public static void u(int handle) {
        // Pins has no lock of its own; every call must hold b.
        synchronized (b) {
            e.b(handle);
        }
    }

    /** Pinned snapshot ids: a(id) pins one and gives its handle, b(handle) releases it. */
    public static final class Pins {

        private final List<Integer> ids = new ArrayList<>();

        private final List<Integer> freeHandles = new ArrayList<>();

        /**
         * Freed handles are reused last-freed first: a(5) gives 0, a(7) gives 1, then after b(0),
         * a(9) gives 0 again.
         */
        public int a(int id) {
            if (!freeHandles.isEmpty()) {
                int handle = freeHandles.remove(freeHandles.size() - 1);
                ids.set(handle, id);
                return handle;
            }
            ids.add(id);
            return ids.size() - 1;
        }

        public void b(int handle) {
            // The list never shrinks; a released slot holds null until its handle is reused.
            ids.set(handle, null);
            freeHandles.add(handle);
        }
    }
}
