/*
 * Packs the arguments of eleven different calls into one Function2, so each call can be made later
 * with only a Composer and an Integer. A constructor stores two objects, one boolean, one int and
 * a case index. invoke casts its own two arguments and casts the stored objects back to the types
 * the chosen branch expects. It then passes all of them to that branch's target. The fields are
 * final, so one instance makes the same call with the same values each time it is invoked. Indexes
 * 0 to 9 have their own branches, and every other value takes the default branch.
 */
package com.stripe.android.customersheet.ui;

import android.content.Context;

import androidx.compose.foundation.layout.h0;
import androidx.compose.runtime.Composer;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkedAccount;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int a;
    /**
     * First object argument of the selected call, such as a view state, account, activity, scope,
     * payment details, button state, interactor or icon. Each branch casts it back, so a value of
     * the wrong type throws ClassCastException at invoke time, not at construction.
     */
    public final Object e;
    /**
     * Second object argument, usually a Function1, Function0 or Function3 callback. Case 2 reads
     * it as a Pane, case 3 as a String and case 8 as a Context.
     */
    public final Object b;
    /**
     * Passed through unchanged, but its position varies: third in cases 0 to 3, first in case 4,
     * and second from case 5 through the default branch.
     */
    public final boolean c;
    /**
     * Passed just before the Composer in every branch; the constructors call it changed.
     */
    public final int d;

    /**
     * The caller supplies the index, so state and callback must match that branch's casts; for
     * example, caseIndex 0 needs an AddPaymentMethod state and a Function1.
     */
    public a(Object state, Object callback, boolean flag, int changed, int caseIndex) {
        this.a = caseIndex;
        this.e = state;
        this.b = callback;
        this.c = flag;
        this.d = changed;
    }

    /**
     * Fixes the index at 4 and puts onEvent in b and showResetDialog in e, which are the slots
     * case 4 casts them from.
     */
    public a(boolean flag, Function1 onEvent, kotlin.jvm.functions.Function0 showResetDialog, int changed) {
        this.a = 4;
        this.c = flag;
        this.b = onEvent;
        this.e = showResetDialog;
        this.d = changed;
    }

    /**
     * Stores values in the same slots as the first constructor and only moves the boolean to
     * second place in the parameter list, so either constructor can build any case.
     */
    public a(Object state, boolean flag, Object callback, int changed, int caseIndex) {
        this.a = caseIndex;
        this.e = state;
        this.c = flag;
        this.b = callback;
        this.d = changed;
    }

    /**
     * composerObject must be a Composer and changedObject a non-null Integer, because the casts
     * and unboxing throw ClassCastException on other types and NullPointerException on null. The
     * target's result is returned as is.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                CustomerSheetViewState.AddPaymentMethod state = (CustomerSheetViewState.AddPaymentMethod) this.e;
                Function1 onEvent = (Function1) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return CustomerSheetScreenKt.j(state, onEvent, this.c, this.d, composer, intValue);
            }
            case 1: {
                LinkedAccount linkedAccount = (LinkedAccount) this.e;
                Function1 onEvent = (Function1) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return LinkAccountPickerScreenKt.h(linkedAccount, onEvent, this.c, this.d, composer, intValue);
            }
            case 2: {
                FinancialConnectionsSheetNativeActivity activity = (FinancialConnectionsSheetNativeActivity) this.e;
                FinancialConnectionsSessionManifest.Pane pane = (FinancialConnectionsSessionManifest.Pane) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return FinancialConnectionsSheetNativeActivity.m(activity, pane, this.c, this.d, composer, intValue);
            }
            case 3: {
                h0 scope = (h0) this.e;
                String text = (String) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return LinkAppBarKt.b(scope, text, this.c, this.d, composer, intValue);
            }
            // This is the only branch that passes the boolean first, which matches the order of
            // the dedicated index-4 constructor's arguments.
            case 4: {
                Function1 onEvent = (Function1) this.b;
                kotlin.jvm.functions.Function0 showResetDialog = (kotlin.jvm.functions.Function0) this.e;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return LinkAppBarKt.e(this.c, onEvent, showResetDialog, this.d, composer, intValue);
            }
            case 5: {
                String userName = (String) this.e;
                kotlin.jvm.functions.Function0 onClickableTextClick = (kotlin.jvm.functions.Function0) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return VerificationScreenKt.d(userName, this.c, onClickableTextClick, this.d, composer, intValue);
            }
            case 6: {
                ConsumerPaymentDetails.PaymentDetails paymentDetails = (ConsumerPaymentDetails.PaymentDetails) this.e;
                kotlin.jvm.functions.Function0 onChangeClick = (kotlin.jvm.functions.Function0) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return WalletScreenKt.g(paymentDetails, this.c, onChangeClick, this.d, composer, intValue);
            }
            case 7: {
                PrimaryButtonProcessingState primaryButtonState = (PrimaryButtonProcessingState) this.e;
                kotlin.jvm.functions.Function3 onClick = (kotlin.jvm.functions.Function3) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return PrimaryButtonNewKt.b(primaryButtonState, this.c, onClick, this.d, composer, intValue);
            }
            case 8: {
                UpdatePaymentMethodInteractor interactor = (UpdatePaymentMethodInteractor) this.e;
                Context context = (Context) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return UpdatePaymentMethodUIKt.e(interactor, this.c, context, this.d, composer, intValue);
            }
            case 9: {
                TextFieldIcon.Dropdown dropdown = (TextFieldIcon.Dropdown) this.e;
                Function1 onTrailingIconClicked = (Function1) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return TextFieldUIKt.n(dropdown, this.c, onTrailingIconClicked, this.d, composer, intValue);
            }
            // Catches every index without its own case, such as 10, 11 or -1, and reads e as a
            // TextFieldIcon and b as a Function1.
            default: {
                TextFieldIcon leadingIcon = (TextFieldIcon) this.e;
                Function1 onLeadingIconClicked = (Function1) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return TextFieldUIKt.q(leadingIcon, this.c, onLeadingIconClicked, this.d, composer, intValue);
            }
        }
    }
}
