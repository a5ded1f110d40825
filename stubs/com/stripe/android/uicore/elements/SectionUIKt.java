// Stand-in for com.stripe.android.uicore.elements.SectionUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class SectionUIKt {
    public static Object d(Integer number, String text, androidx.compose.ui.n modifier, boolean flag, kotlin.jvm.functions.Function2 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SectionUIKt.d", number, text, modifier, flag, content, changed, defaults, composer, force);
    }
}
