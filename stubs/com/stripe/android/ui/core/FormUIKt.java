// Stand-in for com.stripe.android.ui.core.FormUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core;

import com.stripe.android.StandInCalls;

/**
 * b collects none of its four flows and c renders nothing; both forward all arguments to
 * StandInCalls.record.
 */
public class FormUIKt {
    public static Object b(kotlinx.coroutines.flow.StateFlow stateFlow1, kotlinx.coroutines.flow.StateFlow stateFlow2, kotlinx.coroutines.flow.StateFlow stateFlow3, kotlinx.coroutines.flow.StateFlow stateFlow4, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("FormUIKt.b", stateFlow1, stateFlow2, stateFlow3, stateFlow4, modifier, changed, defaults, composer, force);
    }

    public static Object c(java.util.Set set, boolean flag, java.util.List list, com.stripe.android.uicore.elements.IdentifierSpec identifierSpec, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("FormUIKt.c", set, flag, list, identifierSpec, modifier, changed, defaults, composer, force);
    }
}
