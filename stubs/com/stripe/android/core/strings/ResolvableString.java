// Stand-in for com.stripe.android.core.strings.ResolvableString of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core.strings;

/**
 * This stub is empty, while the Stripe SDK's ResolvableString declares resolve methods that give
 * the text.
 */
public interface ResolvableString {
}
