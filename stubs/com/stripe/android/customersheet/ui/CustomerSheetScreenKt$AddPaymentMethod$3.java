// Stand-in for com.stripe.android.customersheet.ui.CustomerSheetScreenKt$AddPaymentMethod$3 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet.ui;

import com.stripe.android.StandInCalls;

public class CustomerSheetScreenKt$AddPaymentMethod$3 {
    public static Object a(kotlin.jvm.functions.Function1 onEvent, com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod supportedPaymentMethod) {
        return StandInCalls.record("CustomerSheetScreenKt$AddPaymentMethod$3.a", onEvent, supportedPaymentMethod);
    }

    public static Object b(kotlin.jvm.functions.Function1 onEvent, com.stripe.android.paymentsheet.forms.FormFieldValues formFieldValues) {
        return StandInCalls.record("CustomerSheetScreenKt$AddPaymentMethod$3.b", onEvent, formFieldValues);
    }
}
