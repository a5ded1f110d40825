// Stand-in for com.stripe.android.link.theme.ThemeKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.theme;

import com.stripe.android.StandInCalls;

public class ThemeKt {
    public static Object b(boolean flag, kotlin.jvm.functions.Function2 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ThemeKt.b", flag, content, changed, defaults, composer, force);
    }
}
