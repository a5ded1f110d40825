// Stand-in for com.stripe.android.paymentsheet.PaymentSheet of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet;

import com.stripe.android.StandInCalls;

public class PaymentSheet {
    public static class Appearance {
        public static class Embedded {
            public static class RowStyle {
            }
        }
    }

    /**
     * Holds no customer id or ephemeral key secret here, unlike the SDK's class.
     */
    public static class CustomerConfiguration {
    }
}
