/*
 * Focus listener that, when a card field gains focus, asks the card view to flag the fields placed
 * before it. The index given at construction says which field it serves; losing focus does
 * nothing.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class CardFieldFocusListener implements View.OnFocusChangeListener {

    public final int focusIndex;
    public final CardPaymentView cardView;

    public CardFieldFocusListener(CardPaymentView cardView, int focusIndex) {
        this.focusIndex = focusIndex;
        this.cardView = cardView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        // Index 0 maps to showFieldErrors(2), index 1 to 3, and any other value to 4. For example,
        // index 2 (the CVV field) reaches the default branch, so focusing the CVV checks name,
        // number and expiry.
        switch (focusIndex) {
            case 0 -> {
                if (hasFocus) {
                    cardView.showFieldErrors(2);
                }
            }
            case 1 -> {
                if (hasFocus) {
                    cardView.showFieldErrors(3);
                }
            }
            default -> {
                if (hasFocus) {
                    cardView.showFieldErrors(4);
                }
            }
        }
    }
}
