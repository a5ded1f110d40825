package com.cashfree.pg.ui.hidden.checkout.subview.savedcards;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

/**
 * TextWatcher for saved card CVV input. Enables or disables the pay
 * button based on whether the CVV length meets the requirement for the
 * card type (4 digits for AMEX, 3 digits for all others).
 */
public final class CvvTextWatcher implements TextWatcher {

    public final SavedCardViewHolder holder;

    public CvvTextWatcher(SavedCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op. Validation happens in onTextChanged.
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The required length is looked up again on every edit from the card at the current position,
     * so a recycled holder follows its newly bound card.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int cvvLength;
        View payButton = holder.payButton;
        CardType cardTypeByName = CardUtil.getCardTypeByName(
                holder.adapter.cards.get(holder.getAdapterPosition()).getInstrumentMeta().getCardNetwork()
        );
        if (cardTypeByName == CardType.AMEX) {
            cvvLength = 4;
        } else {
            cvvLength = 3;
        }
        // Exact match only: "123" enables the button for a non-AMEX card but not for an AMEX card.
        payButton.setEnabled(s.toString().length() == cvvLength);
    }
}
