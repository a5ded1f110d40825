// Stand-in for com.stripe.android.ui.core.elements.AuBecsDebitMandateElementUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class AuBecsDebitMandateElementUIKt {
    public static Object a(com.stripe.android.ui.core.elements.AuBecsDebitMandateTextElement auBecsDebitMandateTextElement, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("AuBecsDebitMandateElementUIKt.a", auBecsDebitMandateTextElement, modifier, changed, defaults, composer, force);
    }
}
