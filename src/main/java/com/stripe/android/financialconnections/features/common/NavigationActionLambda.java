/*
 * Wraps a Function0 action in another Function0 that, when called, hands the action to one of
 * three screen functions chosen by type and returns their result.
 */
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;

import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda implements Function0 {
    // Selects which handler the call is forwarded to.
    public final int type;
    public final Function0 action;

    public NavigationActionLambda(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ModalBottomSheetContentKt.b(this.action);
            case 1:
                return LinkAccountPickerScreenKt.j(this.action);
            // Any type other than 0 and 1 calls NetworkingLinkLoginWarmupScreenKt.a.
            default:
                return NetworkingLinkLoginWarmupScreenKt.a(this.action);
        }
    }
}
