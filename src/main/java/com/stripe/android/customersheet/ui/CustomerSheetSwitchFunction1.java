/*
 * Packs several one-argument lambdas into one Function1 class. The constructor fixes a captured
 * Function1 and an id. invoke() casts its argument to the type the chosen helper expects and
 * passes both along.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.forms.FormFieldValues;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.jvm.functions.Function1;

public final class CustomerSheetSwitchFunction1 implements Function1 {

    // Selects which lambda body invoke() dispatches to.
    public final int classId;

    public final Function1 function;

    public CustomerSheetSwitchFunction1(Function1 function, int classId) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to a different type, so the id and the argument type must match,
        // or the cast throws ClassCastException. Any id other than 0 to 2 reaches the default,
        // which expects a PaymentSelection.
        switch (classId) {
            case 0:
                return CustomerSheetScreenKt$AddPaymentMethod$3.a(function, (SupportedPaymentMethod) obj);
            case 1:
                return CustomerSheetScreenKt$AddPaymentMethod$3.b(function, (FormFieldValues) obj);
            case 2:
                return CustomerSheetScreenKt.g(function, (DisplayableSavedPaymentMethod) obj);
            default:
                return CustomerSheetScreenKt.i(function, (PaymentSelection) obj);
        }
    }
}
