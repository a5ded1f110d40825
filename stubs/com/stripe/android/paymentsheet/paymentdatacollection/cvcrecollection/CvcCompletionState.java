// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public class CvcCompletionState {
}
