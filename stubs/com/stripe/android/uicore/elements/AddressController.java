// Stand-in for com.stripe.android.uicore.elements.AddressController of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class AddressController {
}
