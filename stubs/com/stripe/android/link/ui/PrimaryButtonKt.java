// Stand-in for com.stripe.android.link.ui.PrimaryButtonKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui;

import com.stripe.android.StandInCalls;

public class PrimaryButtonKt {
    public static Object c(androidx.compose.ui.n modifier, String text, com.stripe.android.link.ui.PrimaryButtonState primaryButtonState, kotlin.jvm.functions.Function0 onAction, Integer number1, Integer number2, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PrimaryButtonKt.c", modifier, text, primaryButtonState, onAction, number1, number2, changed, defaults, composer, force);
    }
}
