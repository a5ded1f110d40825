// Stand-in for compose animation-core's VisibilityThresholds (R8 name E0): a, the threshold of one pixel.
package androidx.compose.animation.core;

public final class E0 {
    public static final float a = 1.0f;

    private E0() {
    }
}
