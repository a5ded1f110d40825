// Stand-in for com.stripe.android.financialconnections.features.common.ComposableSingletons$AccountItemKt$2 of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

public class ComposableSingletons$AccountItemKt$2 {
    public static Object a(com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("ComposableSingletons$AccountItemKt$2.a", partnerAccount);
    }

    public static Object b(com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("ComposableSingletons$AccountItemKt$2.b", partnerAccount);
    }

    public static Object c(com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("ComposableSingletons$AccountItemKt$2.c", partnerAccount);
    }

    public static Object d(com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("ComposableSingletons$AccountItemKt$2.d", partnerAccount);
    }

    public static Object e(com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("ComposableSingletons$AccountItemKt$2.e", partnerAccount);
    }

    public static Object f(com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("ComposableSingletons$AccountItemKt$2.f", partnerAccount);
    }
}
