// Stand-in for com.stripe.android.common.ui.PaymentElementComposeKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.common.ui;

import com.stripe.android.StandInCalls;

public class PaymentElementComposeKt {
    public static Object a(com.stripe.android.paymentsheet.ExternalPaymentMethodConfirmHandler externalPaymentMethodConfirmHandler, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentElementComposeKt.a", externalPaymentMethodConfirmHandler, changed, composer, force);
    }

    public static Object b(com.stripe.android.paymentsheet.CreateIntentCallback createIntentCallback, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentElementComposeKt.b", createIntentCallback, changed, composer, force);
    }
}
