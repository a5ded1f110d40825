// Stand-in for compose foundation's SizeKt (R8 name androidx.compose.foundation.layout.j0): b is
// fillMaxWidth(fraction) with default mask (bit 1: fraction 1).
package androidx.compose.foundation.layout;

public final class j0 {
    private j0() {
    }

    public static androidx.compose.ui.n b(androidx.compose.ui.n modifier, float fraction, int mask) {
        return modifier.h(new FillElement((mask & 1) != 0 ? 1.0f : fraction));
    }

    /** The fill-max-width modifier. */
    public static final class FillElement implements androidx.compose.ui.n {
        public final float fraction;

        FillElement(float fraction) {
            this.fraction = fraction;
        }
    }
}
