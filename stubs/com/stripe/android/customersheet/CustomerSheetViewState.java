// Stand-in for com.stripe.android.customersheet.CustomerSheetViewState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet;

import com.stripe.android.StandInCalls;

public class CustomerSheetViewState {
    public static class AddPaymentMethod {
    }

    public static class UpdatePaymentMethod {
    }
}
