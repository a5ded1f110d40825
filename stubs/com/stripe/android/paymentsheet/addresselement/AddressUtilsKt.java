// Stand-in for com.stripe.android.paymentsheet.addresselement.AddressUtilsKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.addresselement;

import com.stripe.android.StandInCalls;

public class AddressUtilsKt {
    public static Object a(androidx.compose.ui.n modifier, kotlin.jvm.functions.Function3 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("AddressUtilsKt.a", modifier, content, changed, defaults, composer, force);
    }
}
