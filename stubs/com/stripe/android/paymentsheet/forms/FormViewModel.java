// Stand-in for com.stripe.android.paymentsheet.forms.FormViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.forms;

import com.stripe.android.StandInCalls;

public class FormViewModel {
    public static Object a(java.util.Set set1, java.util.Set set2) {
        return StandInCalls.record("FormViewModel.a", set1, set2);
    }

    public static Object b(java.util.Set set, java.util.List list) {
        return StandInCalls.record("FormViewModel.b", set, list);
    }
}
