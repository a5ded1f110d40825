// Stand-in for com.stripe.android.paymentsheet.addresselement.EnterManuallyTextKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.addresselement;

import com.stripe.android.StandInCalls;

public class EnterManuallyTextKt {
    public static Object b(kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("EnterManuallyTextKt.b", onAction, changed, composer, force);
    }
}
