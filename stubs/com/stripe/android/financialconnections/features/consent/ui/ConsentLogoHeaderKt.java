// Stand-in for com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.consent.ui;

import com.stripe.android.StandInCalls;

public class ConsentLogoHeaderKt {
    public static Object d(androidx.compose.ui.graphics.C value, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ConsentLogoHeaderKt.d", value, changed, composer, force);
    }

    public static Object f(java.util.List list, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ConsentLogoHeaderKt.f", list, changed, composer, force);
    }
}
