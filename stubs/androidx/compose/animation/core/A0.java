// Stand-in for androidx.compose.animation.core.VectorizedFiniteAnimationSpec (R8 name A0).
package androidx.compose.animation.core;

public interface A0 {
    long b(u initialValue, u targetValue, u initialVelocity);

    u h(long playTimeNanos, u initialValue, u targetValue, u initialVelocity);

    u n(u initialValue, u targetValue, u initialVelocity);

    u o(long playTimeNanos, u initialValue, u targetValue, u initialVelocity);

    boolean a();
}
