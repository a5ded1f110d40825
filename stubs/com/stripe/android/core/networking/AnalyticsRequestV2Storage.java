// Stand-in for com.stripe.android.core.networking.AnalyticsRequestV2Storage of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core.networking;

public class AnalyticsRequestV2Storage {
}
