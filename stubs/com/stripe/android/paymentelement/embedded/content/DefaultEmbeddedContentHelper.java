// Stand-in for com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentelement.embedded.content;

import com.stripe.android.StandInCalls;

public class DefaultEmbeddedContentHelper {
    public static Object c(Boolean flag1, Boolean flag2) {
        return StandInCalls.record("DefaultEmbeddedContentHelper.c", flag1, flag2);
    }
}
