package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

/**
 * Focus listener of the EMI card form: card number (0), expiry (1) and CVV (any other index).
 * Gaining focus flags errors on the fields before the focused one; losing focus does nothing.
 */
public final class CardFocusListener implements View.OnFocusChangeListener {

    public final CardViewHolder holder;
    public final int focusIndex;

    public CardFocusListener(CardViewHolder holder, int focusIndex) {
        this.holder = holder;
        this.focusIndex = focusIndex;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus never validates, so errors show only as the payer moves forward through the
        // form.
        if (!hasFocus) {
            return;
        }
        // 2 checks the holder name, 3 also the card number, 4 every field before the CVV.
        switch (focusIndex) {
            case 0 -> holder.validateFields(2);
            case 1 -> holder.validateFields(3);
            default -> holder.validateFields(4);
        }
    }
}
