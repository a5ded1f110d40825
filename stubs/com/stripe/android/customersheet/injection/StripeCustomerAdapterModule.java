// Stand-in for com.stripe.android.customersheet.injection.StripeCustomerAdapterModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet.injection;

import com.stripe.android.StandInCalls;

public class StripeCustomerAdapterModule {
    public static class Companion {
        public static Object a(android.content.Context context, kotlin.coroutines.CoroutineContext coroutineContext, com.stripe.android.customersheet.CustomerEphemeralKey customerEphemeralKey) {
            return StandInCalls.record("StripeCustomerAdapterModule.Companion.a", context, coroutineContext, customerEphemeralKey);
        }
    }
}
