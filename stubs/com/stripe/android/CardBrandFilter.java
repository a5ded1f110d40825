// Stand-in for com.stripe.android.CardBrandFilter of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android;

/**
 * This stub is an empty class, while the Stripe SDK's CardBrandFilter is an interface with a
 * card-brand check.
 */
public class CardBrandFilter {
}
