// Stand-in for com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.ui;

import com.stripe.android.StandInCalls;

public class DefaultAddPaymentMethodInteractor {
    public static class Companion {
        public static Object a(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel baseSheetViewModel, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.paymentsheet.verticalmode.BankFormInteractor bankFormInteractor, String text) {
            return StandInCalls.record("DefaultAddPaymentMethodInteractor.Companion.a", baseSheetViewModel, paymentMethodMetadata, bankFormInteractor, text);
        }
    }
}
