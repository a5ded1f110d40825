// Stand-in for com.stripe.android.financialconnections.features.consent.ConsentScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.consent;

import com.stripe.android.StandInCalls;

public class ConsentScreenKt {
    public static Object d(com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider.ConsentPreviewState consentPreviewState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ConsentScreenKt.d", consentPreviewState, changed, composer, force);
    }

    public static Object e(ConsentState.Payload payload, com.stripe.android.financialconnections.ui.TextResource.Text text, kotlin.jvm.functions.Function1 onClickableTextClick, java.util.List bullets, androidx.compose.foundation.lazy.A lazyListScope) {
        return StandInCalls.record("ConsentScreenKt.e", payload, text, onClickableTextClick, bullets, lazyListScope);
    }
}
