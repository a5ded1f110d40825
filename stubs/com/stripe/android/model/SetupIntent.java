// Stand-in for com.stripe.android.model.SetupIntent of the Stripe Android SDK (served only as an AAR).
package com.stripe.android.model;

/**
 * Unlike the SDK's SetupIntent, this does not implement StripeIntent, so it has no status.
 */
public class SetupIntent implements com.stripe.android.core.model.StripeModel {
    public final String id;

    public SetupIntent(String id) {
        this.id = id;
    }
}
