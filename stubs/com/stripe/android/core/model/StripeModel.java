// Stand-in for com.stripe.android.core.model.StripeModel of the Stripe Android SDK (served only as an AAR).
package com.stripe.android.core.model;

/**
 * This stub declares no supertype, while the Stripe SDK's StripeModel extends Parcelable.
 */
public interface StripeModel {
}
