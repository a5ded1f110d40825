// Stand-in for com.stripe.android.financialconnections.features.common.ComposableSingletons$LoadingContentKt$2 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class ComposableSingletons$LoadingContentKt$2 {
    public static Object a() {
        return StandInCalls.record("ComposableSingletons$LoadingContentKt$2.a");
    }
}
