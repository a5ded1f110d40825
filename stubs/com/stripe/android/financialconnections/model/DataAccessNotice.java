// Stand-in for com.stripe.android.financialconnections.model.DataAccessNotice of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.model;

import com.stripe.android.StandInCalls;

public class DataAccessNotice {
}
