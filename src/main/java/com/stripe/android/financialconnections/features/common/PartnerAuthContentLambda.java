/*
 * Holds a SharedPartnerAuthState and a flag int, and as a Function2 forwards them with the
 * Composer and unboxed changed value to SharedPartnerAuthKt.b for type 0 or SharedPartnerAuthKt.h
 * for every other type.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;

import kotlin.jvm.functions.Function2;

public final class PartnerAuthContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    public final SharedPartnerAuthState state;
    /**
     * Fixed when the instance is built and forwarded untouched, unlike the changed argument that
     * invoke receives on each call.
     */
    public final int changedFlags;

    public PartnerAuthContentLambda(SharedPartnerAuthState state, int changedFlags, int type) {
        this.type = type;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int type = this.type;
        Composer composerValue = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (type) {
            case 0:
                return SharedPartnerAuthKt.b(this.state, this.changedFlags, composerValue, intValue);
            default:
                return SharedPartnerAuthKt.h(this.state, this.changedFlags, composerValue, intValue);
        }
    }
}
