/*
 * Replays one of three screen composable calls as a Function2 given a Composer and changed value.
 * Three constructors each set type and spread their arguments over shared Object slots, and
 * invoke's switch casts the slots back in the matching order before forwarding them with
 * changedFlags and defaultFlags. onClick is the one slot typed as Function0 in all cases, so it
 * needs no cast.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.uicore.elements.OTPElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScreenLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    /**
     * Holds the modifier for types 0 and 1 but the third Function0 action for type 2.
     */
    public final Object modifier;
    public final Object text;
    /**
     * Holds the Function1 callback for 0, the PrimaryButtonState for 1 and the
     * VerificationViewState for 2.
     */
    public final Object state;
    public final Function0 onClick;
    /**
     * For type 1 this carries trailingIcon and extra carries leadingIcon, and PrimaryButtonKt.c
     * receives them in that order as its fifth and sixth arguments.
     */
    public final Object textResource;
    public final Object extra;
    public final int changedFlags;
    public final int defaultFlags;

    public MultiScreenLambda(androidx.compose.ui.n modifier, String text, PrimaryButtonState primaryButton,
            Function0 onClick, Integer trailingIcon, Integer leadingIcon, int changedFlags, int defaultFlags) {
        this.type = 1;
        this.modifier = modifier;
        this.text = text;
        this.state = primaryButton;
        this.onClick = onClick;
        this.textResource = trailingIcon;
        this.extra = leadingIcon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0:
                return ModalBottomSheetContentKt.d(
                        (Function1) this.state,
                        (String) this.text,
                        (TextResource) this.textResource,
                        this.onClick,
                        (androidx.compose.ui.n) this.modifier,
                        (kotlin.jvm.functions.Function3) this.extra,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            case 1:
                return PrimaryButtonKt.c(
                        (androidx.compose.ui.n) this.modifier,
                        (String) this.text,
                        (PrimaryButtonState) this.state,
                        this.onClick,
                        (Integer) this.textResource,
                        (Integer) this.extra,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            // Reached by type 2, where text is cast to OTPElement because the type 2 constructor
            // stores the OTPElement there.
            default:
                return VerificationScreenKt.e(
                        (VerificationViewState) this.state,
                        (OTPElement) this.text,
                        this.onClick,
                        (Function0) this.textResource,
                        (Function0) this.modifier,
                        (androidx.compose.ui.focus.t) this.extra,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) composer,
                        ((Integer) changed).intValue());
        }
    }

    /**
     * secondAction goes into textResource and thirdAction into modifier, so VerificationScreenKt.e
     * receives them as its fourth and fifth arguments.
     */
    public MultiScreenLambda(VerificationViewState state, OTPElement text, Function0 onClick, Function0 secondAction,
            Function0 thirdAction, androidx.compose.ui.focus.t focusRequester, int changedFlags, int defaultFlags) {
        this.type = 2;
        this.state = state;
        this.text = text;
        this.onClick = onClick;
        this.textResource = secondAction;
        this.modifier = thirdAction;
        this.extra = focusRequester;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Function1 callback is stored in state and the Function3 content in extra, matching case
     * 0, which passes the callback first and the content sixth.
     */
    public MultiScreenLambda(Function1 callback, String text, TextResource textResource, Function0 onClick,
            androidx.compose.ui.n modifier, kotlin.jvm.functions.Function3 content, int changedFlags, int defaultFlags) {
        this.type = 0;
        this.state = callback;
        this.text = text;
        this.textResource = textResource;
        this.onClick = onClick;
        this.modifier = modifier;
        this.extra = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
