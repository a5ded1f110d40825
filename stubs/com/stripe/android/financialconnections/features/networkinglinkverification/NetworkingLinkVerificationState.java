// Stand-in for com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkinglinkverification;

import com.stripe.android.StandInCalls;

public class NetworkingLinkVerificationState {
    public static class Payload {
    }
}
