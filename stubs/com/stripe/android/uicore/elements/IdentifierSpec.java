// Stand-in for com.stripe.android.uicore.elements.IdentifierSpec of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class IdentifierSpec {
}
