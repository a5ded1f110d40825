// Stand-in for com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

import com.stripe.android.StandInCalls;

/**
 * Each method records its arguments in StandInCalls and returns that result. e and g never use
 * their Composer as a composable would. h adds no items to the lazy list scope it receives.
 */
public class NetworkingSaveToLinkVerificationScreenKt {
    public static Object e(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState networkingSaveToLinkVerificationState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NetworkingSaveToLinkVerificationScreenKt.e", networkingSaveToLinkVerificationState, changed, composer, force);
    }

    public static Object g(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState.Payload payload, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NetworkingSaveToLinkVerificationScreenKt.g", payload, changed, composer, force);
    }

    public static Object h(com.stripe.android.financialconnections.presentation.Async confirmVerificationAsync, com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState.Payload payload, androidx.compose.ui.focus.t focusRequester, androidx.compose.runtime.MutableState otpState, androidx.compose.foundation.lazy.A lazyListScope) {
        return StandInCalls.record("NetworkingSaveToLinkVerificationScreenKt.h", confirmVerificationAsync, payload, focusRequester, otpState, lazyListScope);
    }
}
