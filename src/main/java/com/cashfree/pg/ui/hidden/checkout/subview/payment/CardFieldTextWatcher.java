/*
 * Text watcher shared by the card holder and CVV fields. Each edit clears that field's inline
 * error, and once the edit is done it reruns the pay-button check on the card view. The index set
 * at construction picks whose error is cleared.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardFieldTextWatcher implements TextWatcher {

    public final int textIndex;
    public final CardPaymentView cardView;

    public CardFieldTextWatcher(CardPaymentView cardView, int textIndex) {
        this.textIndex = textIndex;
        this.cardView = cardView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both branches call the same method, so for every index the pay button and the cached
        // cardData are recomputed after each edit.
        switch (textIndex) {
            case 0 -> CardPaymentView.updatePayButtonState(cardView);
            default -> CardPaymentView.updatePayButtonState(cardView);
        }
    }

    private void onTextStateReset(CharSequence chaar, int start, int before, int count) {
        switch (textIndex) {
            case 0:
                break;
        }
    }

    private void onTextStateChanged(CharSequence chaar, int start, int before, int count) {
        switch (textIndex) {
            case 0:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence chaar, int start, int count, int after) {
        switch (textIndex) {
            case 0 -> {
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence chaar, int start, int before, int count) {
        // Index 0 is the CVV watcher and clears the CVV error. Any other index, such as 1 for the
        // holder name, clears the holder layout's error.
        switch (textIndex) {
            case 0 -> cardView.cvvLayout.setErrorEnabled(false);
            default -> cardView.cardHolderLayout.setErrorEnabled(false);
        }
    }
}
