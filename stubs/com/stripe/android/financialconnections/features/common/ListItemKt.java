// Stand-in for com.stripe.android.financialconnections.features.common.ListItemKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class ListItemKt {
    public static Object b(com.stripe.android.financialconnections.ui.ImageResource imageResource, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ListItemKt.b", imageResource, changed, composer, force);
    }

    public static Object c(long value1, androidx.compose.ui.graphics.drawscope.d value2) {
        return StandInCalls.record("ListItemKt.c", value1, value2);
    }
}
