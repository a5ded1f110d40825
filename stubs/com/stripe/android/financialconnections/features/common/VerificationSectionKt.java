// Stand-in for com.stripe.android.financialconnections.features.common.VerificationSectionKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class VerificationSectionKt {
    public static Object b(androidx.compose.ui.focus.t value, com.stripe.android.uicore.elements.OTPElement oTPElement, boolean flag, Throwable throwable, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("VerificationSectionKt.b", value, oTPElement, flag, throwable, modifier, changed, defaults, composer, force);
    }

    public static Object c(com.stripe.android.financialconnections.domain.ConfirmVerification.OTPError oTPError, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("VerificationSectionKt.c", oTPError, changed, composer, force);
    }
}
