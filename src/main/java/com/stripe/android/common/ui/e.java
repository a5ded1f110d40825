/*
 * Packages a deferred composable call as a two-argument function. The constructor stores a
 * selector, an int and one captured object, and invoke later uses the selector to pick one of
 * thirty static functions from the payment element, customer sheet, financial connections and link
 * UI packages. Every target receives the captured object, the stored int, then the Composer and
 * the flag int passed to invoke, in that order. All three fields are final and set once. So an
 * instance always calls the same function with the same first two arguments, and only the Composer
 * and flags change between invocations.
 */
package com.stripe.android.common.ui;

import androidx.compose.foundation.layout.h0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.C;

import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.model.Entry;
import com.stripe.android.financialconnections.ui.ImageResource;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.paymentsheet.CreateIntentCallback;
import com.stripe.android.paymentsheet.ExternalPaymentMethodConfirmHandler;

import java.util.List;

public final class e implements kotlin.jvm.functions.Function2 {
    /**
     * The captured argument, passed as the first parameter to whichever function the selector
     * picks. It is declared as Object, so each case casts it to the type that function expects. A
     * mismatched object throws ClassCastException when invoke runs, not when the instance is
     * built.
     */
    public final Object c;
    /**
     * Integer forwarded unchanged as the second argument of every target call, whatever the
     * selector.
     */
    public final int b;
    /**
     * Selector read by the switch in invoke. Values 0 to 28 each match one explicit case, and
     * every other value, negative or larger, falls to the default branch.
     */
    public final int a;

    /**
     * Parameters arrive in a different order from the fields: the first goes to b and the second
     * to a. For example, new e(7, 11, state) stores a = 11, which selects the ErrorScreenKt.f
     * call, and b = 7, which that call receives as its second argument.
     */
    public e(int changed, int index, Object target) {
        this.a = index;
        this.c = target;
        this.b = changed;
    }

