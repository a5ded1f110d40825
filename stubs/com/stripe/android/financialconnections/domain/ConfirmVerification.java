// Stand-in for com.stripe.android.financialconnections.domain.ConfirmVerification of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.domain;

import com.stripe.android.StandInCalls;

public class ConfirmVerification {
    public static class OTPError {
    }
}
