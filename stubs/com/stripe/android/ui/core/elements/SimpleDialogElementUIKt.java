// Stand-in for com.stripe.android.ui.core.elements.SimpleDialogElementUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class SimpleDialogElementUIKt {
    public static Object a(String text1, String text2, String text3, String text4, boolean flag, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SimpleDialogElementUIKt.a", text1, text2, text3, text4, flag, onAction1, onAction2, changed, defaults, composer, force);
    }
}
