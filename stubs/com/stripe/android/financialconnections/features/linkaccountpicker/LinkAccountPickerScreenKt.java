// Stand-in for com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.linkaccountpicker;

import com.stripe.android.StandInCalls;

/**
 * Each method records its arguments in StandInCalls. a and h leave their Composer untouched,
 * unlike a real composable. f always returns Unit and adds no items to the lazy list scope it is
 * given.
 */
public class LinkAccountPickerScreenKt {
    public static Object a(com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState linkAccountPickerState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkAccountPickerScreenKt.a", linkAccountPickerState, changed, composer, force);
    }

    public static Object h(com.stripe.android.financialconnections.features.linkaccountpicker.LinkedAccount linkedAccount, kotlin.jvm.functions.Function1 onEvent, boolean flag, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkAccountPickerScreenKt.h", linkedAccount, onEvent, flag, changed, composer, force);
    }

    public static Object j(kotlin.jvm.functions.Function0 onAction) {
        return StandInCalls.record("LinkAccountPickerScreenKt.j", onAction);
    }

    public static kotlin.Unit f(com.stripe.android.financialconnections.presentation.Async payload, com.stripe.android.financialconnections.presentation.Async selectNetworkedAccountAsync, kotlin.jvm.functions.Function1 onAccountClick, kotlin.jvm.functions.Function0 onNewBankAccountClick, androidx.compose.foundation.lazy.A lazyListScope) {
        StandInCalls.record("LinkAccountPickerScreenKt.f", payload, selectNetworkedAccountAsync, onAccountClick, onNewBankAccountClick, lazyListScope);
        return kotlin.Unit.INSTANCE;
    }
}
