// Stand-in for com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.institutionpicker;

import com.stripe.android.StandInCalls;

/**
 * Each method records its arguments in StandInCalls and returns that result and nothing more. The
 * composables g, i and w never use their Composer, unlike real Compose code. b never launches work
 * on the CoroutineScope it gets.
 */
public class InstitutionPickerScreenKt {
    public static Object b(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.ui.focus.t value1, androidx.compose.foundation.lazy.I value2) {
        return StandInCalls.record("InstitutionPickerScreenKt.b", coroutineScope, value1, value2);
    }

    public static Object g(androidx.compose.ui.n modifier, com.stripe.android.financialconnections.model.FinancialConnectionsInstitution financialConnectionsInstitution, boolean flag1, boolean flag2, kotlin.jvm.functions.Function1 onEvent, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("InstitutionPickerScreenKt.g", modifier, financialConnectionsInstitution, flag1, flag2, onEvent, changed, defaults, composer, force);
    }

    public static Object i(com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider.InstitutionPreviewState institutionPreviewState, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("InstitutionPickerScreenKt.i", institutionPreviewState, changed, composer, force);
    }

    public static Object j(androidx.compose.ui.focus.i value, kotlin.jvm.functions.Function1 onEvent, com.stripe.android.financialconnections.model.FinancialConnectionsInstitution financialConnectionsInstitution) {
        return StandInCalls.record("InstitutionPickerScreenKt.j", value, onEvent, financialConnectionsInstitution);
    }

    public static Object w(androidx.compose.ui.n modifier, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("InstitutionPickerScreenKt.w", modifier, changed, composer, force);
    }
}
