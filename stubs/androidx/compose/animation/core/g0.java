// Stand-in for androidx.compose.animation.core.VectorizedFloatAnimationSpec (R8 name g0): one float spec per
// dimension from its Animations. Compose's animation engine is not in this build, so running it fails.
package androidx.compose.animation.core;

public class g0 implements A0 {
    public final v anims;

    public g0(v anims) {
        this.anims = anims;
    }

    private UnsupportedOperationException absent() {
        return new UnsupportedOperationException("Compose animations are not available in this build");
    }

    @Override
    public long b(u initialValue, u targetValue, u initialVelocity) {
        throw absent();
    }

    @Override
    public u h(long playTimeNanos, u initialValue, u targetValue, u initialVelocity) {
        throw absent();
    }

    @Override
    public u n(u initialValue, u targetValue, u initialVelocity) {
        throw absent();
    }

    @Override
    public u o(long playTimeNanos, u initialValue, u targetValue, u initialVelocity) {
        throw absent();
    }

    @Override
    public boolean a() {
        return false;
    }
}
