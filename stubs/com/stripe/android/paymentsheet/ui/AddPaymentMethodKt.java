// Stand-in for com.stripe.android.paymentsheet.ui.AddPaymentMethodKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class AddPaymentMethodKt {
    public static Object c(com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor addPaymentMethodInteractor, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("AddPaymentMethodKt.c", addPaymentMethodInteractor, modifier, changed, defaults, composer, force);
    }
}
