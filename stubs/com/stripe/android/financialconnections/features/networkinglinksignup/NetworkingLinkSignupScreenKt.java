// Stand-in for com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkinglinksignup;

import com.stripe.android.StandInCalls;

public class NetworkingLinkSignupScreenKt {
    public static Object e(com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState networkingLinkSignupState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NetworkingLinkSignupScreenKt.e", networkingLinkSignupState, changed, composer, force);
    }
}
