// Stand-in for com.stripe.android.link.injection.NativeLinkComponent of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.injection;

import com.stripe.android.StandInCalls;

public class NativeLinkComponent {
}
