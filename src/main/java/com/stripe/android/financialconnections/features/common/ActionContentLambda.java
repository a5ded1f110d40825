/*
 * Adapts a stored Function0 action into a Function2 callable with a Composer and an Integer
 * changed value, and routes each call to one of five composables chosen by type. The fields are
 * fixed at construction, and invoke only casts and unboxes its two arguments before forwarding
 * them after the stored action and changedFlags.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.LinkAppBarMenuKt;
import com.stripe.android.paymentsheet.addresselement.EnterManuallyTextKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    public final Function0 action;
    /**
     * Passed unchanged as the second argument to whichever target runs, unlike the per-call
     * changed value that invoke receives.
     */
    public final int changedFlags;

    /**
     * Argument order differs from field order: changedFlags comes first and type second, so
     * callers must not swap the two ints.
     */
    public ActionContentLambda(int changedFlags, int type, Function0 action) {
        this.type = type;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int type = this.type;
        // The casts throw ClassCastException for anything but a Composer and an Integer, and
        // unboxing a null changed value throws NullPointerException.
        Composer composerValue = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        switch (type) {
            case 0:
                return ErrorContentKt.f(this.action, this.changedFlags, composerValue, intValue);
            case 1:
                return LinkAppBarMenuKt.a(this.action, this.changedFlags, composerValue, intValue);
            case 2:
                return EnterManuallyTextKt.b(this.action, this.changedFlags, composerValue, intValue);
            case 3:
                return PaymentMethodVerticalLayoutUIKt.b(this.action, this.changedFlags, composerValue, intValue);
            // Any type outside 0 to 3, for example 4 or 7, lands here.
            default:
                return PaymentMethodVerticalLayoutUIKt.f(this.action, this.changedFlags, composerValue, intValue);
        }
    }
}
