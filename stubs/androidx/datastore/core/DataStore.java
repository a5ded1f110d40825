// Stand-in for androidx.datastore's DataStore<Preferences>: the preferences are kept in the file that
// produceFile names (as JSON here: per key a string, a long or a set of strings); edit(transform)
// runs the transform on a mutable copy, freezes it, writes the file and makes it the current data.
package androidx.datastore.core;

import androidx.datastore.preferences.core.b;
import androidx.datastore.preferences.core.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataStore {
    private final Function0<?> produceFile;
    private b current;

    public DataStore(Function0<?> produceFile) {
        this.produceFile = produceFile;
    }

    /** The current preferences, read-only. */
    public synchronized b getData() throws IOException {
        b data = copy(load());
        data.frozen = true;
        return data;
    }

    public synchronized b edit(Function1<? super b, ?> transform) throws IOException {
        b preferences = copy(load());
        transform.invoke(preferences);
        preferences.frozen = true;
        write(preferences);
        current = preferences;
        return preferences;
    }

    private b load() throws IOException {
        if (current != null) {
            return current;
        }
        current = new b();
        File file = (File) produceFile.invoke();
        if (!file.exists()) {
            return current;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject value = json.getJSONObject(name);
                if (value.has("string")) {
                    current.d(new e(name), value.getString("string"));
                } else if (value.has("long")) {
                    current.d(new e(name), value.getLong("long"));
                } else {
                    Set<String> strings = new HashSet<>();
                    JSONArray array = value.getJSONArray("set");
                    for (int index = 0; index < array.length(); index++) {
                        strings.add(array.getString(index));
                    }
                    current.d(new e(name), strings);
                }
            }
        } catch (JSONException ex) {
            // AndroidX throws CorruptionException here, an IOException subclass that corruption
            // handlers catch, while this stub throws a plain IOException.
            throw new IOException("Unable to parse preferences proto.", ex);
        }
        return current;
    }

    private void write(b preferences) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) preferences.a()).entrySet()) {
                Object value = entry.getValue();
                JSONObject typed = new JSONObject();
                if (value instanceof String) {
                    typed.put("string", value);
                } else if (value instanceof Long) {
                    typed.put("long", value);
                } else {
                    // Any value that is neither String nor Long is cast to a set, so Integer,
                    // Boolean, Float or Double values throw here, while AndroidX stores those
                    // types too.
                    typed.put("set", new JSONArray((Set<?>) value));
                }
                json.put(((e) entry.getKey()).a, typed);
            }
        } catch (JSONException ex) {
            throw new IOException(ex);
        }
        File file = (File) produceFile.invoke();
        file.getParentFile().mkdirs();
        // This overwrites the file in place, while AndroidX writes a scratch file and renames it
        // over the old one.
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static b copy(b from) {
        b to = new b();
        to.a_3.putAll(from.a_3);
        return to;
    }
}
