// Stand-in for com.stripe.android.financialconnections.ui.theme.LayoutKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui.theme;

import com.stripe.android.StandInCalls;

public class LayoutKt {
    public static Object a(androidx.compose.runtime.State state, androidx.compose.ui.graphics.A graphics) {
        return StandInCalls.record("LayoutKt.a", state, graphics);
    }
}
