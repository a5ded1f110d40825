// Stand-in for com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkinglinksignup;

import com.stripe.android.StandInCalls;

public class NetworkingLinkSignupState {
}
