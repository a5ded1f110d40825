// Stand-in for com.stripe.android.view.BecsDebitBanks of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

public class BecsDebitBanks {
    public static class Bank {
    }
}
