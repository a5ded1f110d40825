/*
 * Packs several one-argument lambdas into one Function1 class. Three captured values and an id are
 * fixed at construction. invoke() combines the captures with its argument in a call to the static
 * function the id selects. Each branch passes the captures first and the call argument last.
 */
package com.stripe.android.financialconnections.features.common;

import android.content.Context;

import androidx.compose.foundation.lazy.A;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.core.Logger;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.injection.GooglePayLauncherModule;
import com.stripe.android.link.injection.NativeLinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule;
import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.menu.MenuKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonFactoryFunction1 implements Function1 {

    // Selects which lambda body invoke() dispatches to.
    public final int classId;
    /**
     * Typed Object so one class can serve branches whose captures differ, and each branch restores
     * the types by casting.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    public CommonFactoryFunction1(Object firstCapture, Object secondCapture, Object thirdCapture, int classId) {
        this.classId = classId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructor accepts any objects, so a wrong pairing of id and capture types shows up
        // only on invoke, as a ClassCastException.
        switch (classId) {
            case 0:
                return ErrorContentKt.e((Function2) firstCapture, (String) secondCapture, (String) thirdCapture, (A) obj);
            case 1:
                // Id 1 takes a Context, an ErrorReporter and a Logger as captures and receives the
                // GooglePayEnvironment as the call argument.
                return GooglePayLauncherModule.a((Context) firstCapture, (ErrorReporter) secondCapture,
                        (Logger) thirdCapture, (GooglePayEnvironment) obj);
            case 2:
                return ((PaymentMethodViewModel.Companion) null)
                        .a((NativeLinkComponent) firstCapture, (LinkAccount) secondCapture, (Function1) thirdCapture,
                                (CreationExtras) obj);
            case 3:
                return IntentConfirmationModule.Companion.a((StripePaymentLauncherAssistedFactory) firstCapture,
                        (Integer) secondCapture, (javax.inject.Provider) thirdCapture, (androidx.activity.result.d) obj);
            case 4:
                // Id 4 is invoked with a DisposableEffectScope as its argument, with the view
                // model, the result value and the form arguments as captures.
                return USBankAccountEmittersKt.b((USBankAccountFormViewModel) firstCapture,
                        (androidx.activity.result.j) secondCapture, (USBankAccountFormArguments) thirdCapture, (DisposableEffectScope) obj);
            case 5:
                // Id 5 receives a String as its argument and takes the sheet view model, the
                // metadata and the bank form interactor as captures.
                return DefaultAddPaymentMethodInteractor.Companion.a((BaseSheetViewModel) firstCapture,
                        (PaymentMethodMetadata) secondCapture, (BankFormInteractor) thirdCapture, (String) obj);
            // Any id of 6 or above builds the menu item and expects a MutableState and two State values as
            // captures.
            default:
                return MenuKt.b((MutableState) firstCapture, (State) secondCapture, (State) thirdCapture,
                        (androidx.compose.ui.graphics.A) obj);
        }
    }
}
