// Stand-in for com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.bankaccount.ui;

import com.stripe.android.StandInCalls;

public class CollectBankAccountViewModel {
    public static Object a(com.stripe.android.financialconnections.model.FinancialConnectionsSession session, com.stripe.android.model.StripeIntent intent) {
        return StandInCalls.record("CollectBankAccountViewModel.a", session, intent);
    }
}
