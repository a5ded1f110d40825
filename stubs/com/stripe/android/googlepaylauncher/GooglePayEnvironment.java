// Stand-in for com.stripe.android.googlepaylauncher.GooglePayEnvironment of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.googlepaylauncher;

import com.stripe.android.StandInCalls;

public class GooglePayEnvironment {
}
