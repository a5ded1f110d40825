// Stand-in for com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.StandInCalls;

public class PaymentMethodEmbeddedLayoutUIKt {
    public static Object c(androidx.compose.foundation.layout.z value, com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor paymentMethodVerticalLayoutInteractor, boolean flag, androidx.compose.ui.n modifier, com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded.RowStyle rowStyle, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PaymentMethodEmbeddedLayoutUIKt.c", value, paymentMethodVerticalLayoutInteractor, flag, modifier, rowStyle, changed, defaults, composer, force);
    }
}
