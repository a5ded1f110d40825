// Stand-in for com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

import com.stripe.android.StandInCalls;

public class NetworkingSaveToLinkVerificationState {
    public static class Payload {
    }
}
