// Stand-in for com.stripe.android.link.ui.PrimaryButtonState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui;

import com.stripe.android.StandInCalls;

public class PrimaryButtonState {
}
