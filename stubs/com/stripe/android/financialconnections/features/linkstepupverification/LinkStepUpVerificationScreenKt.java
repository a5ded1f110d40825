// Stand-in for com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.linkstepupverification;

import com.stripe.android.StandInCalls;

public class LinkStepUpVerificationScreenKt {
    public static Object e(com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState linkStepUpVerificationState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkStepUpVerificationScreenKt.e", linkStepUpVerificationState, changed, composer, force);
    }
}
