// Stand-in for com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.paymentlauncher;

import com.stripe.android.StandInCalls;

public class StripePaymentLauncherAssistedFactory {
}
