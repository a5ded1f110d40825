/*
 * Captures an int, a boolean and a label, and when invoked with a Context passes all four to
 * SharedPartnerAuthKt.m, returning its result unchanged.
 */
package com.stripe.android.financialconnections.features.common;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class PartnerAuthContextLambda implements Function1 {
    public final int value;
    public final boolean enabled;
    public final String label;

    /**
     * Parameter order is value, label, enabled, but invoke forwards them as value, enabled, label.
     */
    public PartnerAuthContextLambda(int value, String label, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object context) {
        String label = this.label;
        Context contextValue = (Context) context;
        return SharedPartnerAuthKt.m(this.value, this.enabled, label, contextValue);
    }
}
