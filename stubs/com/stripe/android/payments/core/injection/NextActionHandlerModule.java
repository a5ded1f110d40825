// Stand-in for com.stripe.android.payments.core.injection.NextActionHandlerModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.core.injection;

import com.stripe.android.StandInCalls;

public class NextActionHandlerModule {
    public static class Companion {
        public Object b(Object lazyRegistry, com.stripe.android.view.AuthActivityStarterHost host) {
            return com.stripe.android.StandInCalls.record("NextActionHandlerModule.Companion.b", lazyRegistry, host);
        }
    }
}
