// Stand-in for com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.lpmfoundations.luxe;

import com.stripe.android.StandInCalls;

public class SupportedPaymentMethod {
}
