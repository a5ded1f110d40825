// Stand-in for FontFamilyResolverImpl (compose ui-text), R8 name androidx.compose.ui.text.font.k: b resolves a
// family, weight, style and synthesis to a typeface State, cached per request.
package androidx.compose.ui.text.font;

import android.graphics.Typeface;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.HashMap;
import java.util.Map;

public class k implements i {
    private final Map<String, State<Object>> cache = new HashMap<>();

    public State<Object> b(FontFamily family, u weight, int style, int synthesis) {
        String key = (family == null ? "" : family.name) + "/" + weight.a + "/" + style + "/" + synthesis;
        State<Object> state = cache.get(key);
        if (state == null) {
            // Synthesis is ignored here, though Compose applies it; weight only picks bold from
            // 600.
            int typefaceStyle = (weight.a >= 600 ? Typeface.BOLD : 0) | (style == 1 ? Typeface.ITALIC : 0);
            Object typeface = Typeface.create(family == null ? null : family.name, typefaceStyle);
            state = SnapshotStateKt.mutableStateOf(typeface, SnapshotStateKt.structuralEqualityPolicy());
            cache.put(key, state);
        }
        return state;
    }
}
