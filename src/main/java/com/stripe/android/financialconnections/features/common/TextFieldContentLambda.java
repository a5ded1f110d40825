/*
 * Holds one argument list shared by five composables, a String, the androidx.compose.ui.n value, a
 * boolean and two flag ints, and replays the chosen call as a Function2. The type code picks the
 * target, and every case forwards the fields in identical order, appending the Composer and the
 * unboxed changed value. A target with a different parameter list cannot be added without new
 * fields.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.uicore.elements.FormLabelKt;
import com.stripe.android.uicore.elements.H6TextKt;
import com.stripe.android.uicore.elements.PlaceHolderKt;

import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    public final String text;
    public final androidx.compose.ui.n modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * type comes last and is the only value that differs between targets; the other five arguments
     * are forwarded in this same order.
     */
    public TextFieldContentLambda(String text, androidx.compose.ui.n modifier, boolean enabled, int changedFlags,
            int defaultFlags, int type) {
        this.type = type;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0:
                return InstitutionIconKt.b(this.text, this.modifier, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return BacsMandateConfirmationFormKt.e(this.text, this.modifier, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return FormLabelKt.a(this.text, this.modifier, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return H6TextKt.a(this.text, this.modifier, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Types outside 0 to 3, such as 4 or -1, reach PlaceHolderKt.a.
            default:
                return PlaceHolderKt.a(this.text, this.modifier, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
