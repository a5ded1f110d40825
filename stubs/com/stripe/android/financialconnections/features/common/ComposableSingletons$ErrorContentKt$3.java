// Stand-in for com.stripe.android.financialconnections.features.common.ComposableSingletons$ErrorContentKt$3 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class ComposableSingletons$ErrorContentKt$3 {
    public static Object a() {
        return StandInCalls.record("ComposableSingletons$ErrorContentKt$3.a");
    }
}
