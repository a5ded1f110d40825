// Stand-in for com.stripe.android.financialconnections.features.consent.ConsentState of the Stripe Android SDK (served only as an AAR).
package com.stripe.android.financialconnections.features.consent;

public class ConsentState {
    public static class Payload {
    }
}
