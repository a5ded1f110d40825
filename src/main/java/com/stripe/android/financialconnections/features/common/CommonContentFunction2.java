/*
 * Packs three Compose content lambdas into one Function2 class, each built through its own
 * constructor. Each constructor fixes the id and fills the shared fields in a layout specific to
 * that branch. invoke(Composer, Integer) reads the fields back with the casts that layout implies
 * and calls one static function with the two flags, the captures, changed, defaults, the composer
 * and the unboxed Integer. The fields are final and only the three constructors set classId, so
 * the id always matches how the fields were filled.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.financialconnections.model.NetworkedAccount;
import com.stripe.android.financialconnections.model.PartnerAccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonContentFunction2 implements Function2 {

    // Selects which composable invoke() dispatches to.
    public final int classId;
    /**
     * Holds the account for id 0, the modifier for id 1 or the text for id 2.
     */
    public final Object firstCapture;
    /**
     * Holds the networked account for id 0, the institution for id 1 or the action for id 2.
     */
    public final Object secondCapture;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a Function1 for ids 0 and 1 but a modifier for id 2, so how it is cast depends on the
     * branch.
     */
    public final Object callbackOrModifier;
    public final int changed;
    public final int defaults;

    /**
     * Builds the id 1 instance, putting the modifier and the institution into the two capture
     * slots.
     */
    public CommonContentFunction2(androidx.compose.ui.n modifier, FinancialConnectionsInstitution institution,
            boolean firstFlag, boolean secondFlag, Function1 callback, int changed, int defaults) {
        classId = 1;
        this.firstCapture = modifier;
        this.secondCapture = institution;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        callbackOrModifier = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                {
                    Function1 callback = (Function1) callbackOrModifier;
                    PartnerAccount account = (PartnerAccount) this.firstCapture;
                    NetworkedAccount networkedAccount = (NetworkedAccount) this.secondCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Here the flags come first, while id 1 passes them after the modifier and
                    // institution, so the argument order differs per target.
                    return AccountItemKt.b(firstFlag, secondFlag, callback, account, networkedAccount, changed,
                            defaults, composer, intValue);
                }
            case 1:
                {
                    androidx.compose.ui.n modifier = (androidx.compose.ui.n) this.firstCapture;
                    FinancialConnectionsInstitution institution = (FinancialConnectionsInstitution) this.secondCapture;
                    Function1 callback = (Function1) callbackOrModifier;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return InstitutionPickerScreenKt.g(modifier, institution, firstFlag, secondFlag, callback, changed,
                            defaults, composer, intValue);
                }
            default:
                {
                    // Reached only for id 2. The modifier comes from callbackOrModifier here, not
                    // from firstCapture as in id 1.
                    androidx.compose.ui.n modifier = (androidx.compose.ui.n) callbackOrModifier;
                    String text = (String) this.firstCapture;
                    Function0 action = (Function0) this.secondCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return SuccessContentKt.n(modifier, firstFlag, secondFlag, text, action, changed, defaults,
                            composer, intValue);
                }
        }
    }

    /**
     * Builds the id 2 instance. The modifier goes into callbackOrModifier so that the capture
     * slots can hold the text and the action.
     */
    public CommonContentFunction2(androidx.compose.ui.n modifier, boolean firstFlag, boolean secondFlag, String text,
            Function0 action, int changed, int defaults) {
        classId = 2;
        callbackOrModifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCapture = text;
        this.secondCapture = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the id 0 instance, with the callback in callbackOrModifier and the two accounts in
     * the capture slots.
     */
    public CommonContentFunction2(boolean firstFlag, boolean secondFlag, Function1 callback, PartnerAccount account,
            NetworkedAccount networkedAccount, int changed, int defaults) {
        classId = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        callbackOrModifier = callback;
        this.firstCapture = account;
        this.secondCapture = networkedAccount;
        this.changed = changed;
        this.defaults = defaults;
    }
}
