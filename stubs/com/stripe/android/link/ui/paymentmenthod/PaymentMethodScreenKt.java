// Stand-in for com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.paymentmenthod;

import com.stripe.android.StandInCalls;

public class PaymentMethodScreenKt {
    public static Object b(com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel paymentMethodViewModel, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentMethodScreenKt.b", paymentMethodViewModel, changed, composer, force);
    }
}
