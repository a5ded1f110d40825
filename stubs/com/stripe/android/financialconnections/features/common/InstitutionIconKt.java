// Stand-in for com.stripe.android.financialconnections.features.common.InstitutionIconKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.stripe.android.StandInCalls;

import kotlin.Unit;

public class InstitutionIconKt {
    // The restart entry that IconContentLambda (type 0) calls: it re-enters the composable with changed | 1.
    public static Object a(androidx.compose.ui.n modifier, int changed, androidx.compose.runtime.Composer composer, int force) {
        StandInCalls.record("InstitutionIconKt.a", modifier, changed, composer, force);
        InstitutionIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // The composable in its compiled shape: one restart group whose scope restarts through IconContentLambda.
    public static void InstitutionIcon(androidx.compose.ui.n modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(0x1c2a3b4d);
        // Marks the scope used, as a screen reading its state does, so the runtime keeps it for recomposition.
        group.recordUsed(group.getRecomposeScope());
        // Emits nothing inside the group, whereas the SDK's composable draws the institution's
        // icon here.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconContentLambda(modifier, changed, 0));
        }
    }

    public static Object b(String text, androidx.compose.ui.n modifier, boolean flag, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("InstitutionIconKt.b", text, modifier, flag, changed, defaults, composer, force);
    }
}
