// Stand-in for com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

/**
 * Each method only records its name and arguments in StandInCalls and returns what record gives
 * back. A Compose composable works through the Composer it receives, but c, d and e here never
 * touch theirs, so no UI is produced.
 */
public class ModalBottomSheetContentKt {
    public static Object b(kotlin.jvm.functions.Function0 onAction) {
        return StandInCalls.record("ModalBottomSheetContentKt.b", onAction);
    }

    public static Object c(com.stripe.android.financialconnections.model.LegalDetailsNotice legalDetailsNotice, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ModalBottomSheetContentKt.c", legalDetailsNotice, onEvent, onAction, changed, composer, force);
    }

    public static Object d(kotlin.jvm.functions.Function1 onEvent, String text, com.stripe.android.financialconnections.ui.TextResource textResource, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.n modifier, kotlin.jvm.functions.Function3 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ModalBottomSheetContentKt.d", onEvent, text, textResource, onAction, modifier, content, changed, defaults, composer, force);
    }

    public static Object e(com.stripe.android.financialconnections.model.DataAccessNotice dataAccessNotice, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ModalBottomSheetContentKt.e", dataAccessNotice, onEvent, onAction, changed, composer, force);
    }
}
