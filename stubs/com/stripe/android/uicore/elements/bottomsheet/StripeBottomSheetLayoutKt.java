// Stand-in for com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements.bottomsheet;

import com.stripe.android.StandInCalls;

public class StripeBottomSheetLayoutKt {
    public static Object a(com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState stripeBottomSheetState, com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutInfo stripeBottomSheetLayoutInfo, androidx.compose.ui.n modifier, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function2 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("StripeBottomSheetLayoutKt.a", stripeBottomSheetState, stripeBottomSheetLayoutInfo, modifier, onAction, content, changed, defaults, composer, force);
    }
}
