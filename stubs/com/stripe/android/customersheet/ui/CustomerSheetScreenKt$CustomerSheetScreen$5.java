// Stand-in for com.stripe.android.customersheet.ui.CustomerSheetScreenKt$CustomerSheetScreen$5 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet.ui;

import com.stripe.android.StandInCalls;

public class CustomerSheetScreenKt$CustomerSheetScreen$5 {
    public static Object a(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt$CustomerSheetScreen$5.a", onEvent);
    }

    public static Object b(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt$CustomerSheetScreen$5.b", onEvent);
    }
}
