// Stand-in for com.stripe.android.model.PaymentMethod of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.model;

import com.stripe.android.StandInCalls;

public class PaymentMethod {
    public static class Card {
    }
}
