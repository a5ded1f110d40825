// Stand-in for com.stripe.android.link.ui.LinkButtonKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui;

import com.stripe.android.StandInCalls;

public class LinkButtonKt {
    public static Object i(androidx.compose.foundation.layout.h0 value, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkButtonKt.i", value, changed, composer, force);
    }
}
