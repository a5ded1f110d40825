// Stand-in for com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class PrimaryButtonNewKt {
    public static Object b(com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState primaryButtonProcessingState, boolean flag, kotlin.jvm.functions.Function3 content, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PrimaryButtonNewKt.b", primaryButtonProcessingState, flag, content, changed, composer, force);
    }
}
