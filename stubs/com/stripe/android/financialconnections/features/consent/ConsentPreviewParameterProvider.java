// Stand-in for com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.consent;

import com.stripe.android.StandInCalls;

public class ConsentPreviewParameterProvider {
    public static class ConsentPreviewState {
    }
}
