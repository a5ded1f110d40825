// Stand-in for com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.paymentsheet.paymentdatacollection.ach;

import com.stripe.android.StandInCalls;

public class USBankAccountFormKt {
    public static Object k(boolean flag, com.stripe.android.uicore.elements.AddressController addressController, com.stripe.android.uicore.elements.IdentifierSpec identifierSpec, com.stripe.android.uicore.elements.SameAsShippingElement sameAsShippingElement, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("USBankAccountFormKt.k", flag, addressController, identifierSpec, sameAsShippingElement, modifier, changed, defaults, composer, force);
    }
}
