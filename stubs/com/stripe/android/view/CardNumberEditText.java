// Stand-in for com.stripe.android.view.CardNumberEditText of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class CardNumberEditText {
    // The SDK's focus-change handler of the field (R8 name j).
    public static Object j(CardNumberEditText field, android.view.View view, boolean hasFocus) {
        return StandInCalls.record("CardNumberEditText.j", field, view, hasFocus);
    }
}
