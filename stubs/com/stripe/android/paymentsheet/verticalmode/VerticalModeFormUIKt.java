// Stand-in for com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.StandInCalls;

public class VerticalModeFormUIKt {
    public static Object c(VerticalModeFormInteractor interactor, com.stripe.android.paymentsheet.forms.FormFieldValues values) {
        return StandInCalls.record("VerticalModeFormUIKt.c", interactor, values);
    }
}
