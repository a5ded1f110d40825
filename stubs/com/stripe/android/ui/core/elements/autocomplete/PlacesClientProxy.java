// Stand-in for com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements.autocomplete;

import com.stripe.android.StandInCalls;

public class PlacesClientProxy {
    public static class Companion {
        public static Object b(android.content.Context context, android.content.Context applicationContext) {
            return com.stripe.android.StandInCalls.record("PlacesClientProxy.Companion.b", context, applicationContext);
        }
    }
}
