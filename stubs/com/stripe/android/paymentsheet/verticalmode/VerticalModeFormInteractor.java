// Stand-in for com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

public class VerticalModeFormInteractor {
}
