// Stand-in for compose-ui-geometry Offset (R8 name androidx.compose.ui.geometry.c): two floats packed in
// a long; b is Zero, d Unspecified, d(packed) the x value.
package androidx.compose.ui.geometry;

public final class c {
    public static final long b = 0L;
    public static final long d = 0x7fc000007fc00000L;

    public final long a_3;

    public c(long packed) {
        this.a_3 = packed;
    }

    public static float d(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }
}
