// Stand-in for com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

public class SelectSavedPaymentMethodsInteractor {
    public static class State {
    }
}
