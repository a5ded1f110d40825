// Stand-in for com.stripe.android.financialconnections.ui.theme.ThemeKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui.theme;

import com.stripe.android.StandInCalls;

public class ThemeKt {
    public static Object b(com.stripe.android.financialconnections.ui.theme.Theme theme, kotlin.jvm.functions.Function2 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ThemeKt.b", theme, content, changed, defaults, composer, force);
    }
}
