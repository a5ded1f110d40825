// Stand-in for com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.exception;

import com.stripe.android.StandInCalls;

public class InstitutionUnplannedDowntimeError {
}
