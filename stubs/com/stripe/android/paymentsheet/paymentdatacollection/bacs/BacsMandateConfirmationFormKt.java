// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

import com.stripe.android.StandInCalls;

public class BacsMandateConfirmationFormKt {
    public static Object e(String text, androidx.compose.ui.n modifier, boolean flag, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("BacsMandateConfirmationFormKt.e", text, modifier, flag, changed, defaults, composer, force);
    }
}
