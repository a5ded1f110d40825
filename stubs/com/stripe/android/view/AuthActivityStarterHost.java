// Stand-in for com.stripe.android.view.AuthActivityStarterHost of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

public class AuthActivityStarterHost {
}
