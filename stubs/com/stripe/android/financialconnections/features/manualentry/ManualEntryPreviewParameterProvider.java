// Stand-in for com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.manualentry;

import com.stripe.android.StandInCalls;

public class ManualEntryPreviewParameterProvider {
    public static class PreviewState {
    }
}
