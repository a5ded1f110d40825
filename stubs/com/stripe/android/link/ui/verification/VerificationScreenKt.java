// Stand-in for com.stripe.android.link.ui.verification.VerificationScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.verification;

import com.stripe.android.StandInCalls;

/**
 * Records each call without emitting anything into the given Composer, unlike the SDK's composable
 * functions, which compose their content into it.
 */
public class VerificationScreenKt {
    public static Object b(com.stripe.android.link.ui.verification.VerificationViewModel verificationViewModel, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("VerificationScreenKt.b", verificationViewModel, changed, composer, force);
    }

    public static Object d(String text, boolean flag, kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("VerificationScreenKt.d", text, flag, onAction, changed, composer, force);
    }

    public static Object e(com.stripe.android.link.ui.verification.VerificationViewState verificationViewState, com.stripe.android.uicore.elements.OTPElement oTPElement, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, kotlin.jvm.functions.Function0 onAction3, androidx.compose.ui.focus.t value, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("VerificationScreenKt.e", verificationViewState, oTPElement, onAction1, onAction2, onAction3, value, changed, defaults, composer, force);
    }
}
