// Stand-in for com.stripe.android.financialconnections.features.success.SuccessContentKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.success;

import com.stripe.android.StandInCalls;

/**
 * Records each call without emitting anything into the given Composer, unlike the SDK's composable
 * functions, which compose their content into it.
 */
public class SuccessContentKt {
    public static Object n(androidx.compose.ui.n modifier, boolean flag1, boolean flag2, String text, kotlin.jvm.functions.Function0 onAction, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SuccessContentKt.n", modifier, flag1, flag2, text, onAction, changed, defaults, composer, force);
    }

    public static Object p(boolean flag, androidx.compose.ui.unit.e value, com.stripe.android.financialconnections.presentation.Async async1, com.stripe.android.financialconnections.presentation.Async async2, kotlin.jvm.functions.Function0 onAction, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SuccessContentKt.p", flag, value, async1, async2, onAction, changed, defaults, composer, force);
    }

    public static Object r(boolean flag, androidx.compose.ui.unit.e value, com.stripe.android.financialconnections.ui.TextResource textResource1, com.stripe.android.financialconnections.ui.TextResource textResource2, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SuccessContentKt.r", flag, value, textResource1, textResource2, modifier, changed, defaults, composer, force);
    }
}
