// Stand-in for com.stripe.android.financialconnections.features.common.LoadingContentKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class LoadingContentKt {
    public static Object a(boolean flag, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LoadingContentKt.a", flag, modifier, changed, defaults, composer, force);
    }

    public static Object f(kotlin.jvm.functions.Function3 content, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("LoadingContentKt.f", content, changed, composer, force);
    }

    public static Object h(float fraction, androidx.compose.runtime.State state, androidx.compose.ui.graphics.n value1, androidx.compose.ui.graphics.drawscope.d value2) {
        return StandInCalls.record("LoadingContentKt.h", fraction, state, value1, value2);
    }

    // The real offset function is in the AAR; the stand-in records and hands back the offset it was given.
    public static int i(int value, int offset) {
        StandInCalls.record("LoadingContentKt.i", value, offset);
        return offset;
    }

    // The real offset function is in the AAR; the stand-in records and hands back the offset it was given.
    public static int k(int value, int offset) {
        StandInCalls.record("LoadingContentKt.k", value, offset);
        return offset;
    }
}
