// Stand-in for androidx.compose.animation.core.FloatSpringSpec (R8 name G): damping ratio, stiffness, visibility threshold.
// R8 also parked a static listener list (b) on this class.
package androidx.compose.animation.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class G implements F {
    public static final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public G(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
