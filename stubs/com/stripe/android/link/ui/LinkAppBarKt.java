// Stand-in for com.stripe.android.link.ui.LinkAppBarKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui;

import com.stripe.android.StandInCalls;

public class LinkAppBarKt {
    public static Object b(androidx.compose.foundation.layout.h0 value, String text, boolean flag, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkAppBarKt.b", value, text, flag, changed, composer, force);
    }

    public static Object e(boolean flag, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkAppBarKt.e", flag, onEvent, onAction, changed, composer, force);
    }
}
