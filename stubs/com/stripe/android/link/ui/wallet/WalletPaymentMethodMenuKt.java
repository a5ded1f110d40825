// Stand-in for com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.wallet;

import com.stripe.android.StandInCalls;

public class WalletPaymentMethodMenuKt {
    public static Object a(androidx.compose.ui.n modifier, com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails paymentDetails, kotlin.jvm.functions.Function0 onAction1, kotlin.jvm.functions.Function0 onAction2, kotlin.jvm.functions.Function0 onAction3, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("WalletPaymentMethodMenuKt.a", modifier, paymentDetails, onAction1, onAction2, onAction3, changed, defaults, composer, force);
    }
}
