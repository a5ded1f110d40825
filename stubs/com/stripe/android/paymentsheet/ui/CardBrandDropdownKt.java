// Stand-in for com.stripe.android.paymentsheet.ui.CardBrandDropdownKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class CardBrandDropdownKt {
    public static Object e(kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, androidx.compose.runtime.MutableState mutableState) {
        return StandInCalls.record("CardBrandDropdownKt.e", onAction1, onAction2, mutableState);
    }
}
