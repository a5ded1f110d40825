// Stand-in for com.stripe.android.core.networking.SendAnalyticsRequestV2Worker of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.core.networking;

import com.stripe.android.StandInCalls;

public class SendAnalyticsRequestV2Worker {
    public static class Companion {
        public Object a(AnalyticsRequestV2Storage storage, android.content.Context context) {
            return com.stripe.android.StandInCalls.record("SendAnalyticsRequestV2Worker.Companion.a", storage, context);
        }
    }
}
