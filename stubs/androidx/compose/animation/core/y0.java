// Stand-in for the Animations of androidx.compose.animation.core.VectorizedSpringSpec (R8 name y0): one spring
// per dimension, each with that dimension's visibility threshold.
package androidx.compose.animation.core;

public class y0 implements v {
    public final float dampingRatio;
    public final float stiffness;
    public final u visibilityThreshold;

    public y0(float dampingRatio, float stiffness, u visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public F get(int index) {
        // Throws here, unlike Compose, which gives that dimension's spring.
        throw new UnsupportedOperationException("Compose springs are not available in this build");
    }
}
