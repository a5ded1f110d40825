// Stand-in for com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup;

import com.stripe.android.StandInCalls;

/**
 * Each method records its arguments and returns record's result. i never uses its Composer, unlike
 * a composable, and k adds nothing to its lazy list scope.
 */
public class NetworkingLinkLoginWarmupScreenKt {
    public static Object a(kotlin.jvm.functions.Function0 onAction) {
        return StandInCalls.record("NetworkingLinkLoginWarmupScreenKt.a", onAction);
    }

    public static Object i(com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState networkingLinkLoginWarmupState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NetworkingLinkLoginWarmupScreenKt.i", networkingLinkLoginWarmupState, changed, composer, force);
    }

    public static Object k(com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState state, androidx.compose.foundation.lazy.A lazyListScope) {
        return StandInCalls.record("NetworkingLinkLoginWarmupScreenKt.k", state, lazyListScope);
    }
}
