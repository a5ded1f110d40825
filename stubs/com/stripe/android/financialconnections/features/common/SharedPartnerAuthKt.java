// Stand-in for com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

/**
 * Every method here records its name and arguments in StandInCalls and returns what record gives
 * back. The composables b, h, n and o leave their Composer unused, unlike real Compose code, so
 * nothing is composed.
 */
public class SharedPartnerAuthKt {
    public static Object a(String text) {
        return StandInCalls.record("SharedPartnerAuthKt.a", text);
    }

    public static Object b(com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState sharedPartnerAuthState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SharedPartnerAuthKt.b", sharedPartnerAuthState, changed, composer, force);
    }

    public static Object d(androidx.compose.ui.semantics.v value) {
        return StandInCalls.record("SharedPartnerAuthKt.d", value);
    }

    public static Object e(androidx.compose.ui.semantics.v value) {
        return StandInCalls.record("SharedPartnerAuthKt.e", value);
    }

    public static Object h(com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState sharedPartnerAuthState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SharedPartnerAuthKt.h", sharedPartnerAuthState, changed, composer, force);
    }

    public static Object k(String text) {
        return StandInCalls.record("SharedPartnerAuthKt.k", text);
    }

    public static Object m(int number, boolean flag, String text, android.content.Context context) {
        return StandInCalls.record("SharedPartnerAuthKt.m", number, flag, text, context);
    }

    public static Object n(com.stripe.android.financialconnections.model.OauthPrepane oauthPrepane, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SharedPartnerAuthKt.n", oauthPrepane, modifier, changed, defaults, composer, force);
    }

    public static Object o(com.stripe.android.financialconnections.model.Entry.Image image, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SharedPartnerAuthKt.o", image, changed, composer, force);
    }
}
