// Stand-in for com.stripe.android.ui.core.elements.SaveForFutureUseController of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class SaveForFutureUseController {
    public static Object a(String text, boolean flag) {
        return StandInCalls.record("SaveForFutureUseController.a", text, flag);
    }
}
