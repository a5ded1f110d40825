// Stand-in for com.stripe.android.financialconnections.ui.components.ButtonKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui.components;

import com.stripe.android.StandInCalls;

public class ButtonKt {
    public static Object a(com.stripe.android.financialconnections.ui.theme.Theme theme, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ButtonKt.a", theme, changed, composer, force);
    }
}
