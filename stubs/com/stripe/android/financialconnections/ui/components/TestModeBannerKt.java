// Stand-in for com.stripe.android.financialconnections.ui.components.TestModeBannerKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui.components;

import com.stripe.android.StandInCalls;

public class TestModeBannerKt {
    public static Object c(boolean flag, String text1, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.n modifier, String text2, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("TestModeBannerKt.c", flag, text1, onAction, modifier, text2, changed, defaults, composer, force);
    }
}
