// Stand-in for com.stripe.android.paymentsheet.SavedPaymentMethodMutator of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet;

import com.stripe.android.StandInCalls;

public class SavedPaymentMethodMutator {
    public static Object a(Boolean flag, java.util.List list) {
        return StandInCalls.record("SavedPaymentMethodMutator.a", flag, list);
    }

    public static Object d(com.stripe.android.paymentsheet.state.CustomerState customerState, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata paymentMethodMetadata) {
        return StandInCalls.record("SavedPaymentMethodMutator.d", customerState, paymentMethodMetadata);
    }
}
