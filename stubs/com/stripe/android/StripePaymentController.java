// Stand-in for com.stripe.android.StripePaymentController of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android;

import com.stripe.android.StandInCalls;

public class StripePaymentController {
    public static Object a(StripePaymentController controller, com.stripe.android.view.AuthActivityStarterHost host) {
        return StandInCalls.record("StripePaymentController.a", controller, host);
    }
}
