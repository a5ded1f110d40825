// Stand-in for com.stripe.android.core.networking.StripeRequest of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core.networking;

import com.stripe.android.StandInCalls;

public class StripeRequest {
}
