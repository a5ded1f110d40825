// Stand-in for com.stripe.android.customersheet.data.injection.CustomerSessionDataSourceModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet.data.injection;

import com.stripe.android.StandInCalls;

public class CustomerSessionDataSourceModule {
    public static class Companion {
        public static Object a(android.content.Context context, kotlin.coroutines.CoroutineContext coroutineContext, String text) {
            return StandInCalls.record("CustomerSessionDataSourceModule.Companion.a", context, coroutineContext, text);
        }
    }
}
