// Stand-in for com.stripe.android.view.CvcEditText of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class CvcEditText {
    // The SDK's focus-change handler of the field (R8 name c).
    public static Object c(CvcEditText field, android.view.View view, boolean hasFocus) {
        return StandInCalls.record("CvcEditText.c", field, view, hasFocus);
    }
}
