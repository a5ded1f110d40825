// Stand-in for com.stripe.android.view.CardBrandView of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class CardBrandView {
    // The SDK's click handler of the brand icon (R8 name a).
    public static Object a(CardBrandView brandView, android.view.View view) {
        return StandInCalls.record("CardBrandView.a", brandView, view);
    }
}
