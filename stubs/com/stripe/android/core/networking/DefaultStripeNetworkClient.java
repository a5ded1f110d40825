// Stand-in for com.stripe.android.core.networking.DefaultStripeNetworkClient of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core.networking;

import com.stripe.android.StandInCalls;

public class DefaultStripeNetworkClient {
    public static Object a(com.stripe.android.core.networking.DefaultStripeNetworkClient defaultStripeNetworkClient, com.stripe.android.core.networking.StripeRequest stripeRequest, java.io.File file) {
        return StandInCalls.record("DefaultStripeNetworkClient.a", defaultStripeNetworkClient, stripeRequest, file);
    }
}
