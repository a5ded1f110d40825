// Stand-in for compose-animation's EnterExitTransition lambdas (R8 name androidx.compose.animation.c): i and j
// convert a packed TransformOrigin to and from its two-float vector, n is the identity size transform.
package androidx.compose.animation;

import kotlin.jvm.functions.Function1;

public final class c {
    public static final Function1<Object, Object> i = origin -> {
        long packed = (Long) origin;
        return new float[] {Float.intBitsToFloat((int) (packed >>> 32)), Float.intBitsToFloat((int) packed)};
    };
    public static final Function1<Object, Object> j = vector -> {
        float[] values = (float[]) vector;
        return ((long) Float.floatToRawIntBits(values[0]) << 32) | (Float.floatToRawIntBits(values[1]) & 0xffffffffL);
    };
    public static final Function1<Object, Object> n = size -> size;

    private c() {
    }
}
