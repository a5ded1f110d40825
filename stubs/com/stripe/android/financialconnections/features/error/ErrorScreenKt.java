// Stand-in for com.stripe.android.financialconnections.features.error.ErrorScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.error;

import com.stripe.android.StandInCalls;

public class ErrorScreenKt {
    public static Object f(com.stripe.android.financialconnections.features.error.ErrorState errorState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("ErrorScreenKt.f", errorState, changed, composer, force);
    }
}
