/*
 * Binds the card-entry form (holder name, number, expiry, CVV and pay button) inside a
 * RecyclerView row. The pay button stays enabled only while every field passes local checks. The
 * constructor looks up the views, starts with the button disabled and all errors off, tints the
 * fields from the theme, and attaches focus listeners and text watchers. Those watchers call
 * updateSubmitState after each edit. validateFields shows inline errors for a chosen subset of
 * fields, and hasSpecialCardLength lets shorter AMEX and Diners Club numbers count as complete.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.Ids;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardViewHolder extends RecyclerView.ViewHolder {
  public final MaterialButton payButton;
  public final ImageView cardTypeIcon;
  public final TextInputEditText cardHolderInput;
  public final TextInputEditText cardNumberInput;
  public final TextInputEditText cvvInput;
  public final LinearLayoutCompat cardInfoBody;
  public final TextInputLayout cardHolderLayout;
  public final TextInputLayout cardNumberLayout;
  public final TextInputLayout cvvLayout;
  public final TextInputEditText expiryInput;
  public final TextInputLayout expiryLayout;

  public CardViewHolder(View view, CFTheme theme) {
    super(view);
    cardInfoBody = view.findViewById(Ids.ll_card_info_body);
    cardHolderLayout = view.findViewById(Ids.til_card_holder);
    cardHolderInput = view.findViewById(Ids.tie_card_holder);
    cardNumberLayout = view.findViewById(Ids.til_card_number);
    cardNumberInput = view.findViewById(Ids.tie_card_number);
    cardTypeIcon = view.findViewById(Ids.iv_card_type);
    expiryLayout = view.findViewById(Ids.til_card_date);
    expiryInput = view.findViewById(Ids.tie_card_date);
    cvvLayout = view.findViewById(Ids.til_card_cvv);
    cvvInput = view.findViewById(Ids.tie_card_cvv);
    payButton = view.findViewById(Ids.btn_card);
    payButton.setEnabled(false);
    cardTypeIcon.setVisibility(View.GONE);
    cardHolderLayout.setErrorEnabled(false);
    cardNumberLayout.setErrorEnabled(false);
    expiryLayout.setErrorEnabled(false);
    cvvLayout.setErrorEnabled(false);
    // The hint colour follows the enabled state: the theme colour when enabled, grey when
    // disabled. Color.parseColor throws IllegalArgumentException if the theme string is not a
    // parsable colour.
    ColorStateList colorStateList =
        new ColorStateList(
            new int[][] {
              new int[] {android.R.attr.state_enabled},
              new int[] {-android.R.attr.state_enabled}
            },
            new int[] {Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY});
    cardHolderLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    cardHolderLayout.setHintTextColor(colorStateList);
    cardNumberLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    cardNumberLayout.setHintTextColor(colorStateList);
    expiryLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    expiryLayout.setHintTextColor(colorStateList);
    cvvLayout.setBoxStrokeColor(Color.parseColor(theme.getNavigationBarBackgroundColor()));
    cvvLayout.setHintTextColor(colorStateList);
    // Each focus listener gets this holder and the index of its field: 0 for number, 1 for expiry,
    // 2 for CVV.
    cardNumberInput.setOnFocusChangeListener(new CardFocusListener(this, 0));
    expiryInput.setOnFocusChangeListener(new CardFocusListener(this, 1));
    cvvInput.setOnFocusChangeListener(new CardFocusListener(this, 2));
    cardHolderInput.addTextChangedListener(new CardFieldWatcher(this, 0));
    cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
    // This one-element array gives the expiry watcher a String slot it can reassign between
    // callbacks. Each holder creates its own.
    String[] lastValue = new String[1];
    expiryInput.addTextChangedListener(new CheckoutTextWatcher(lastValue, this, 0));
    cvvInput.addTextChangedListener(new CardFieldWatcher(this, 1));
  }

  /**
   * True when the sanitised digits reach 15 for an AMEX card or 14 for a Diners Club card. For
   * example, a 15-digit AMEX number passes even though the general rule asks for 16.
   */
  public final boolean hasSpecialCardLength() {
    return (CardUtil.getCardType(cardNumberInput.getText().toString()) == CardType.AMEX
            && CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() >= 15)
        || (CardUtil.getCardType(cardNumberInput.getText().toString()) == CardType.DINERSCLUB
            && CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() >= 14);
  }

  public static void updateSubmitState(CardViewHolder holder) {
    MaterialButton submitButton = holder.payButton;
    TextInputEditText cardNumberEditText = holder.cardNumberInput;
    TextInputEditText expiryEditText = holder.expiryInput;
    TextInputEditText cvvEditText = holder.cvvInput;
    TextInputEditText cardHolderEditText = holder.cardHolderInput;
    // The button is disabled first and re-enabled only at the innermost step, so any early return
    // or failed check leaves it off.
    submitButton.setEnabled(false);
    if (cardHolderEditText.getText() != null) {
      // The name needs at least 3 characters after trimming. For example, "  Al " trims to "Al"
      // and fails.
      if (cardHolderEditText.getText().toString().trim().length() < 3) {
        return;
      }
      // A number needs 16 sanitised digits unless hasSpecialCardLength accepts a shorter AMEX or
      // Diners Club number.
      if ((cardNumberEditText.getText() == null
                  || CardUtil.getCardNumberSanitised(cardNumberEditText.getText().toString())
                          .length()
                      < 16)
              && !holder.hasSpecialCardLength()) {
        return;
      }
      if (expiryEditText.getText() != null) {
        String expiryDate = expiryEditText.getText().toString();
        // Only text of exactly 5 characters, the MM/YY shape, goes on to the date check.
        if (expiryDate.length() == 5) {
          if (CardUtil.isValidDateInMMYY(expiryDate) && cvvEditText.getText() != null) {
            // The CVV needs at least 3 characters after trimming before the button is enabled.
            if (cvvEditText.getText().toString().trim().length() < 3) {
              return;
            } else {
              submitButton.setEnabled(true);
            }
          }
        }
      }
    }
  }

  public final void validateFields(int mode) {
    // Mode 1 checks nothing; mode 2 checks only the holder name; mode 3 also skips the expiry.
    if (mode != 1) {
      // This method only sets errors. The holder, number and CVV watchers clear them on the next
      // edit of that field.
      if (this.cardHolderInput.getText() == null
          || this.cardHolderInput.getText().toString().trim().length() < 3) {
        this.cardHolderLayout.setError("Enter card holder's name.");
        this.cardHolderLayout.setErrorEnabled(true);
      }
      if (mode != 2) {
        if ((this.cardNumberInput.getText() == null
                    || CardUtil.getCardNumberSanitised(this.cardNumberInput.getText().toString())
                            .length()
                        < 16)
                && !this.hasSpecialCardLength()) {
          this.cardNumberLayout.setError("Enter a valid card number.");
          this.cardNumberLayout.setErrorEnabled(true);
        }
        if (mode != 3) {
          if (this.expiryInput.getText() == null) {
            this.expiryLayout.setError("Expiry in MM/YY.");
            this.expiryLayout.setErrorEnabled(true);
            return;
          }
          String expiryDate = this.expiryInput.getText().toString();
          // A missing or wrongly sized expiry returns early with the format message. The
          // date-validity message therefore appears only for 5-character input.
          if (expiryDate.length() != 5) {
            this.expiryLayout.setError("Expiry in MM/YY.");
            this.expiryLayout.setErrorEnabled(true);
            return;
          }
          if (!CardUtil.isValidDateInMMYY(expiryDate)) {
            this.expiryLayout.setError("Enter valid date in MM/YY.");
            this.expiryLayout.setErrorEnabled(true);
          }
        }
      }
    }
  }
}
