// Stand-in for androidx.emoji2.text.EmojiCompat (R8 name k): b() is the load state (1 = loaded), g registers an init callback.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

public class k {
    private static final k INSTANCE = new k();
    public int loadState;
    public final List<Object> callbacks = new ArrayList<>();

    public static k a() {
        return INSTANCE;
    }

    public int b() {
        return loadState;
    }

    public void g(Object initCallback) {
        // Only stored here; the library calls it at once when loading has already ended.
        callbacks.add(initCallback);
    }
}
