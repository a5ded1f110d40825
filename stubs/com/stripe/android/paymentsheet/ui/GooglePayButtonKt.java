// Stand-in for com.stripe.android.paymentsheet.ui.GooglePayButtonKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class GooglePayButtonKt {
    public static Object d(androidx.compose.ui.n modifier, com.stripe.android.paymentsheet.ui.PrimaryButton.State state, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("GooglePayButtonKt.d", modifier, state, changed, defaults, composer, force);
    }
}
