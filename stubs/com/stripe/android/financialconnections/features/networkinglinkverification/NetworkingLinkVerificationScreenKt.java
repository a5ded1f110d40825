// Stand-in for com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkinglinkverification;

import com.stripe.android.StandInCalls;

/**
 * All three methods record their arguments and return what record gives back. b and c leave their
 * Composer unused, unlike real composables. i adds nothing to its lazy list scope.
 */
public class NetworkingLinkVerificationScreenKt {
    public static Object b(com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload payload, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NetworkingLinkVerificationScreenKt.b", payload, changed, composer, force);
    }

    public static Object c(com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState networkingLinkVerificationState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NetworkingLinkVerificationScreenKt.c", networkingLinkVerificationState, changed, composer, force);
    }

    public static Object i(com.stripe.android.financialconnections.presentation.Async confirmVerificationAsync, com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload payload, androidx.compose.ui.focus.t focusRequester, androidx.compose.runtime.MutableState otpState, androidx.compose.foundation.lazy.A lazyListScope) {
        return StandInCalls.record("NetworkingLinkVerificationScreenKt.i", confirmVerificationAsync, payload, focusRequester, otpState, lazyListScope);
    }
}
