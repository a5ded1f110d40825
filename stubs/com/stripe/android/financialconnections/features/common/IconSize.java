// Stand-in for com.stripe.android.financialconnections.features.common.IconSize of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class IconSize {
}
