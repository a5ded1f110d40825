/*
 * Text watcher shared by the card holder name field (mode 0) and the CVV field (mode 1), as wired
 * in CardViewHolder. While text changes it clears that field's error, and after each edit it
 * re-runs the pay-button check.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardFieldWatcher implements TextWatcher {
  public final int mode;
  public final CardViewHolder holder;

  public CardFieldWatcher(CardViewHolder holder, int proccessId) {
    mode = proccessId;
    this.holder = holder;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Both modes, and any other value, re-evaluate the pay button once the edit is applied.
    switch (mode) {
      case 0:
      default:
        CardViewHolder cardViewHolder = holder;
        CardViewHolder.updateSubmitState(cardViewHolder);
        break;
      case 1:
        CardViewHolder cardViewHolder2 = holder;
        CardViewHolder.updateSubmitState(cardViewHolder2);
        break;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    switch (mode) {
      case 0:
      default:
        return;
      case 1:
        return;
    }
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Mode 0 clears the holder name error. Every other mode value falls to the default and clears
    // the CVV error.
    switch (mode) {
      case 0: {
        CardViewHolder cardViewHolder = holder;
        cardViewHolder.cardHolderLayout.setErrorEnabled(false);
        break;
      }
      default: {
        CardViewHolder cardViewHolder2 = holder;
        cardViewHolder2.cvvLayout.setErrorEnabled(false);
        break;
      }
    }
  }
}
