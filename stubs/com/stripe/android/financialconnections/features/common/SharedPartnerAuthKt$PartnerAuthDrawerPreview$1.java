// Stand-in for com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt$PartnerAuthDrawerPreview$1 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class SharedPartnerAuthKt$PartnerAuthDrawerPreview$1 {
    public static Object a() {
        return StandInCalls.record("SharedPartnerAuthKt$PartnerAuthDrawerPreview$1.a");
    }

    public static Object b(String text) {
        return StandInCalls.record("SharedPartnerAuthKt$PartnerAuthDrawerPreview$1.b", text);
    }

    public static Object c() {
        return StandInCalls.record("SharedPartnerAuthKt$PartnerAuthDrawerPreview$1.c");
    }
}
