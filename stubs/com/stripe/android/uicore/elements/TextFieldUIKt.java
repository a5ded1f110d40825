// Stand-in for com.stripe.android.uicore.elements.TextFieldUIKt of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.uicore.elements;

import com.stripe.android.StandInCalls;

public class TextFieldUIKt {
    public static Object n(com.stripe.android.uicore.elements.TextFieldIcon.Dropdown dropdown, boolean flag, kotlin.jvm.functions.Function1 onEvent, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("TextFieldUIKt.n", dropdown, flag, onEvent, changed, composer, force);
    }

    public static Object q(com.stripe.android.uicore.elements.TextFieldIcon textFieldIcon, boolean flag, kotlin.jvm.functions.Function1 onEvent, int changed, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("TextFieldUIKt.q", textFieldIcon, flag, onEvent, changed, composer, force);
    }

    public static Object x(androidx.compose.ui.n modifier, com.stripe.android.uicore.elements.TextFieldController textFieldController, boolean flag, Integer number, kotlin.jvm.functions.Function2 content, int changed, int defaults, androidx.compose.runtime.Composer composer, int force) {
        return StandInCalls.record("TextFieldUIKt.x", modifier, textFieldController, flag, number, content, changed, defaults, composer, force);
    }
}
