// Stand-in for com.stripe.android.view.BecsDebitWidget of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class BecsDebitWidget {
    public static Object b(BecsDebitWidget widget, BecsDebitBanks.Bank bank) {
        return StandInCalls.record("BecsDebitWidget.b", widget, bank);
    }
}
