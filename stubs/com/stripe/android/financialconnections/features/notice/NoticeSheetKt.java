// Stand-in for com.stripe.android.financialconnections.features.notice.NoticeSheetKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.notice;

import com.stripe.android.StandInCalls;

/**
 * a and c only record their arguments and return record's result. Neither uses its Composer,
 * unlike a Compose composable, so no sheet content is composed.
 */
public class NoticeSheetKt {
    public static Object a(com.stripe.android.financialconnections.features.notice.NoticeSheetState.NoticeSheetContent noticeSheetContent, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NoticeSheetKt.a", noticeSheetContent, onEvent, onAction1, onAction2, modifier, changed, defaults, composer, force);
    }

    public static Object c(com.stripe.android.financialconnections.features.notice.NoticeSheetState.NoticeSheetContent noticeSheetContent, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("NoticeSheetKt.c", noticeSheetContent, changed, composer, force);
    }
}
