// Stand-in for com.stripe.android.link.ui.LinkAppBarMenuKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui;

import com.stripe.android.StandInCalls;

public class LinkAppBarMenuKt {
    public static Object a(kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LinkAppBarMenuKt.a", onAction, changed, composer, force);
    }
}
