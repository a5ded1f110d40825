/*
 * Turns a stored int into a Function1 over Integers, combining it with each input through
 * LoadingContentKt.i for type 0 or LoadingContentKt.k for any other type.
 */
package com.stripe.android.financialconnections.features.common;

import kotlin.jvm.functions.Function1;

public final class IntMapLambda implements Function1 {
    // Selects which mapping the call is forwarded to.
    public final int type;
    public final int value;

    public IntMapLambda(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        int type = this.type;
        // The input must be a non-null Integer, and the int result is autoboxed back to Integer on
        // return.
        int intValue = ((Integer) input).intValue();
        int result;
        switch (type) {
            case 0:
                result = LoadingContentKt.i(this.value, intValue);
                break;
            default:
                result = LoadingContentKt.k(this.value, intValue);
                break;
        }
        return result;
    }
}
