// Stand-in for com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.StandInCalls;

public class ManageScreenUIKt {
    public static Object d(androidx.compose.runtime.State state, com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor manageScreenInteractor, com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod displayableSavedPaymentMethod) {
        return StandInCalls.record("ManageScreenUIKt.d", state, manageScreenInteractor, displayableSavedPaymentMethod);
    }
}
