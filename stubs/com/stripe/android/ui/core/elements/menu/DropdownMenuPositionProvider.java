// Stand-in for com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.ui.core.elements.menu;

import com.stripe.android.StandInCalls;

public class DropdownMenuPositionProvider {
    public static Object a(androidx.compose.ui.unit.j value1, androidx.compose.ui.unit.j value2) {
        return StandInCalls.record("DropdownMenuPositionProvider.a", value1, value2);
    }
}
