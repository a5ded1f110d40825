/*
 * Stores the arguments of thirteen different calls in one Function2 and replays the chosen call
 * when invoked with a Composer and an Integer. Each instance keeps a case index, one boolean, four
 * object slots and two ints, which the constructors name changed and defaults. Most constructors
 * fix the index themselves, and one generic constructor takes it from the caller. invoke casts the
 * slots back to the types its branch expects and forwards them to that branch's target, with the
 * Composer and the unboxed Integer last. Branches 0 to 11 are explicit, and index 12 or any other
 * unmatched value takes the default branch.
 */
package com.stripe.android.customersheet.ui;

import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.t;
import androidx.compose.ui.n;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.components.TestModeBannerKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.SectionUIKt;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int a;
    /**
     * First object slot, cast per branch, for example to a CustomerSheetViewState in case 0 or to
     * a TextFieldController in the default branch.
     */
    public final Object f;
    public final Object g;
    /**
     * Boolean argument whose position varies: first in cases 2, 3, 4, 5, 7 and 10, and second to
     * fourth elsewhere, as each target's parameter list dictates.
     */
    public final boolean b;
    /**
     * Usually read as the modifier, but case 2 reads it as an Integer label and case 3 as an Async
     * logo, so its type depends on the index.
     */
    public final Object c;
    public final Object h;
    /**
     * d and e are the two ints passed just before the Composer in every branch except case 2,
     * where d moves to fourth place between label and error.
     */
    public final int d;
    public final int e;

    /**
     * Fixes index 8 and stores rowStyle in h and modifier in c, which are the slots case 8 reads
     * them from.
     */
    public b(z columnScope, PaymentMethodVerticalLayoutInteractor interactor, boolean flag, n modifier,
            PaymentSheet.Appearance.Embedded.RowStyle rowStyle, int changed, int defaults) {
        this.a = 8;
        this.f = columnScope;
        this.g = interactor;
        this.b = flag;
        this.c = modifier;
        this.h = rowStyle;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * changedObject must be a non-null Integer or unboxing throws. The generic constructor stores
     * its objects without type checks, so a slot of the wrong type for the selected branch only
     * surfaces here as ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                CustomerSheetViewState state = (CustomerSheetViewState) this.f;
                n modifier = (n) this.c;
                Function1 onEvent = (Function1) this.g;
                Function1 rememberedErrorReporter = (Function1) this.h;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return CustomerSheetScreenKt.a(state, this.b, modifier, onEvent, rememberedErrorReporter, this.d, this.e,
                        composer, intValue);
            }
            case 1: {
                t focusRequester = (t) this.f;
                OTPElement elementWrapper = (OTPElement) this.g;
                Throwable throwable = (Throwable) this.h;
                n modifier = (n) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return VerificationSectionKt.b(focusRequester, elementWrapper, this.b, throwable, modifier, this.d,
                        this.e, composer, intValue);
            }
            case 2: {
                String value = (String) this.f;
                Integer label = (Integer) this.c;
                String error = (String) this.h;
                Function1 onValueChange = (Function1) this.g;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                // Argument order differs from every other branch: changed sits between label and
                // error, and defaults comes just before the Composer, matching the dedicated
                // index-2 constructor.
                return ManualEntryScreenKt.k(this.b, value, label, this.d, error, onValueChange, this.e, composer,
                        intValue);
            }
            // Here c holds the Async logo rather than a modifier, and the boolean leads the
            // argument list.
            case 3: {
                androidx.compose.ui.unit.e scope = (androidx.compose.ui.unit.e) this.f;
                Async logo = (Async) this.c;
                Async institution = (Async) this.g;
                kotlin.jvm.functions.Function0 onDoneClick = (kotlin.jvm.functions.Function0) this.h;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return SuccessContentKt.p(this.b, scope, logo, institution, onDoneClick, this.d, this.e, composer,
                        intValue);
            }
            // No constructor fixes index 4, so it comes from the generic constructor, whose first,
            // second and third objects and modifier land in f, g, h and c, the slots this branch
            // reads as scope, title, body and modifier.
            case 4: {
                androidx.compose.ui.unit.e scope = (androidx.compose.ui.unit.e) this.f;
                TextResource title = (TextResource) this.g;
                TextResource body = (TextResource) this.h;
                n modifier = (n) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return SuccessContentKt.r(this.b, scope, title, body, modifier, this.d, this.e, composer, intValue);
            }
            case 5: {
                String merchantName = (String) this.f;
                kotlin.jvm.functions.Function0 onSessionTimeout = (kotlin.jvm.functions.Function0) this.g;
                n modifier = (n) this.c;
                String stripeAccountId = (String) this.h;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return TestModeBannerKt.c(this.b, merchantName, onSessionTimeout, modifier, stripeAccountId, this.d,
                        this.e, composer, intValue);
            }
            case 6: {
                ConsumerPaymentDetails.PaymentDetails paymentDetails = (ConsumerPaymentDetails.PaymentDetails) this.f;
                TextFieldController expiryController = (TextFieldController) this.g;
                CvcController cvcController = (CvcController) this.h;
                n modifier = (n) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return WalletScreenKt.j(paymentDetails, expiryController, cvcController, this.b, modifier, this.d,
                        this.e, composer, intValue);
            }
            // Like case 4, index 7 has no dedicated constructor and relies on the generic slot
            // layout.
            case 7: {
                AddressController addressController = (AddressController) this.f;
                IdentifierSpec nextFieldFocusId = (IdentifierSpec) this.g;
                SameAsShippingElement sameAsShippingElement = (SameAsShippingElement) this.h;
                n modifier = (n) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return USBankAccountFormKt.k(this.b, addressController, nextFieldFocusId, sameAsShippingElement,
                        modifier, this.d, this.e, composer, intValue);
            }
            case 8: {
                z columnScope = (z) this.f;
                PaymentMethodVerticalLayoutInteractor interactor = (PaymentMethodVerticalLayoutInteractor) this.g;
                n modifier = (n) this.c;
                PaymentSheet.Appearance.Embedded.RowStyle rowStyle = (PaymentSheet.Appearance.Embedded.RowStyle) this.h;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return PaymentMethodEmbeddedLayoutUIKt.c(columnScope, interactor, this.b, modifier, rowStyle, this.d,
                        this.e, composer, intValue);
            }
            case 9: {
                Set hiddenIdentifiers = (Set) this.f;
                List fields = (List) this.g;
                IdentifierSpec identifierSpec = (IdentifierSpec) this.h;
                n modifier = (n) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return FormUIKt.c(hiddenIdentifiers, this.b, fields, identifierSpec, modifier, this.d, this.e, composer,
                        intValue);
            }
            // Index 10 is also only reachable through the generic constructor.
            case 10: {
                CardDetailsSectionController controller = (CardDetailsSectionController) this.f;
                Set hiddenIdentifiers = (Set) this.g;
                IdentifierSpec nextFocusDir = (IdentifierSpec) this.h;
                n modifier = (n) this.c;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return CardDetailsSectionElementUIKt.a(this.b, controller, hiddenIdentifiers, nextFocusDir, modifier,
                        this.d, this.e, composer, intValue);
            }
            case 11: {
                Integer title = (Integer) this.f;
                String error = (String) this.g;
                n modifier = (n) this.c;
                Function2 content = (Function2) this.h;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return SectionUIKt.d(title, error, modifier, this.b, content, this.d, this.e, composer, intValue);
            }
            // Reached by index 12, which the constructor taking a TextFieldController sets, and by
            // any other unmatched index such as 13 or -1, all with the same casts.
            default: {
                n modifier = (n) this.c;
                TextFieldController controller = (TextFieldController) this.f;
                Integer imeAction = (Integer) this.g;
                Function2 content = (Function2) this.h;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return TextFieldUIKt.x(modifier, controller, this.b, imeAction, content, this.d, this.e, composer,
                        intValue);
            }
        }
    }

    /**
     * Fixes index 12, which has no case label, so this instance takes the default branch, whose
     * casts match these slots.
     */
    public b(n modifier, TextFieldController controller, boolean flag, Integer imeAction, Function2 content,
            int changed, int defaults) {
        this.a = 12;
        this.c = modifier;
        this.f = controller;
        this.b = flag;
        this.g = imeAction;
        this.h = content;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 1 and stores the Throwable in h and the modifier in c, the slots case 1 reads.
     */
    public b(t focusRequester, OTPElement elementWrapper, boolean flag, Throwable throwable, n modifier, int changed,
            int defaults) {
        this.a = 1;
        this.f = focusRequester;
        this.g = elementWrapper;
        this.b = flag;
        this.h = throwable;
        this.c = modifier;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 0 and stores onEvent in g and rememberedErrorReporter in h, matching case 0's
     * casts.
     */
    public b(CustomerSheetViewState state, boolean flag, n modifier, Function1 onEvent,
            Function1 rememberedErrorReporter, int changed, int defaults) {
        this.a = 0;
        this.f = state;
        this.b = flag;
        this.c = modifier;
        this.g = onEvent;
        this.h = rememberedErrorReporter;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 6 and stores the expiry controller in g and the CVC controller in h.
     */
    public b(ConsumerPaymentDetails.PaymentDetails paymentDetails, TextFieldController expiryController,
            CvcController cvcController, boolean flag, n modifier, int changed, int defaults) {
        this.a = 6;
        this.f = paymentDetails;
        this.g = expiryController;
        this.h = cvcController;
        this.b = flag;
        this.c = modifier;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 11 and stores the Function2 content in h and the error in g.
     */
    public b(Integer title, String error, n modifier, boolean flag, Function2 content, int changed, int defaults) {
        this.a = 11;
        this.f = title;
        this.g = error;
        this.c = modifier;
        this.b = flag;
        this.h = content;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 9 and stores the fields list in g and the IdentifierSpec in h.
     */
    public b(Set hiddenIdentifiers, boolean flag, List fields, IdentifierSpec identifierSpec, n modifier, int changed,
            int defaults) {
        this.a = 9;
        this.f = hiddenIdentifiers;
        this.b = flag;
        this.g = fields;
        this.h = identifierSpec;
        this.c = modifier;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 3 and stores the logo in c, the slot case 3 casts to Async.
     */
    public b(boolean flag, androidx.compose.ui.unit.e scope, Async logo, Async institution,
            kotlin.jvm.functions.Function0 onDoneClick, int changed, int defaults) {
        this.a = 3;
        this.b = flag;
        this.f = scope;
        this.c = logo;
        this.g = institution;
        this.h = onDoneClick;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Takes the index from the caller. Indexes 4, 7 and 10 have no dedicated constructor, and
     * their branches read first, second, third and modifier from f, g, h and c exactly as stored
     * here. Any other index is accepted as well, and a type mismatch appears as ClassCastException
     * only when invoke runs.
     */
    public b(boolean flag, Object first, Object second, Object third, n modifier, int changed, int defaults,
            int caseIndex) {
        this.a = caseIndex;
        this.b = flag;
        this.f = first;
        this.g = second;
        this.h = third;
        this.c = modifier;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes index 2 and keeps changed in d and defaults in e, which case 2 passes at different
     * positions.
     */
    public b(boolean flag, String value, Integer label, int changed, String error, Function1 onValueChange,
            int defaults) {
        this.a = 2;
        this.b = flag;
        this.f = value;
        this.c = label;
        this.d = changed;
        this.h = error;
        this.g = onValueChange;
        this.e = defaults;
    }

    /**
     * Fixes index 5 and stores stripeAccountId in h and onSessionTimeout in g.
     */
    public b(boolean flag, String merchantName, kotlin.jvm.functions.Function0 onSessionTimeout, n modifier,
            String stripeAccountId, int changed, int defaults) {
        this.a = 5;
        this.b = flag;
        this.f = merchantName;
        this.g = onSessionTimeout;
        this.c = modifier;
        this.h = stripeAccountId;
        this.d = changed;
        this.e = defaults;
    }
}
