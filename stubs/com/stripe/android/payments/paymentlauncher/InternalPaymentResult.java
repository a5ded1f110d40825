// Stand-in for com.stripe.android.payments.paymentlauncher.InternalPaymentResult of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.paymentlauncher;

public class InternalPaymentResult {
}
