// Stand-in for com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

import com.stripe.android.StandInCalls;

public class NetworkingLinkLoginWarmupState {
}
