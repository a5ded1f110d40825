// Stand-in for SpringSpec (compose animation-core), R8 name c0: damping ratio, stiffness and visibility threshold.
package androidx.compose.animation.core;

public final class c0 implements u0 {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public c0(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
