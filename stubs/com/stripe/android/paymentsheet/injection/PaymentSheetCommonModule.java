// Stand-in for com.stripe.android.paymentsheet.injection.PaymentSheetCommonModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.StandInCalls;

public class PaymentSheetCommonModule {
    public static class Companion {
        public static Object d(android.content.Context context, kotlin.coroutines.CoroutineContext coroutineContext, com.stripe.android.paymentsheet.PaymentSheet.CustomerConfiguration customerConfiguration) {
            return StandInCalls.record("PaymentSheetCommonModule.Companion.d", context, coroutineContext, customerConfiguration);
        }
    }
}
