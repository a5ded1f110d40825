// Stand-in for com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class UpdatePaymentMethodInteractor {
}
