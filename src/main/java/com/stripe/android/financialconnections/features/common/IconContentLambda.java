/*
 * Holds one androidx.compose.ui.n value plus a flag int and, as a Function2, forwards them with
 * the Composer and unboxed changed value to one of three composables chosen by type.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt;

import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    public final androidx.compose.ui.n modifier;
    public final int changedFlags;

    /**
     * type is the last constructor argument although it is the first field.
     */
    public IconContentLambda(androidx.compose.ui.n modifier, int changedFlags, int type) {
        this.type = type;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int type = this.type;
        Composer composerValue = (Composer) composer;
        // Unboxing throws NullPointerException if changed is null.
        int intValue = ((Integer) changed).intValue();
        switch (type) {
            case 0:
                return InstitutionIconKt.a(this.modifier, this.changedFlags, composerValue, intValue);
            case 1:
                return InstitutionPickerScreenKt.w(this.modifier, this.changedFlags, composerValue, intValue);
            // Any type except 0 and 1 reaches DefaultPaymentMethodLabelKt.a.
            default:
                return DefaultPaymentMethodLabelKt.a(this.modifier, this.changedFlags, composerValue, intValue);
        }
    }
}
