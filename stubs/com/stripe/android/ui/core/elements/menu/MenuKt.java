// Stand-in for com.stripe.android.ui.core.elements.menu.MenuKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements.menu;

import com.stripe.android.StandInCalls;

public class MenuKt {
    public static Object b(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.State state1, androidx.compose.runtime.State state2, androidx.compose.ui.graphics.A value) {
        return StandInCalls.record("MenuKt.b", mutableState, state1, state2, value);
    }
}
