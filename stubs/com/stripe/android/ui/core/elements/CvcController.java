// Stand-in for com.stripe.android.ui.core.elements.CvcController of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class CvcController {
    public static Object b(String text, boolean flag) {
        return StandInCalls.record("CvcController.b", text, flag);
    }

    public static Object c(com.stripe.android.uicore.elements.TextFieldState textFieldState, Boolean flag) {
        return StandInCalls.record("CvcController.c", textFieldState, flag);
    }

    public static Object e(com.stripe.android.uicore.elements.TextFieldState textFieldState, boolean flag) {
        return StandInCalls.record("CvcController.e", textFieldState, flag);
    }
}
