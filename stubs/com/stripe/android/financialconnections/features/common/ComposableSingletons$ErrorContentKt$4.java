// Stand-in for com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt$4 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class ComposableSingletons$ErrorContentKt$4 {
    public static Object a() {
        return StandInCalls.record("ComposableSingletons$ErrorContentKt$4.a");
    }

    public static Object b() {
        return StandInCalls.record("ComposableSingletons$ErrorContentKt$4.b");
    }

    public static Object c() {
        return StandInCalls.record("ComposableSingletons$ErrorContentKt$4.c");
    }
}
