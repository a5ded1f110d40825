// Stand-in for com.stripe.android.view.StripeEditText of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class StripeEditText {
    // The SDK's focus-change handler of the field (R8 name b).
    public static Object b(StripeEditText field, android.view.View view, boolean hasFocus) {
        return StandInCalls.record("StripeEditText.b", field, view, hasFocus);
    }
}
