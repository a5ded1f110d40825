// Stand-in for com.stripe.android.financialconnections.ui.theme.Theme of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui.theme;

import com.stripe.android.StandInCalls;

public class Theme {
}
