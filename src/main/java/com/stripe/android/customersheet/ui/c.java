/*
 * Defers one of thirteen two-argument calls until a Composer and an Integer arrive. Each instance
 * stores a case index, two object slots and two ints, and invoke casts the slots back to the types
 * the chosen branch expects before forwarding them. Every target receives the two objects, then
 * the two stored ints, the Composer and the unboxed Integer, in that order. Which object comes
 * first differs by branch. Indexes 0 to 11 are explicit, and 12 or any other value reaches the
 * default branch.
 */
package com.stripe.android.customersheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.n;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.financialconnections.ui.theme.ThemeKt;
import com.stripe.android.link.ui.menu.LinkMenuItem;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.link.ui.verification.VerificationDialogKt;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.paymentsheet.addresselement.AddressUtilsKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateElementUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextUIKt;

import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int a;
    /**
     * Read as a modifier in every branch except case 2, where it holds the Function2 content.
     */
    public final Object b;
    /**
     * Object the target receives besides b, such as a state, prepane, theme, menu item, view
     * model, interactor or element. Cases 5 and 6 store a callback here.
     */
    public final Object e;
    /**
     * c and d are passed right before the Composer in every branch, c first.
     */
    public final int c;
    public final int d;

    /**
     * The typed first parameter lands in b, the slot most branches read as a modifier. The index
     * comes from the caller, so state must match that branch's cast.
     */
    public c(n modifier, Object state, int changed, int defaults, int caseIndex) {
        this.a = caseIndex;
        this.b = modifier;
        this.e = state;
        this.c = changed;
        this.d = defaults;
    }

    /**
     * Stores the same way as the constructor above, with the two objects swapped in the parameter
     * list and both untyped, so b can hold a value such as the Function2 content that case 2
     * reads.
     */
    public c(Object state, Object modifier, int changed, int defaults, int caseIndex) {
        this.a = caseIndex;
        this.e = state;
        this.b = modifier;
        this.c = changed;
        this.d = defaults;
    }

    /**
     * Neither argument is checked first: a non-Composer composerObject throws ClassCastException,
     * and a null changedObject throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                CustomerSheetViewState.UpdatePaymentMethod state = (CustomerSheetViewState.UpdatePaymentMethod) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return CustomerSheetScreenKt.e(state, modifier, this.c, this.d, composer, intValue);
            }
            case 1: {
                OauthPrepane oauthPrepane = (OauthPrepane) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return SharedPartnerAuthKt.n(oauthPrepane, modifier, this.c, this.d, composer, intValue);
            }
            // Only branch that reads b as something other than a modifier.
            case 2: {
                Theme theme = (Theme) this.e;
                Function2 content = (Function2) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return ThemeKt.b(theme, content, this.c, this.d, composer, intValue);
            }
            case 3: {
                LinkMenuItem item = (LinkMenuItem) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return LinkMenuKt.c(item, modifier, this.c, this.d, composer, intValue);
            }
            // Cases 4, 5 and 9 pass b before e, the reverse of the other branches.
            case 4: {
                n modifier = (n) this.b;
                VerificationViewModel viewModel = (VerificationViewModel) this.e;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return VerificationDialogKt.a(modifier, viewModel, this.c, this.d, composer, intValue);
            }
            case 5: {
                n modifier = (n) this.b;
                kotlin.jvm.functions.Function3 onDismissRequest = (kotlin.jvm.functions.Function3) this.e;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return AddressUtilsKt.a(modifier, onDismissRequest, this.c, this.d, composer, intValue);
            }
            case 6: {
                kotlin.jvm.functions.Function0 onCancelWait = (kotlin.jvm.functions.Function0) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return PollingScreenKt.f(onCancelWait, modifier, this.c, this.d, composer, intValue);
            }
            case 7: {
                PollingViewModel viewModel = (PollingViewModel) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return PollingScreenKt.a(viewModel, modifier, this.c, this.d, composer, intValue);
            }
            case 8: {
                AddPaymentMethodInteractor interactor = (AddPaymentMethodInteractor) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return AddPaymentMethodKt.c(interactor, modifier, this.c, this.d, composer, intValue);
            }
            case 9: {
                n modifier = (n) this.b;
                PrimaryButton.State state = (PrimaryButton.State) this.e;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return GooglePayButtonKt.d(modifier, state, this.c, this.d, composer, intValue);
            }
            case 10: {
                PaymentMethodVerticalLayoutInteractor interactor = (PaymentMethodVerticalLayoutInteractor) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return PaymentMethodVerticalLayoutUIKt.d(interactor, modifier, this.c, this.d, composer, intValue);
            }
            case 11: {
                AuBecsDebitMandateTextElement element = (AuBecsDebitMandateTextElement) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return AuBecsDebitMandateElementUIKt.a(element, modifier, this.c, this.d, composer, intValue);
            }
            // Taken by 12 and by any other unmatched index such as 13 or -1, all of which call
            // MandateTextUIKt.a.
            default: {
                MandateTextElement element = (MandateTextElement) this.e;
                n modifier = (n) this.b;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return MandateTextUIKt.a(element, modifier, this.c, this.d, composer, intValue);
            }
        }
    }
}
