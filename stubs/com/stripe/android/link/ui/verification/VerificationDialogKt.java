// Stand-in for com.stripe.android.link.ui.verification.VerificationDialogKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.verification;

import com.stripe.android.StandInCalls;

public class VerificationDialogKt {
    public static Object a(androidx.compose.ui.n modifier, com.stripe.android.link.ui.verification.VerificationViewModel verificationViewModel, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("VerificationDialogKt.a", modifier, verificationViewModel, changed, defaults, composer, force);
    }
}
