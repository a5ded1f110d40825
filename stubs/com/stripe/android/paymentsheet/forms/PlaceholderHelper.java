// Stand-in for com.stripe.android.paymentsheet.forms.PlaceholderHelper of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.forms;

import com.stripe.android.StandInCalls;

public class PlaceholderHelper {
    public static Object b(com.stripe.android.ui.core.elements.FormItemSpec formItemSpec1, com.stripe.android.ui.core.elements.FormItemSpec formItemSpec2) {
        return StandInCalls.record("PlaceholderHelper.b", formItemSpec1, formItemSpec2);
    }
}
