// Stand-in for com.stripe.android.financialconnections.presentation.Async of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.presentation;

import com.stripe.android.StandInCalls;

public class Async {
}
