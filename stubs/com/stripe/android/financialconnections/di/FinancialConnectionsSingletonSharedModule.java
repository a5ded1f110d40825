// Stand-in for com.stripe.android.financialconnections.di.FinancialConnectionsSingletonSharedModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.di;

import com.stripe.android.StandInCalls;

public class FinancialConnectionsSingletonSharedModule {
    public static Object a(String text, Throwable throwable) {
        return StandInCalls.record("FinancialConnectionsSingletonSharedModule.a", text, throwable);
    }
}
