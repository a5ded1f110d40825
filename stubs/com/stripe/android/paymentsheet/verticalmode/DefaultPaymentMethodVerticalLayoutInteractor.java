// Stand-in for com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.StandInCalls;

/**
 * Neither Companion method nor d has SDK logic in its body: each only forwards its arguments to
 * StandInCalls.record and returns that result.
 */
public class DefaultPaymentMethodVerticalLayoutInteractor {
    public static class Companion {
        public static Object a(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel baseSheetViewModel, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.paymentsheet.CustomerStateHolder customerStateHolder) {
            return StandInCalls.record("DefaultPaymentMethodVerticalLayoutInteractor.Companion.a", baseSheetViewModel, paymentMethodMetadata, customerStateHolder);
        }
        public static Object e(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel viewModel, com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata paymentMethodMetadata, com.stripe.android.paymentsheet.CustomerStateHolder customerStateHolder, com.stripe.android.paymentsheet.verticalmode.BankFormInteractor bankFormInteractor, String code) {
            return StandInCalls.record("DefaultPaymentMethodVerticalLayoutInteractor.Companion.e", viewModel, paymentMethodMetadata, customerStateHolder, bankFormInteractor, code);
        }
    }

    public static Object d(DefaultPaymentMethodVerticalLayoutInteractor interactor, com.stripe.android.paymentsheet.state.WalletsState walletsState) {
        return StandInCalls.record("DefaultPaymentMethodVerticalLayoutInteractor.d", interactor, walletsState);
    }
}
