// Stand-in for com.stripe.android.view.CardFormView of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class CardFormView {
    public static Object g(CardFormView view, com.stripe.android.core.model.CountryCode countryCode) {
        return StandInCalls.record("CardFormView.g", view, countryCode);
    }

    // The SDK's focus-change handler of the form's fields (R8 name e).
    public static Object e(CardFormView view, android.view.View field, boolean hasFocus) {
        return StandInCalls.record("CardFormView.e", view, field, hasFocus);
    }
}
