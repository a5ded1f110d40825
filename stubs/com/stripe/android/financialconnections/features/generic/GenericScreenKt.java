// Stand-in for com.stripe.android.financialconnections.features.generic.GenericScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.generic;

import com.stripe.android.StandInCalls;

/**
 * e and f only record their arguments and return record's result. Neither uses its Composer as a
 * composable would, so no screen is shown.
 */
public class GenericScreenKt {
    public static Object e(com.stripe.android.financialconnections.features.generic.GenericScreenState genericScreenState, androidx.compose.ui.n modifier, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, kotlin.jvm.functions.Function1 onEvent, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("GenericScreenKt.e", genericScreenState, modifier, onAction1, onAction2, onEvent, changed, defaults, composer, force);
    }

    public static Object f(com.stripe.android.financialconnections.features.generic.GenericScreenState genericScreenState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("GenericScreenKt.f", genericScreenState, changed, composer, force);
    }
}
