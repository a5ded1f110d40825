// Stand-in for com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

/**
 * Both methods only pass every argument to StandInCalls.record and return its result; their bodies
 * hold no SDK code.
 */
public class UpdatePaymentMethodUIKt {
    public static Object c(com.stripe.android.model.PaymentMethod.Card card, com.stripe.android.paymentsheet.ui.CardBrandChoice cardBrandChoice, com.stripe.android.CardBrandFilter cardBrandFilter, boolean flag, int number, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onAction2, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("UpdatePaymentMethodUIKt.c", card, cardBrandChoice, cardBrandFilter, flag, number, onAction1, onEvent, onAction2, changed, composer, force);
    }

    public static Object e(com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor updatePaymentMethodInteractor, boolean flag, android.content.Context context, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("UpdatePaymentMethodUIKt.e", updatePaymentMethodInteractor, flag, context, changed, composer, force);
    }
}
