// Stand-in for com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.accountpicker;

import com.stripe.android.StandInCalls;

public class AccountPickerScreenKt {
    public static Object h(com.stripe.android.financialconnections.features.accountpicker.AccountPickerState accountPickerState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("AccountPickerScreenKt.h", accountPickerState, changed, composer, force);
    }
}
