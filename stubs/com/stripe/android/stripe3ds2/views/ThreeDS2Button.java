// Stand-in for com.stripe.android.stripe3ds2.views.ThreeDS2Button of the Stripe Android SDK (served only as an AAR).
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {
}
