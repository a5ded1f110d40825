// Stand-in for com.stripe.android.view.PaymentAuthWebViewActivity of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class PaymentAuthWebViewActivity {
    public static Object l(PaymentAuthWebViewActivity activity, androidx.activity.w backCallback) {
        return StandInCalls.record("PaymentAuthWebViewActivity.l", activity, backCallback);
    }
}
