// Stand-in for com.stripe.android.uicore.elements.DropdownFieldUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class DropdownFieldUIKt {
    public static Object g(Integer number, boolean flag1, String text, long value, boolean flag2, boolean flag3, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("DropdownFieldUIKt.g", number, flag1, text, value, flag2, flag3, changed, composer, force);
    }
}
