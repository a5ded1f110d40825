// Stand-in for androidx.datastore.preferences.core.MutablePreferences (R8 name b): a_3 the key -> value map,
// a() a read-only copy of it, c(key) get, d(key, value) set (null removes).
package androidx.datastore.preferences.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b {
    public final Map<e, Object> a_3 = new LinkedHashMap<>();

    public boolean frozen;

    /** Throws once the preferences are frozen (after the edit that produced them ended). */
    public void b() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public Map a() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(a_3));
    }

    public Object c(e key) {
        return a_3.get(key);
    }

    public void d(e key, Object value) {
        // No frozen check here; the library's setter throws on frozen preferences.
        if (value == null) {
            a_3.remove(key);
        } else {
            a_3.put(key, value);
        }
    }
}
