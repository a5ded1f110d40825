// Stand-in for com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentelement.confirmation.intent;

import com.stripe.android.StandInCalls;

public class IntentConfirmationModule {
    public static class Companion {
        public static Object a(com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory stripePaymentLauncherAssistedFactory, Integer number, javax.inject.Provider provider, androidx.activity.result.d value) {
            return StandInCalls.record("IntentConfirmationModule.Companion.a", stripePaymentLauncherAssistedFactory, number, provider, value);
        }
    }
}
