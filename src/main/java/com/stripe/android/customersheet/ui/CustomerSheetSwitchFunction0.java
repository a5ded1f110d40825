/*
 * Packs several no-argument lambdas into one Function0 class. Each instance stores one captured
 * Function1 and an integer id. invoke() uses the id to pick which static helper receives that
 * Function1.
 */
package com.stripe.android.customersheet.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CustomerSheetSwitchFunction0 implements Function0 {

    // Selects which lambda body invoke() dispatches to.
    public final int classId;

    public final Function1 function;

    public CustomerSheetSwitchFunction0(Function1 function, int classId) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 5 each map to their own helper. Any other id, negative ones included, reaches
        // the default branch rather than failing.
        switch (classId) {
            case 0:
                return CustomerSheetScreenKt$CustomerSheetScreen$5.a(function);
            case 1:
                return CustomerSheetScreenKt$CustomerSheetScreen$5.b(function);
            case 2:
                return CustomerSheetScreenKt.m(function);
            case 3:
                return CustomerSheetScreenKt.h(function);
            case 4:
                return CustomerSheetScreenKt.d(function);
            case 5:
                return CustomerSheetScreenKt.k(function);
            default:
                return CustomerSheetScreenKt.f(function);
        }
    }
}
