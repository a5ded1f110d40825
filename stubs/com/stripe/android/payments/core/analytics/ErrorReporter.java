// Stand-in for com.stripe.android.payments.core.analytics.ErrorReporter of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.payments.core.analytics;

import com.stripe.android.StandInCalls;

public class ErrorReporter {
}
