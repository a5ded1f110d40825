// Stand-in for com.stripe.android.uicore.elements.TextFieldIcon of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class TextFieldIcon {
    public static class Dropdown {
    }
}
