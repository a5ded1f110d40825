// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import com.stripe.android.StandInCalls;

public class USBankAccountFormArguments {
}
