// Stand-in for com.stripe.android.financialconnections.ui.TextResource of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.ui;

import com.stripe.android.StandInCalls;

public class TextResource {

    public static class Text extends TextResource {
    }
}
