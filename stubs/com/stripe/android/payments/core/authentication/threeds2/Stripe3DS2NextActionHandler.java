// Stand-in for com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.core.authentication.threeds2;

import com.stripe.android.StandInCalls;

public class Stripe3DS2NextActionHandler {
    public static Object a(Stripe3DS2NextActionHandler handler, com.stripe.android.view.AuthActivityStarterHost host) {
        return StandInCalls.record("Stripe3DS2NextActionHandler.a", handler, host);
    }
}
