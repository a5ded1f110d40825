/*
 * Watches the card number field. On each edit it clears the number's error, shows the brand icon
 * for the detected card type and, when the formatter reports a change, writes the regrouped text
 * back. Writing the text back fires this watcher again, so the pay-button check runs on a pass
 * whose text needs no more formatting.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public final class CardNumberTextWatcher implements TextWatcher {
    public final CardPaymentView cardView;

    public CardNumberTextWatcher(CardPaymentView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The current cursor position goes in so the formatter can return where the cursor should
        // land after separators are added or removed.
        CardUtil.CardFormatResult res = CardUtil
                .getCardNumberFormatted(s.toString(), cardView.cardNumberInput.getSelectionStart());
        CardType cardType = CardUtil.getCardType(s.toString());
        if (cardType.getFrontResource() == null) {
            cardView.cardTypeIcon.setVisibility(View.GONE);
        } else {
            cardView.cardTypeIcon.setImageResource(cardType.getFrontResource());
            cardView.cardTypeIcon.setVisibility(View.VISIBLE);
        }

        // setText re-enters afterTextChanged with the new text. updatePayButtonState is skipped on
        // this pass and runs on the nested pass, whose result is not updated.
        if (res.isUpdated()) {
            cardView.cardNumberInput.setText(res.getFormattedNumber());
            cardView.cardNumberInput.setSelection(res.getCursorPosition());
        } else {
            CardPaymentView.updatePayButtonState(cardView);
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        cardView.cardNumberLayout.setErrorEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
