/*
 * Stores the arguments of one of seven composable calls in five shared Object slots plus two flag
 * ints, and replays that call as a Function2 given a Composer and changed value. Types 1 and 6
 * have their own constructors, and every other type must come through the generic constructor,
 * which copies its arguments into the slots by name and takes type last. Each switch case casts
 * the slots in its own order, so whoever calls the generic constructor has to put each value in
 * the slot that case reads.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.ui.graphics.P;

import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.ui.core.FormUIKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutInfo;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;

import com.stripe.android.financialconnections.features.generic.GenericScreenState;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    /**
     * Slot names fit type 1 only; other cases reuse them for unrelated values, such as a StateFlow
     * in each of the first four slots for type 5.
     */
    public final Object content;
    public final Object modifier;
    public final Object iconSize;
    public final Object colorFilter;
    public final Object contentDescription;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentLambda(androidx.compose.ui.graphics.painter.c painter, androidx.compose.ui.n modifier,
            IconSize iconSize, P colorFilter, String contentDescription, int changedFlags, int defaultFlags) {
        this.type = 1;
        this.content = painter;
        this.modifier = modifier;
        this.iconSize = iconSize;
        this.colorFilter = colorFilter;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            // The iconSize and colorFilter slots are cast to Pair here, so type 0 must be built
            // through the generic constructor with those slots filled to match.
            case 0:
                // Through the generic constructor, type 0 needs a Function2 as content and Strings
                // as contentDescription and modifier, which arrive as the second and third
                // arguments here.
                return ErrorContentKt.a(
                        (Function2) this.content,
                        (String) this.contentDescription,
                        (String) this.modifier,
                        (Pair) this.iconSize,
                        (Pair) this.colorFilter,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
            case 1:
                return ShapedIconKt.a(
                        (androidx.compose.ui.graphics.painter.c) this.content,
                        (androidx.compose.ui.n) this.modifier,
                        (IconSize) this.iconSize,
                        (P) this.colorFilter,
                        (String) this.contentDescription,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
            case 2:
                // Type 2 reads the androidx.compose.ui.n value from contentDescription, two
                // Function0 actions from modifier and iconSize and the Function1 from colorFilter.
                return GenericScreenKt.e(
                        (GenericScreenState) this.content,
                        (androidx.compose.ui.n) this.contentDescription,
                        (Function0) this.modifier,
                        (Function0) this.iconSize,
                        (Function1) this.colorFilter,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
            case 3:
                // Type 3 takes the Function1 from contentDescription and the androidx.compose.ui.n
                // value from colorFilter, the reverse of type 2's placement of those kinds.
                return NoticeSheetKt.a(
                        (NoticeSheetState.NoticeSheetContent) this.content,
                        (Function1) this.contentDescription,
                        (Function0) this.modifier,
                        (Function0) this.iconSize,
                        (androidx.compose.ui.n) this.colorFilter,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
            case 4:
                // Type 4 puts the androidx.compose.ui.n value first, in content, with the payment
                // details in contentDescription and three Function0 actions in the remaining
                // slots.
                return WalletPaymentMethodMenuKt.a(
                        (androidx.compose.ui.n) this.content,
                        (ConsumerPaymentDetails.PaymentDetails) this.contentDescription,
                        (Function0) this.modifier,
                        (Function0) this.iconSize,
                        (Function0) this.colorFilter,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
            case 5:
                // The raw StateFlow casts check only that each slot is a StateFlow, not what it
                // emits.
                return FormUIKt.b(
                        (StateFlow) this.content,
                        (StateFlow) this.contentDescription,
                        (StateFlow) this.modifier,
                        (StateFlow) this.iconSize,
                        (androidx.compose.ui.n) this.colorFilter,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
            // Any type outside 0 to 5 lands here, which the type 6 constructor relies on, and a
            // generic-constructor instance with a type such as 9 also ends up here.
            default:
                return StripeBottomSheetLayoutKt.a(
                        (StripeBottomSheetState) this.contentDescription,
                        (StripeBottomSheetLayoutInfo) this.modifier,
                        (androidx.compose.ui.n) this.iconSize,
                        (Function0) this.colorFilter,
                        (Function2) this.content,
                        this.changedFlags,
                        this.defaultFlags,
                        (androidx.compose.runtime.Composer) composer,
                        ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes type 6 and stores state in contentDescription, layoutInfo in modifier, the modifier
     * argument in iconSize and callback in colorFilter, matching the default branch's casts.
     */
    public ScreenContentLambda(StripeBottomSheetState state, StripeBottomSheetLayoutInfo layoutInfo,
            androidx.compose.ui.n modifier, Function0 callback, Function2 content, int changedFlags,
            int defaultFlags) {
        this.type = 6;
        this.contentDescription = state;
        this.modifier = layoutInfo;
        this.iconSize = modifier;
        this.colorFilter = callback;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Copies each argument into the slot of the same name, with no check that the values fit the
     * casts of the chosen case, so a mismatch surfaces as ClassCastException only when invoke
     * runs.
     */
    public ScreenContentLambda(Object content, Object contentDescription, Object modifier, Object iconSize,
            Object colorFilter, int changedFlags, int defaultFlags, int type) {
        this.type = type;
        this.content = content;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.iconSize = iconSize;
        this.colorFilter = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
