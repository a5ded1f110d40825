// Stand-in for com.stripe.android.model.CardBrand of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.model;

import com.stripe.android.StandInCalls;

public class CardBrand {
}
