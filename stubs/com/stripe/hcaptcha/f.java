// Stand-in for com.stripe.hcaptcha.f of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.hcaptcha;

public class f {
}
