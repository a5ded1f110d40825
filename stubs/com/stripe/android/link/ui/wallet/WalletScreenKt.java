// Stand-in for com.stripe.android.link.ui.wallet.WalletScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.wallet;

import com.stripe.android.StandInCalls;

/**
 * Records calls; g and j emit nothing into the given Composer, unlike the SDK's composable
 * functions, which compose their content into it.
 */
public class WalletScreenKt {
    public static Object g(com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails paymentDetails, boolean flag, kotlin.jvm.functions.Function0 onAction, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("WalletScreenKt.g", paymentDetails, flag, onAction, changed, composer, force);
    }

    public static Object j(com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails paymentDetails, com.stripe.android.uicore.elements.TextFieldController textFieldController, com.stripe.android.ui.core.elements.CvcController cvcController, boolean flag, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("WalletScreenKt.j", paymentDetails, textFieldController, cvcController, flag, modifier, changed, defaults, composer, force);
    }

    public static Object l(kotlin.jvm.functions.Function1 onItemSelected, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSetDefault, kotlin.jvm.functions.Function1 onRemove, com.stripe.android.model.ConsumerPaymentDetails.PaymentDetails paymentDetails) {
        return StandInCalls.record("WalletScreenKt.l", onItemSelected, onDismiss, onSetDefault, onRemove, paymentDetails);
    }
}
