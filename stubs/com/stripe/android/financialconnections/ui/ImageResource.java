// Stand-in for com.stripe.android.financialconnections.ui.ImageResource of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui;

import com.stripe.android.StandInCalls;

public class ImageResource {
}
