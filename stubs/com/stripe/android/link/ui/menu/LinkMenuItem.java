// Stand-in for com.stripe.android.link.ui.menu.LinkMenuItem of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.menu;

import com.stripe.android.StandInCalls;

public class LinkMenuItem {
}
