// Stand-in for com.stripe.android.common.ui.PrimaryButtonKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.common.ui;

import com.stripe.android.StandInCalls;

public class PrimaryButtonKt {
    public static Object a(String text, long value1, androidx.compose.ui.text.z value2, boolean flag1, boolean flag2, boolean flag3, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("PrimaryButtonKt.a", text, value1, value2, flag1, flag2, flag3, changed, composer, force);
    }
}
