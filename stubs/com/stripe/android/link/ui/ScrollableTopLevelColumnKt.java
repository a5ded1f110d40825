// Stand-in for com.stripe.android.link.ui.ScrollableTopLevelColumnKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui;

import com.stripe.android.StandInCalls;

public class ScrollableTopLevelColumnKt {
    public static Object a(kotlin.jvm.functions.Function3 content, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ScrollableTopLevelColumnKt.a", content, changed, composer, force);
    }
}
