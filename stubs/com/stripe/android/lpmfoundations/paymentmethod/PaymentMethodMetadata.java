// Stand-in for com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.lpmfoundations.paymentmethod;

import com.stripe.android.StandInCalls;

public class PaymentMethodMetadata {
}
