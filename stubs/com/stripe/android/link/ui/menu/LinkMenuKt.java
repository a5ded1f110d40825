// Stand-in for com.stripe.android.link.ui.menu.LinkMenuKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.menu;

import com.stripe.android.StandInCalls;

public class LinkMenuKt {
    public static Object c(com.stripe.android.link.ui.menu.LinkMenuItem linkMenuItem, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkMenuKt.c", linkMenuItem, modifier, changed, defaults, composer, force);
    }
}
