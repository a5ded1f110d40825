// Stand-in for com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class SetAsDefaultPaymentMethodController {
    public static Object a(Boolean flag1, Boolean flag2) {
        return StandInCalls.record("SetAsDefaultPaymentMethodController.a", flag1, flag2);
    }

    public static Object b(String text, boolean flag) {
        return StandInCalls.record("SetAsDefaultPaymentMethodController.b", text, flag);
    }
}
