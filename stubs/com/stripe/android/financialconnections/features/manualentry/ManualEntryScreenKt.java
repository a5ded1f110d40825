// Stand-in for com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.manualentry;

import com.stripe.android.StandInCalls;

/**
 * h, i and k only record their arguments and return record's result. None of them uses its
 * Composer as a Compose composable would.
 */
public class ManualEntryScreenKt {
    public static Object h(com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider.PreviewState previewState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ManualEntryScreenKt.h", previewState, changed, composer, force);
    }

    public static Object i(Throwable throwable, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ManualEntryScreenKt.i", throwable, changed, composer, force);
    }

    public static Object k(boolean flag, String text1, Integer number1, int number2, String text2, kotlin.jvm.functions.Function1 onEvent, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ManualEntryScreenKt.k", flag, text1, number1, number2, text2, onEvent, changed, composer, force);
    }
}
