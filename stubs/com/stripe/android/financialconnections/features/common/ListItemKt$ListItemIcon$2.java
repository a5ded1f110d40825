// Stand-in for com.stripe.android.financialconnections.features.common.ListItemKt$ListItemIcon$2 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class ListItemKt$ListItemIcon$2 {
    public static Object a(long value1, androidx.compose.ui.graphics.drawscope.d value2) {
        return StandInCalls.record("ListItemKt$ListItemIcon$2.a", value1, value2);
    }
}
