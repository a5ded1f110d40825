// Stand-in for com.stripe.android.view.ExpiryDateEditText of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class ExpiryDateEditText {
    // The SDK's focus-change handler of the field (R8 name c).
    public static Object c(ExpiryDateEditText field, android.view.View view, boolean hasFocus) {
        return StandInCalls.record("ExpiryDateEditText.c", field, view, hasFocus);
    }
}
