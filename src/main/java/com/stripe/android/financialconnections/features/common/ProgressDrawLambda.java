package com.stripe.android.financialconnections.features.common;

import androidx.compose.animation.core.J;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * Captures the alpha, the state and the brush for a single loading draw call; there is no type
 * switch.
 */
public final class ProgressDrawLambda implements Function1 {
    public final float alpha;
    /**
     * Declared as State while the constructor accepts J, so the assignment compiles only as long as J
     * stays assignable to State.
     */
    public final State state;
    public final androidx.compose.ui.graphics.n brush;

    public ProgressDrawLambda(float alpha, J state, androidx.compose.ui.graphics.n brush) {
        this.alpha = alpha;
        this.state = state;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object drawScope) {
        androidx.compose.ui.graphics.n brush = this.brush;
        return LoadingContentKt.h(this.alpha, this.state, brush, (androidx.compose.ui.graphics.drawscope.d) drawScope);
    }
}
