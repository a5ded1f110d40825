// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

import com.stripe.android.StandInCalls;

public class PollingScreenKt {
    public static Object a(com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel pollingViewModel, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PollingScreenKt.a", pollingViewModel, modifier, changed, defaults, composer, force);
    }

    public static Object f(kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PollingScreenKt.f", onAction, modifier, changed, defaults, composer, force);
    }
}
