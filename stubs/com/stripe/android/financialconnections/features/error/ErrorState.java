// Stand-in for com.stripe.android.financialconnections.features.error.ErrorState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.error;

import com.stripe.android.StandInCalls;

public class ErrorState {
}
