// Stand-in for com.stripe.android.model.StripeIntent of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.model;

public interface StripeIntent {
    /**
     * The SDK's enum has more values, such as RequiresAction, Processing and Canceled.
     */
    enum Status {
        RequiresPaymentMethod,
        RequiresConfirmation,
        Succeeded
    }

    Status getStatus();
}
