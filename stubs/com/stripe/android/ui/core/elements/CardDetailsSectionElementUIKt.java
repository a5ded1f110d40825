// Stand-in for com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements;

import com.stripe.android.StandInCalls;

public class CardDetailsSectionElementUIKt {
    public static Object a(boolean flag, com.stripe.android.ui.core.elements.CardDetailsSectionController cardDetailsSectionController, java.util.Set set, com.stripe.android.uicore.elements.IdentifierSpec identifierSpec, androidx.compose.ui.n modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("CardDetailsSectionElementUIKt.a", flag, cardDetailsSectionController, set, identifierSpec, modifier, changed, defaults, composer, force);
    }
}
