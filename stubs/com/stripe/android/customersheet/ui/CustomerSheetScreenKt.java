// Stand-in for com.stripe.android.customersheet.ui.CustomerSheetScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet.ui;

import com.stripe.android.StandInCalls;

/**
 * Every method here only adds its name and arguments to StandInCalls and returns Unit, so nothing
 * is composed and no onEvent callback runs, whereas the SDK's customer sheet screen code draws
 * Compose UI.
 */
public class CustomerSheetScreenKt {
    public static Object a(com.stripe.android.customersheet.CustomerSheetViewState customerSheetViewState, boolean flag, androidx.compose.ui.n modifier, kotlin.jvm.functions.Function1 onEvent1, kotlin.jvm.functions.Function1 onEvent2, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("CustomerSheetScreenKt.a", customerSheetViewState, flag, modifier, onEvent1, onEvent2, changed, defaults, composer, force);
    }

    public static Object b(com.stripe.android.customersheet.CustomerSheetViewModel customerSheetViewModel, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("CustomerSheetScreenKt.b", customerSheetViewModel, changed, composer, force);
    }

    public static Object d(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt.d", onEvent);
    }

    public static Object e(com.stripe.android.customersheet.CustomerSheetViewState.UpdatePaymentMethod updatePaymentMethod, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("CustomerSheetScreenKt.e", updatePaymentMethod, modifier, changed, defaults, composer, force);
    }

    public static Object f(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt.f", onEvent);
    }

    public static Object g(kotlin.jvm.functions.Function1 onEvent, com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod displayableSavedPaymentMethod) {
        return StandInCalls.record("CustomerSheetScreenKt.g", onEvent, displayableSavedPaymentMethod);
    }

    public static Object h(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt.h", onEvent);
    }

    public static Object i(kotlin.jvm.functions.Function1 onEvent, com.stripe.android.paymentsheet.model.PaymentSelection paymentSelection) {
        return StandInCalls.record("CustomerSheetScreenKt.i", onEvent, paymentSelection);
    }

    public static Object j(com.stripe.android.customersheet.CustomerSheetViewState.AddPaymentMethod addPaymentMethod, kotlin.jvm.functions.Function1 onEvent, boolean flag, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("CustomerSheetScreenKt.j", addPaymentMethod, onEvent, flag, changed, composer, force);
    }

    public static Object k(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt.k", onEvent);
    }

    public static Object m(kotlin.jvm.functions.Function1 onEvent) {
        return StandInCalls.record("CustomerSheetScreenKt.m", onEvent);
    }
}
