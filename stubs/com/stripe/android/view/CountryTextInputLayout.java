// Stand-in for com.stripe.android.view.CountryTextInputLayout of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class CountryTextInputLayout {
    // The SDK's focus-change handler of the field (R8 name q).
    public static Object q(CountryTextInputLayout field, android.view.View view, boolean hasFocus) {
        return StandInCalls.record("CountryTextInputLayout.q", field, view, hasFocus);
    }
}
