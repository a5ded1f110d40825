// Stand-in for com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.viewmodels;

import com.stripe.android.StandInCalls;

public class BaseSheetViewModel {
    public static Object e(Boolean flag1, Boolean flag2) {
        return StandInCalls.record("BaseSheetViewModel.e", flag1, flag2);
    }
}
