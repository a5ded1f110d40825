// Stand-in for com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui;

import com.stripe.android.StandInCalls;

/**
 * Extends no Activity here, unlike the SDK's class, which is an Android Activity, so it cannot be
 * started or used as a Context.
 */
public class FinancialConnectionsSheetNativeActivity {
    public static Object m(com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity financialConnectionsSheetNativeActivity, com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane pane, boolean flag, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("FinancialConnectionsSheetNativeActivity.m", financialConnectionsSheetNativeActivity, pane, flag, changed, composer, force);
    }

    public static Object l(com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity activity, androidx.activity.w backCallback) {
        return StandInCalls.record("FinancialConnectionsSheetNativeActivity.l", activity, backCallback);
    }
}
