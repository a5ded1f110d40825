/*
 * Wraps a Function3 content block and a flag int as a Function2, forwarding them with the Composer
 * and unboxed changed value to LoadingContentKt.f for type 0 and ScrollableTopLevelColumnKt.a for
 * any other type.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;

import kotlin.jvm.functions.Function2;

public final class ScrollableContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    public final kotlin.jvm.functions.Function3 content;
    public final int changedFlags;

    /**
     * Arguments run content, changedFlags, type; type only chooses the target and is never
     * forwarded.
     */
    public ScrollableContentLambda(kotlin.jvm.functions.Function3 content, int changedFlags, int type) {
        this.type = type;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int type = this.type;
        // Casting the Composer and unboxing changed happen before the switch, so a wrong or null
        // argument fails for every type alike.
        Composer composerValue = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (type) {
            case 0:
                return LoadingContentKt.f(this.content, this.changedFlags, composerValue, intValue);
            default:
                return ScrollableTopLevelColumnKt.a(this.content, this.changedFlags, composerValue, intValue);
        }
    }
}
