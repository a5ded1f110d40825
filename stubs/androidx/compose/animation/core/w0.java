// Stand-in for compose animation-core's VectorConvertersKt (R8 name w0): a, the Float converter.
package androidx.compose.animation.core;

public final class w0 {
    public static final v0 a = new v0(value -> value, vector -> vector);

    private w0() {
    }
}
