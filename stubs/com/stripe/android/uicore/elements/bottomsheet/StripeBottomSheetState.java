// Stand-in for com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements.bottomsheet;

import com.stripe.android.StandInCalls;

public class StripeBottomSheetState {
}
