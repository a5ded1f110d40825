// Stand-in for compose foundation's ScrollableKt (R8 name androidx.compose.foundation.gestures.A0): b is
// Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource).
package androidx.compose.foundation.gestures;

public final class A0 {
    private A0() {
    }

    public static androidx.compose.ui.n b(androidx.compose.ui.n modifier, androidx.compose.foundation.F0 state, g0 orientation,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, boolean enabled, boolean reverseDirection, Object flingBehavior,
            Object interactionSource) {
        return modifier.h(new ScrollableElement(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior,
                interactionSource));
    }
}
