// Stand-in for com.stripe.android.link.ui.signup.SignUpViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.signup;

import com.stripe.android.StandInCalls;

/**
 * Offers record-only factory and helper calls; unlike the SDK's class, this one extends no
 * ViewModel, so lifecycle APIs cannot hold it.
 */
public class SignUpViewModel {

    public static class Companion {
        public static Object a(com.stripe.android.link.injection.NativeLinkComponent component, kotlin.jvm.functions.Function1 navigate, kotlin.jvm.functions.Function1 navigateAndClearStack, kotlin.jvm.functions.Function0 moveToWeb, androidx.lifecycle.viewmodel.CreationExtras extras) {
            return com.stripe.android.StandInCalls.record("SignUpViewModel.Companion.a", component, navigate, navigateAndClearStack, moveToWeb, extras);
        }
    }

    public static Object b(SignUpState state, SignUpScreenState screenState) {
        return com.stripe.android.StandInCalls.record("SignUpViewModel.b", state, screenState);
    }

    public static Object a(com.stripe.android.core.strings.ResolvableString message, SignUpScreenState screenState) {
        return com.stripe.android.StandInCalls.record("SignUpViewModel.a", message, screenState);
    }
}
