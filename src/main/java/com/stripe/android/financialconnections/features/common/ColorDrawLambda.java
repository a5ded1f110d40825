/*
 * Captures a long color and, when invoked with a draw scope, passes both to one of two draw
 * functions selected by type.
 */
package com.stripe.android.financialconnections.features.common;

import kotlin.jvm.functions.Function1;

public final class ColorDrawLambda implements Function1 {
    // Selects which draw function the call is forwarded to.
    public final int type;
    public final long color;

    public ColorDrawLambda(long color, int type) {
        this.type = type;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.type) {
            case 0:
                return ListItemKt$ListItemIcon$2.a(this.color, (androidx.compose.ui.graphics.drawscope.d) drawScope);
            // Any type except 0, such as 1, goes to ListItemKt.c.
            default:
                return ListItemKt.c(this.color, (androidx.compose.ui.graphics.drawscope.d) drawScope);
        }
    }
}
