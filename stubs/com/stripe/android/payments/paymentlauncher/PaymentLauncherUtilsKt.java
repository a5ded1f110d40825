// Stand-in for com.stripe.android.payments.paymentlauncher.PaymentLauncherUtilsKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.paymentlauncher;

import com.stripe.android.StandInCalls;

public class PaymentLauncherUtilsKt {
    public static Object b(kotlin.jvm.functions.Function1 callback, InternalPaymentResult result) {
        return StandInCalls.record("PaymentLauncherUtilsKt.b", callback, result);
    }
}
