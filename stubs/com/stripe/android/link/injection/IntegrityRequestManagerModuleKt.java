// Stand-in for com.stripe.android.link.injection.IntegrityRequestManagerModuleKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.injection;

import com.stripe.android.StandInCalls;

public class IntegrityRequestManagerModuleKt {
    public static Object a(String text, Throwable throwable) {
        return StandInCalls.record("IntegrityRequestManagerModuleKt.a", text, throwable);
    }
}
