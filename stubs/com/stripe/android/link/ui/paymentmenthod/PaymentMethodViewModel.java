// Stand-in for com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.paymentmenthod;

import com.stripe.android.StandInCalls;

public class PaymentMethodViewModel {
    public static class Companion {
        public static Object a(com.stripe.android.link.injection.NativeLinkComponent nativeLinkComponent, com.stripe.android.link.model.LinkAccount linkAccount, kotlin.jvm.functions.Function1 onEvent, androidx.lifecycle.viewmodel.CreationExtras creationExtras) {
            return StandInCalls.record("PaymentMethodViewModel.Companion.a", nativeLinkComponent, linkAccount, onEvent, creationExtras);
        }
    }
}
