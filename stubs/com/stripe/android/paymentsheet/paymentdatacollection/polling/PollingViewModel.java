// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

import com.stripe.android.StandInCalls;

public class PollingViewModel {
}
