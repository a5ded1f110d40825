/*
 * Wraps a boolean, one content object and two flag ints in a Function2, and on each call forwards
 * them with the Composer and unboxed changed value to one of three composables chosen by type.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.theme.ThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoolContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    public final boolean enabled;
    /**
     * Held as Object because its real type depends on type: Function0 for 0, the
     * androidx.compose.ui.n cast for 1 and Function2 otherwise, so a wrong pairing fails with
     * ClassCastException inside invoke, not at construction.
     */
    public final Object content;
    public final int changedFlags;
    public final int defaultFlags;

    public BoolContentLambda(boolean enabled, Object content, int changedFlags, int defaultFlags, int type) {
        this.type = type;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0:
                return ErrorContentKt.h(this.enabled, (Function0) this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return LoadingContentKt.a(this.enabled, (androidx.compose.ui.n) this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Every type other than 0 and 1 reaches ThemeKt.b.
            default:
                return ThemeKt.b(this.enabled, (Function2) this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
