// Stand-in for com.stripe.android.link.ui.signup.SignUpState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.signup;

public class SignUpState {
}
