// Stand-in for compose animation-core helpers (R8 name androidx.compose.animation.core.f): p is spring(dampingRatio,
// stiffness, visibilityThreshold) with the default mask (1: damping 1, 2: stiffness 1500, 4: no
// threshold) and k animates a transition's float value between two states (a State that holds the target value).
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class f {
    private f() {
    }

    public static c0 p(float stiffness, Object visibilityThreshold, int mask) {
        float damping = 1.0f;
        return new c0(damping, (mask & 2) != 0 ? 1500.0f : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    public static State<Float> k(s0 transition, float initialValue, float targetValue, E animationSpec, v0 converter, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(value);
        }
        @SuppressWarnings("unchecked")
        androidx.compose.runtime.MutableState<Float> state = (androidx.compose.runtime.MutableState<Float>) value;
        state.setValue(targetValue);
        return state;
    }
}
