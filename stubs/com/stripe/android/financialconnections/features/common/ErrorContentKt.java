// Stand-in for com.stripe.android.financialconnections.features.common.ErrorContentKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

/**
 * Each method only records its arguments in StandInCalls and returns Unit, so no error screen is
 * composed and no onAction callback runs, unlike the SDK's error content composables.
 */
public class ErrorContentKt {
    public static Object a(kotlin.jvm.functions.Function2 content, String text1, String text2, kotlin.Pair pair1, kotlin.Pair pair2, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorContentKt.a", content, text1, text2, pair1, pair2, changed, defaults, composer, force);
    }

    public static Object c(com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError institutionPlannedDowntimeError, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorContentKt.c", institutionPlannedDowntimeError, onAction1, onAction2, changed, composer, force);
    }

    public static Object e(kotlin.jvm.functions.Function2 content, String text1, String text2, androidx.compose.foundation.lazy.A value) {
        return StandInCalls.record("ErrorContentKt.e", content, text1, text2, value);
    }

    public static Object f(kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorContentKt.f", onAction, changed, composer, force);
    }

    public static Object g(com.stripe.android.financialconnections.exception.AccountNumberRetrievalError accountNumberRetrievalError, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorContentKt.g", accountNumberRetrievalError, onAction1, onAction2, changed, composer, force);
    }

    public static Object h(boolean flag, kotlin.jvm.functions.Function0 onAction, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorContentKt.h", flag, onAction, changed, defaults, composer, force);
    }

    public static Object i(com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError institutionUnplannedDowntimeError, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorContentKt.i", institutionUnplannedDowntimeError, onAction1, onAction2, changed, composer, force);
    }
}
