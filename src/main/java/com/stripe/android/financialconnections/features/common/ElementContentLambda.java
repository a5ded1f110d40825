/*
 * Packs the arguments of one of three composables into shared Object slots, so a single Function2
 * can later replay that call with a Composer and changed value. Each constructor fixes type at 0,
 * 1 or 2 and fills the slots in its own order, and invoke reads the same slots back with casts
 * that mirror that order, so a constructor and its switch case must change together. The boolean
 * and both int flags are passed through in every case.
 */
package com.stripe.android.financialconnections.features.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.P;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ElementContentLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int type;
    /**
     * Slot meaning varies by type: the icon String for 0, the card for 1 and the dialog title for
     * 2.
     */
    public final Object value;
    public final Object choice;
    public final Object filter;
    /**
     * Carries selected for types 0 and 1 and shouldShowCloseIcon for type 2.
     */
    public final boolean selected;
    public final int changedFlags;
    public final Object onSelect;
    public final Object onChange;
    public final Object onAction;
    public final int defaultFlags;

    public ElementContentLambda(String value, androidx.compose.ui.n modifier, IconSize iconSize, P colorFilter,
            String contentDescription, androidx.compose.ui.graphics.painter.c painter, boolean selected,
            int changedFlags, int defaultFlags) {
        // The modifier goes into filter, iconSize into onSelect, colorFilter into onChange,
        // contentDescription into choice and painter into onAction, and case 0 of invoke casts
        // each slot back to these types.
        this.type = 0;
        this.value = value;
        this.filter = modifier;
        this.onSelect = iconSize;
        this.onChange = colorFilter;
        this.choice = contentDescription;
        this.onAction = painter;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Type 1 is the one layout where every slot holds the parameter of the same name.
     */
    public ElementContentLambda(PaymentMethod.Card value, CardBrandChoice choice, CardBrandFilter filter,
            boolean selected, int changedFlags, Function0 onSelect, Function1 onChange, Function0 onAction,
            int defaultFlags) {
        this.type = 1;
        this.value = value;
        this.choice = choice;
        this.filter = filter;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onAction = onAction;
        this.defaultFlags = defaultFlags;
    }

    public ElementContentLambda(String title, String body, String primaryButtonText, String secondaryButtonText,
            boolean shouldShowCloseIcon, Function0 onPrimaryButtonClick, Function0 onSecondaryAction,
            int changedFlags, int defaultFlags) {
        // Title, body and the two button texts fill value, choice, filter and onSelect in that
        // order, and the two callbacks fill onChange and onAction, matching the casts in the
        // default branch.
        this.type = 2;
        this.value = title;
        this.choice = body;
        this.filter = primaryButtonText;
        this.onSelect = secondaryButtonText;
        this.selected = shouldShowCloseIcon;
        this.onChange = onPrimaryButtonClick;
        this.onAction = onSecondaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0:
                return ShapedIconKt.b((String) this.value, (androidx.compose.ui.n) this.filter, (IconSize) this.onSelect, (P) this.onChange, (String) this.choice, (androidx.compose.ui.graphics.painter.c) this.onAction, this.selected, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return UpdatePaymentMethodUIKt.c((PaymentMethod.Card) this.value, (CardBrandChoice) this.choice, (CardBrandFilter) this.filter, this.selected, this.changedFlags, (Function0) this.onSelect, (Function1) this.onChange, (Function0) this.onAction, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Reached by type 2, the only other value any constructor sets.
            default:
                return SimpleDialogElementUIKt.a((String) this.value, (String) this.choice, (String) this.filter, (String) this.onSelect, this.selected, (Function0) this.onChange, (Function0) this.onAction, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

}
