/*
 * Packs several argument-free lambdas into one Function0 class with no captured state. invoke()
 * calls the static helper that matches the id set at construction.
 */
package com.stripe.android.financialconnections.features.common;

import kotlin.jvm.functions.Function0;

public final class CommonComposableFunction0 implements Function0 {

    // Selects which lambda body invoke() dispatches to.
    public final int classId;

    public CommonComposableFunction0(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 9 each name their own helper. Every other id, negative ones included, goes to
        // the default branch, so renumbering a case changes what existing instances call.
        switch (classId) {
            case 0:
                return ComposableSingletons$ErrorContentKt$3.a();
            case 1:
                return ComposableSingletons$ErrorContentKt$4.a();
            case 2:
                return ComposableSingletons$ErrorContentKt$4.b();
            case 3:
                return ComposableSingletons$ErrorContentKt$4.c();
            case 4:
                return ComposableSingletons$LoadingContentKt$2.a();
            case 5:
                return ComposableSingletons$LoadingContentKt$7.a();
            case 6:
                return ComposableSingletons$LoadingContentKt$10.a();
            case 7:
                return SharedPartnerAuthKt$PartnerAuthDrawerPreview$1.c();
            case 8:
                return SharedPartnerAuthKt$PartnerAuthDrawerPreview$1.a();
            case 9:
                return SharedPartnerAuthKt$PartnerAuthPreview$1.a();
            default:
                return SharedPartnerAuthKt$PartnerAuthPreview$1.c();
        }
    }
}
