// Stand-in for com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentelement.embedded.content;

import com.stripe.android.StandInCalls;

public class EmbeddedPaymentElementViewModelModule {
    public static class Companion {
        public static Object b(android.content.Context context, kotlin.coroutines.CoroutineContext coroutineContext, com.stripe.android.paymentsheet.PaymentSheet.CustomerConfiguration customerConfiguration) {
            return StandInCalls.record("EmbeddedPaymentElementViewModelModule.Companion.b", context, coroutineContext, customerConfiguration);
        }
    }
}
