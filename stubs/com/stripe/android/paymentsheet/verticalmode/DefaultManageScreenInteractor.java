// Stand-in for com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.verticalmode;

import com.stripe.android.StandInCalls;

public class DefaultManageScreenInteractor {
    public static class Companion {
        public static Object c(com.stripe.android.paymentsheet.SavedPaymentMethodMutator mutator, com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod method) {
            return com.stripe.android.StandInCalls.record("DefaultManageScreenInteractor.Companion.c", mutator, method);
        }
    }
}
