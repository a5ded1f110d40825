// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import com.stripe.android.StandInCalls;

public class USBankAccountEmittersKt {
    public static Object b(com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel uSBankAccountFormViewModel, androidx.activity.result.j value, com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments uSBankAccountFormArguments, androidx.compose.runtime.DisposableEffectScope disposableEffectScope) {
        return StandInCalls.record("USBankAccountEmittersKt.b", uSBankAccountFormViewModel, value, uSBankAccountFormArguments, disposableEffectScope);
    }
}
