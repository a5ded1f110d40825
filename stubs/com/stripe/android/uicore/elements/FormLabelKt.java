// Stand-in for com.stripe.android.uicore.elements.FormLabelKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class FormLabelKt {
    public static Object a(String text, androidx.compose.ui.n modifier, boolean flag, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("FormLabelKt.a", text, modifier, flag, changed, defaults, composer, force);
    }
}
