// Stand-in for com.stripe.android.paymentsheet.model.PaymentSelection of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.model;

import com.stripe.android.StandInCalls;

public class PaymentSelection {
}
