// Stand-in for com.stripe.android.paymentsheet.navigation.PaymentSheetScreen of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.navigation;

import com.stripe.android.StandInCalls;

/**
 * Each static a just forwards the screen and state to StandInCalls.record and returns its result;
 * their bodies hold no SDK screen logic.
 */
public class PaymentSheetScreen {
    public static class CvcRecollection extends PaymentSheetScreen {
        public static Object a(CvcRecollection screen, com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState state) {
            return com.stripe.android.StandInCalls.record("PaymentSheetScreen.CvcRecollection.a", screen, state);
        }
    }

    public static class ManageSavedPaymentMethods extends PaymentSheetScreen {
        public static Object a(ManageSavedPaymentMethods screen, com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor.State state) {
            return com.stripe.android.StandInCalls.record("PaymentSheetScreen.ManageSavedPaymentMethods.a", screen, state);
        }
    }

    public static class SelectSavedPaymentMethods extends PaymentSheetScreen {
        public static Object a(SelectSavedPaymentMethods screen, com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor.State state) {
            return com.stripe.android.StandInCalls.record("PaymentSheetScreen.SelectSavedPaymentMethods.a", screen, state);
        }
    }
}
