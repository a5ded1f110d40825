// Stand-in for com.stripe.android.paymentsheet.utils.TestMetadataKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.utils;

import com.stripe.android.StandInCalls;

public class TestMetadataKt {
    public static Object a(String text1, String text2) {
        return StandInCalls.record("TestMetadataKt.a", text1, text2);
    }
}
