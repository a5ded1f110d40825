// Stand-in for com.stripe.android.uicore.elements.H6TextKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class H6TextKt {
    public static Object a(String text, androidx.compose.ui.n modifier, boolean flag, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("H6TextKt.a", text, modifier, flag, changed, defaults, composer, force);
    }
}
