// Stand-in for com.stripe.android.financialconnections.features.common.AccountItemKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.StandInCalls;

/**
 * Each method only records its arguments and returns Unit; no account row is drawn and onEvent is
 * never called, unlike the SDK.
 */
public class AccountItemKt {
    public static Object b(boolean flag1, boolean flag2, kotlin.jvm.functions.Function1 onEvent, com.stripe.android.financialconnections.model.PartnerAccount partnerAccount, com.stripe.android.financialconnections.model.NetworkedAccount networkedAccount, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("AccountItemKt.b", flag1, flag2, onEvent, partnerAccount, networkedAccount, changed, defaults, composer, force);
    }

    public static Object c(android.view.View view, kotlin.jvm.functions.Function1 onEvent, com.stripe.android.financialconnections.model.PartnerAccount partnerAccount) {
        return StandInCalls.record("AccountItemKt.c", view, onEvent, partnerAccount);
    }

    public static Object d(com.stripe.android.financialconnections.features.common.AccountSelectionState accountSelectionState, com.stripe.android.financialconnections.model.PartnerAccount partnerAccount, com.stripe.android.financialconnections.model.NetworkedAccount networkedAccount, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("AccountItemKt.d", accountSelectionState, partnerAccount, networkedAccount, changed, composer, force);
    }
}