    /**
     * flagsObj is cast to Integer and unboxed, so a null second argument throws
     * NullPointerException in every branch before any target runs. The callee's return value is
     * handed back without change, so this function returns exactly what the chosen function
     * returns.
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Every branch has the same four steps: cast c, cast the composer, unbox the flags, and
        // call one static function. The branches differ only in the cast applied to c and the
        // function called, so the index and the captured object's type must agree.
        switch (this.a) {
            case 0: {
                CreateIntentCallback target = (CreateIntentCallback) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // PaymentElementComposeKt is not imported, so it resolves within this same
                // package. Cases 0 and 1 both call it, with method b here and method a below.
                Object result = PaymentElementComposeKt.b(target, this.b, composer, flags);
                return result;
            }
            case 1: {
                ExternalPaymentMethodConfirmHandler target = (ExternalPaymentMethodConfirmHandler) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Same class as case 0 but a different method and argument type. Only the
                // selector, not the captured object, decides which of the two runs.
                Object result = PaymentElementComposeKt.a(target, this.b, composer, flags);
                return result;
            }
            case 2: {
                CustomerSheetViewModel target = (CustomerSheetViewModel) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Receives the view model itself as the captured object, with no intermediate
                // state object.
                Object result = CustomerSheetScreenKt.b(target, this.b, composer, flags);
                return result;
            }
            case 3: {
                FinancialConnectionsSheetActivity target = (FinancialConnectionsSheetActivity) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Calls a static method declared on the activity class and passes the activity
                // instance as its first argument, rather than calling through the instance.
                Object result = FinancialConnectionsSheetActivity.l(target, this.b, composer, flags);
                return result;
            }
            case 4: {
                AccountPickerState target = (AccountPickerState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = AccountPickerScreenKt.h(target, this.b, composer, flags);
                return result;
            }
            case 5: {
                ImageResource target = (ImageResource) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // The target here is an ImageResource, while case 6 passes an Entry.Image to
                // SharedPartnerAuthKt. The two image types are not interchangeable across these
                // indexes.
                Object result = ListItemKt.b(target, this.b, composer, flags);
                return result;
            }
            case 6: {
                Entry.Image target = (Entry.Image) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = SharedPartnerAuthKt.o(target, this.b, composer, flags);
                return result;
            }
            case 7: {
                ConfirmVerification.OTPError target = (ConfirmVerification.OTPError) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = VerificationSectionKt.c(target, this.b, composer, flags);
                return result;
            }
            case 8: {
                ConsentPreviewParameterProvider.ConsentPreviewState target = (ConsentPreviewParameterProvider.ConsentPreviewState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = ConsentScreenKt.d(target, this.b, composer, flags);
                return result;
            }
            case 9: {
                C target = (C) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Cases 9 and 10 both target ConsentLogoHeaderKt, with method d taking a C and
                // method f taking a List. The captured object must match the index used.
                Object result = ConsentLogoHeaderKt.d(target, this.b, composer, flags);
                return result;
            }
            case 10: {
                // This cast checks only that c is a List. The raw type means its element type is
                // not checked at this point.
                List target = (List) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = ConsentLogoHeaderKt.f(target, this.b, composer, flags);
                return result;
            }
            case 11: {
                ErrorState target = (ErrorState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = ErrorScreenKt.f(target, this.b, composer, flags);
                return result;
            }
            case 12: {
                GenericScreenState target = (GenericScreenState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = GenericScreenKt.f(target, this.b, composer, flags);
                return result;
            }
            case 13: {
                InstitutionPickerPreviewParameterProvider.InstitutionPreviewState target = (InstitutionPickerPreviewParameterProvider.InstitutionPreviewState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // The captured object is a preview-provider state, as in cases 8 and 17, rather
                // than a screen state.
                Object result = InstitutionPickerScreenKt.i(target, this.b, composer, flags);
                return result;
            }
            case 14: {
                LinkAccountPickerState target = (LinkAccountPickerState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = LinkAccountPickerScreenKt.a(target, this.b, composer, flags);
                return result;
            }
            case 15: {
                LinkStepUpVerificationState target = (LinkStepUpVerificationState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = LinkStepUpVerificationScreenKt.e(target, this.b, composer, flags);
                return result;
            }
            case 16: {
                // The captured object here is a Throwable. Cases 16 and 17 both call
                // ManualEntryScreenKt, with method i for the throwable and method h for a preview
                // state.
                Throwable target = (Throwable) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = ManualEntryScreenKt.i(target, this.b, composer, flags);
                return result;
            }
            case 17: {
                ManualEntryPreviewParameterProvider.PreviewState target = (ManualEntryPreviewParameterProvider.PreviewState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = ManualEntryScreenKt.h(target, this.b, composer, flags);
                return result;
            }
            case 18: {
                NetworkingLinkLoginWarmupState target = (NetworkingLinkLoginWarmupState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = NetworkingLinkLoginWarmupScreenKt.i(target, this.b, composer, flags);
                return result;
            }
            case 19: {
                NetworkingLinkSignupState target = (NetworkingLinkSignupState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = NetworkingLinkSignupScreenKt.e(target, this.b, composer, flags);
                return result;
            }
            case 20: {
                NetworkingLinkVerificationState.Payload target = (NetworkingLinkVerificationState.Payload) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Cases 20 and 21 call different methods of NetworkingLinkVerificationScreenKt,
                // one with the nested Payload type and one with the whole state. Cases 22 and 23
                // repeat that split for NetworkingSaveToLinkVerificationScreenKt.
                Object result = NetworkingLinkVerificationScreenKt.b(target, this.b, composer, flags);
                return result;
            }
            case 21: {
                NetworkingLinkVerificationState target = (NetworkingLinkVerificationState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = NetworkingLinkVerificationScreenKt.c(target, this.b, composer, flags);
                return result;
            }
            case 22: {
                NetworkingSaveToLinkVerificationState.Payload target = (NetworkingSaveToLinkVerificationState.Payload) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = NetworkingSaveToLinkVerificationScreenKt.g(target, this.b, composer, flags);
                return result;
            }
            case 23: {
                NetworkingSaveToLinkVerificationState target = (NetworkingSaveToLinkVerificationState) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = NetworkingSaveToLinkVerificationScreenKt.e(target, this.b, composer, flags);
                return result;
            }
            case 24: {
                NoticeSheetState.NoticeSheetContent target = (NoticeSheetState.NoticeSheetContent) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Takes the nested content type of NoticeSheetState, not the state itself.
                Object result = NoticeSheetKt.c(target, this.b, composer, flags);
                return result;
            }
            case 25: {
                Theme target = (Theme) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // A Theme is the only captured value for this call; the stored int and the invoke
                // arguments complete the call.
                Object result = ButtonKt.a(target, this.b, composer, flags);
                return result;
            }
            case 26: {
                h0 target = (h0) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // The h0 value is passed through unchanged, with only the cast applied.
                Object result = LinkButtonKt.i(target, this.b, composer, flags);
                return result;
            }
            case 27: {
                PaymentMethodViewModel target = (PaymentMethodViewModel) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                // Cases 27 and 28 and the default branch each take a view model directly,
                // mirroring case 2.
                Object result = PaymentMethodScreenKt.b(target, this.b, composer, flags);
                return result;
            }
            case 28: {
                SignUpViewModel target = (SignUpViewModel) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = SignUpScreenKt.b(target, this.b, composer, flags);
                return result;
            }
            default: {
                // Runs for index 29 and for any index the cases above do not match. A selector
                // outside 0 to 29 therefore still reaches VerificationScreenKt.b, and it fails
                // only if c is not a VerificationViewModel.
                VerificationViewModel target = (VerificationViewModel) this.c;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                Object result = VerificationScreenKt.b(target, this.b, composer, flags);
                return result;
            }
        }
    }
}
