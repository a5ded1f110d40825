// Stand-in for com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.institutionpicker;

import com.stripe.android.StandInCalls;

public class InstitutionPickerPreviewParameterProvider {
    public static class InstitutionPreviewState {
    }
}
