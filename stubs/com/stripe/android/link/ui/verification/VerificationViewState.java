// Stand-in for com.stripe.android.link.ui.verification.VerificationViewState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.verification;

import com.stripe.android.StandInCalls;

public class VerificationViewState {
}
