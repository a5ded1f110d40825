// Stand-in for com.stripe.android.uicore.utils.StateFlowsKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.utils;

import com.stripe.android.StandInCalls;

public class StateFlowsKt {
    public static Object b(kotlin.jvm.functions.Function2 content, kotlinx.coroutines.flow.StateFlow stateFlow1, kotlinx.coroutines.flow.StateFlow stateFlow2) {
        return StandInCalls.record("StateFlowsKt.b", content, stateFlow1, stateFlow2);
    }
}
