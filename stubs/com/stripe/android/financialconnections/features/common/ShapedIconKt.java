// Stand-in for com.stripe.android.financialconnections.features.common.ShapedIconKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

/**
 * Each of a, b and c only records its arguments in StandInCalls and returns that result. The
 * Composer passed in is never used, unlike a Compose composable, so no icon is laid out or drawn.
 */
public class ShapedIconKt {
    public static Object a(androidx.compose.ui.graphics.painter.c value1, androidx.compose.ui.n modifier, com.stripe.android.financialconnections.features.common.IconSize iconSize, androidx.compose.ui.graphics.P value2, String text, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ShapedIconKt.a", value1, modifier, iconSize, value2, text, changed, defaults, composer, force);
    }

    public static Object b(String text1, androidx.compose.ui.n modifier, com.stripe.android.financialconnections.features.common.IconSize iconSize, androidx.compose.ui.graphics.P value1, String text2, androidx.compose.ui.graphics.painter.c value2, boolean flag, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ShapedIconKt.b", text1, modifier, iconSize, value1, text2, value2, flag, changed, defaults, composer, force);
    }

    public static Object c(com.stripe.android.financialconnections.features.common.IconSize iconSize, androidx.compose.ui.graphics.painter.c value, String text, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ShapedIconKt.c", iconSize, value, text, changed, composer, force);
    }
}
