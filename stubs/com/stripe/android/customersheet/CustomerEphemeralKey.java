// Stand-in for com.stripe.android.customersheet.CustomerEphemeralKey of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.customersheet;

import com.stripe.android.StandInCalls;

public class CustomerEphemeralKey {
}
