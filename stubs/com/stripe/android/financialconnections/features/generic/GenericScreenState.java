// Stand-in for com.stripe.android.financialconnections.features.generic.GenericScreenState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.generic;

import com.stripe.android.StandInCalls;

public class GenericScreenState {
}
