// Stand-in for com.stripe.android.link.ui.signup.SignUpScreenKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link.ui.signup;

import com.stripe.android.StandInCalls;

public class SignUpScreenKt {
    public static Object b(com.stripe.android.link.ui.signup.SignUpViewModel signUpViewModel, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("SignUpScreenKt.b", signUpViewModel, changed, composer, force);
    }
}
