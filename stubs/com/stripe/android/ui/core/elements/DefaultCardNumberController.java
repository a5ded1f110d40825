// Stand-in for com.stripe.android.ui.core.elements.DefaultCardNumberController of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class DefaultCardNumberController {
    public static Object c(java.util.List list, com.stripe.android.model.CardBrand cardBrand) {
        return StandInCalls.record("DefaultCardNumberController.c", list, cardBrand);
    }

    public static Object i(com.stripe.android.uicore.elements.TextFieldState textFieldState, Boolean flag) {
        return StandInCalls.record("DefaultCardNumberController.i", textFieldState, flag);
    }

    public static Object j(com.stripe.android.uicore.elements.TextFieldState textFieldState, boolean flag) {
        return StandInCalls.record("DefaultCardNumberController.j", textFieldState, flag);
    }

    public static Object n(String text, boolean flag) {
        return StandInCalls.record("DefaultCardNumberController.n", text, flag);
    }
}
