// Stand-in for androidx.compose.animation.core.FloatSpringSpec (R8 name G): damping ratio, stiffness, visibility threshold.
package androidx.compose.animation.core;

public class G implements F {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public G(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
