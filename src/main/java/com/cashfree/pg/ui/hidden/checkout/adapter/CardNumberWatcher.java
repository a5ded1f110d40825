/*
 * Watches the card number field. While the user types, it clears the field's error. After each
 * edit it reformats the number, shows the brand icon and re-checks the pay button.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public final class CardNumberWatcher implements TextWatcher {
  public final CardViewHolder holder;

  public CardNumberWatcher(CardViewHolder cardViewHolder) {
    holder = cardViewHolder;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    String editableStr = editable.toString();
    CardViewHolder cardViewHolder = holder;
    // The current cursor position goes to the formatter, and the position it reports is restored
    // after the text is rewritten.
    CardUtil.CardFormatResult result =
        CardUtil.getCardNumberFormatted(
            editableStr, cardViewHolder.cardNumberInput.getSelectionStart());
    CardType type = CardUtil.getCardType(editable.toString());
    // A brand with no front image hides the icon rather than leaving an earlier brand's icon
    // showing.
    if (type.getFrontResource() == null) {
      cardViewHolder.cardTypeIcon.setVisibility(View.GONE);
    } else {
      cardViewHolder.cardTypeIcon.setImageResource(type.getFrontResource());
      cardViewHolder.cardTypeIcon.setVisibility(View.VISIBLE);
    }

    // setText fires this watcher again with the formatted text. updateSubmitState runs only on a
    // pass where the formatter reports no change.
    if (result.isUpdated()) {
      cardViewHolder.cardNumberInput.setText(result.getFormattedNumber());
      cardViewHolder.cardNumberInput.setSelection(result.getCursorPosition());
    } else {
      CardViewHolder.updateSubmitState(cardViewHolder);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    CardViewHolder cardViewHolder = holder;
    cardViewHolder.cardNumberLayout.setErrorEnabled(false);
  }
}
