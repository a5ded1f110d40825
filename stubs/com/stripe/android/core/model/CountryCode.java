// Stand-in for com.stripe.android.core.model.CountryCode of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core.model;

/**
 * This stub is empty, while the Stripe SDK's CountryCode holds its code string as value.
 */
public class CountryCode {
}
