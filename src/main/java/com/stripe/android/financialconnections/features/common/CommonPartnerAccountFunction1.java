/*
 * Packs twelve stateless one-argument lambdas into one Function1 class. invoke() casts its
 * argument to the type the chosen helper takes and forwards it. Ids 0 to 5 expect a
 * PartnerAccount. Ids 6, 7 and 10 expect a String, and ids 8 and 9 a semantics receiver of type v.
 */
package com.stripe.android.financialconnections.features.common;

import com.stripe.android.financialconnections.model.PartnerAccount;

import kotlin.jvm.functions.Function1;

public final class CommonPartnerAccountFunction1 implements Function1 {

    // Selects which lambda body invoke() dispatches to.
    public final int classId;

    public CommonPartnerAccountFunction1(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                return ComposableSingletons$AccountItemKt$2.f((PartnerAccount) obj);
            case 1:
                return ComposableSingletons$AccountItemKt$2.a((PartnerAccount) obj);
            case 2:
                return ComposableSingletons$AccountItemKt$2.c((PartnerAccount) obj);
            case 3:
                return ComposableSingletons$AccountItemKt$2.e((PartnerAccount) obj);
            case 4:
                return ComposableSingletons$AccountItemKt$2.b((PartnerAccount) obj);
            case 5:
                return ComposableSingletons$AccountItemKt$2.d((PartnerAccount) obj);
            case 6:
                return SharedPartnerAuthKt$PartnerAuthDrawerPreview$1.b((String) obj);
            case 7:
                return SharedPartnerAuthKt$PartnerAuthPreview$1.b((String) obj);
            case 8:
                return SharedPartnerAuthKt.e((androidx.compose.ui.semantics.v) obj);
            case 9:
                return SharedPartnerAuthKt.d((androidx.compose.ui.semantics.v) obj);
            case 10:
                return SharedPartnerAuthKt.a((String) obj);
            // Any id above 10 or below 0 reaches this branch and expects a String.
            default:
                return SharedPartnerAuthKt.k((String) obj);
        }
    }
}
