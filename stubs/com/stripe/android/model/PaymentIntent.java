// Stand-in for com.stripe.android.model.PaymentIntent of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.model;

/**
 * Only id and status exist here; the SDK's PaymentIntent carries many more fields.
 */
public class PaymentIntent implements StripeIntent, com.stripe.android.core.model.StripeModel {
    public final String id;
    public final StripeIntent.Status status;

    public PaymentIntent(String id, StripeIntent.Status status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public StripeIntent.Status getStatus() {
        return status;
    }
}
