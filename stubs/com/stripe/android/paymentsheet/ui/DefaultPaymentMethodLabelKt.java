// Stand-in for com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class DefaultPaymentMethodLabelKt {
    public static Object a(androidx.compose.ui.n modifier, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("DefaultPaymentMethodLabelKt.a", modifier, changed, composer, force);
    }
}
