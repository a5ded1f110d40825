// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import com.stripe.android.StandInCalls;

public class USBankAccountFormViewModel {
}
