// Stand-in for androidx.lifecycle.SavedStateHandle (lifecycle-viewmodel-savedstate AAR): a key-value store kept across recreation.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class SavedStateHandle {
    /**
     * Values live only in this map; androidx saves them into the saved-instance state.
     */
    private final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public <T> void set(String key, T value) {
        values.put(key, value);
    }
}
