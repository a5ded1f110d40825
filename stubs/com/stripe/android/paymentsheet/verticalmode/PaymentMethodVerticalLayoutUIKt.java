// Stand-in for com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.StandInCalls;

/**
 * The three methods draw nothing themselves: every argument, Composer included, goes unchanged to
 * StandInCalls.record, whose result is returned.
 */
public class PaymentMethodVerticalLayoutUIKt {
    public static Object b(kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentMethodVerticalLayoutUIKt.b", onAction, changed, composer, force);
    }

    public static Object d(com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor paymentMethodVerticalLayoutInteractor, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentMethodVerticalLayoutUIKt.d", paymentMethodVerticalLayoutInteractor, modifier, changed, defaults, composer, force);
    }

    public static Object f(kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentMethodVerticalLayoutUIKt.f", onAction, changed, composer, force);
    }
}
