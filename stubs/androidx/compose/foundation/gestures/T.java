// Stand-in for compose foundation's overscroll helpers (R8 name androidx.compose.foundation.gestures.T): i is
// rememberOverscrollEffect, kept in the composer's slot table across recompositions.
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.runtime.Composer;

public final class T {
    private T() {
    }

    public static OverscrollEffect i(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new OverscrollEffect();
            composer.updateRememberedValue(value);
        }
        return (OverscrollEffect) value;
    }
}
