/*
 * Packs several Compose content lambdas into one Function2 class. The constructor stores three
 * captured values, a changed int and an id. invoke(Composer, Integer) casts the captures back to
 * the types the chosen function needs and calls one static function with the three captures, then
 * changed, then the composer and the unboxed Integer. The capture order and types must match the
 * id, or the casts throw ClassCastException.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.exception.AccountNumberRetrievalError;
import com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError;
import com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError;
import com.stripe.android.financialconnections.model.DataAccessNotice;
import com.stripe.android.financialconnections.model.LegalDetailsNotice;
import com.stripe.android.financialconnections.model.NetworkedAccount;
import com.stripe.android.financialconnections.model.PartnerAccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonComposableFunction2 implements Function2 {

    // Selects which composable invoke() dispatches to.
    public final int classId;
    /**
     * Captures are typed Object so one class can serve branches with different parameter types,
     * and each branch restores the types by casting.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    /**
     * Passed through unchanged in every branch, always in the slot just before the Composer.
     */
    public final int changed;

    public CommonComposableFunction2(Object firstCapture, Object secondCapture, Object thirdCapture, int changed,
            int classId) {
        this.classId = classId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                {
                    AccountSelectionState selectionState = (AccountSelectionState) firstCapture;
                    PartnerAccount account = (PartnerAccount) secondCapture;
                    NetworkedAccount networkedAccount = (NetworkedAccount) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    // obj2 must be a non-null Integer, because unboxing null throws
                    // NullPointerException.
                    int intValue = (Integer) obj2;
                    return AccountItemKt.d(selectionState, account, networkedAccount, changed, composer, intValue);
                }
            case 1:
                {
                    AccountNumberRetrievalError error = (AccountNumberRetrievalError) firstCapture;
                    Function0 firstAction = (Function0) secondCapture;
                    // Branches 1 to 3 share one shape: an error object followed by two Function0
                    // actions. They differ only in the error type and the target function.
                    Function0 secondAction = (Function0) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ErrorContentKt.g(error, firstAction, secondAction, changed, composer, intValue);
                }
            case 2:
                {
                    InstitutionPlannedDowntimeError error = (InstitutionPlannedDowntimeError) firstCapture;
                    Function0 firstAction = (Function0) secondCapture;
                    Function0 secondAction = (Function0) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ErrorContentKt.c(error, firstAction, secondAction, changed, composer, intValue);
                }
            case 3:
                {
                    InstitutionUnplannedDowntimeError error = (InstitutionUnplannedDowntimeError) firstCapture;
                    Function0 firstAction = (Function0) secondCapture;
                    Function0 secondAction = (Function0) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ErrorContentKt.i(error, firstAction, secondAction, changed, composer, intValue);
                }
            case 4:
                {
                    LegalDetailsNotice notice = (LegalDetailsNotice) firstCapture;
                    // Branches 4 and 5 take a notice, a Function1 and a Function0, in that order.
                    Function1 callback = (Function1) secondCapture;
                    Function0 action = (Function0) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ModalBottomSheetContentKt.c(notice, callback, action, changed, composer, intValue);
                }
            case 5:
                {
                    DataAccessNotice notice = (DataAccessNotice) firstCapture;
                    Function1 callback = (Function1) secondCapture;
                    Function0 action = (Function0) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ModalBottomSheetContentKt.e(notice, callback, action, changed, composer, intValue);
                }
            default:
                {
                    // Any id other than 0 to 5 reaches this branch and expects an IconSize, a
                    // painter and a String as the three captures.
                    IconSize iconSize = (IconSize) firstCapture;
                    androidx.compose.ui.graphics.painter.c painter = (androidx.compose.ui.graphics.painter.c) secondCapture;
                    String text = (String) this.thirdCapture;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ShapedIconKt.c(iconSize, painter, text, changed, composer, intValue);
                }
        }
    }
}
