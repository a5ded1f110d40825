// Stand-in for com.stripe.android.financialconnections.model.LegalDetailsNotice of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.model;

import com.stripe.android.StandInCalls;

public class LegalDetailsNotice {
}
