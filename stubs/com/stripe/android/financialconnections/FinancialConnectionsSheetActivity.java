// Stand-in for com.stripe.android.financialconnections.FinancialConnectionsSheetActivity of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections;

import com.stripe.android.StandInCalls;

public class FinancialConnectionsSheetActivity {
    public static Object l(com.stripe.android.financialconnections.FinancialConnectionsSheetActivity financialConnectionsSheetActivity, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("FinancialConnectionsSheetActivity.l", financialConnectionsSheetActivity, changed, composer, force);
    }
}
