/*
 * Confirmation dialog for deleting one saved card. It inflates its layout and paints the delete
 * button in the theme's button colours. It then gives the cancel button, the close icon and the
 * delete button each a DialogButtonListener holding this dialog and an action code.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.K;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsActionListener;
import com.google.android.material.button.MaterialButton;

/**
 * Asks before a saved card is removed: cancel and close only dismiss (DialogButtonListener 0 and
 * 1); remove deletes the card from the vault through the delete listener (2).
 */
public final class SavedCardDeleteDialog extends K {

  /**
   * The theme, card and delete listener are set once, in the constructor.
   */
  public final CFTheme theme;
  public final SavedCardsResponse.SavedCards savedCard;
  public final SavedCardsActionListener deleteListener;

  public SavedCardDeleteDialog(Context context, CFTheme theme, SavedCardsResponse.SavedCards savedCard,
      SavedCardsActionListener deleteListener) {
    super(context, 0);
    this.theme = theme;
    this.savedCard = savedCard;
    this.deleteListener = deleteListener;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout must be set before the findViewById calls below, which find nothing without it.
    setContentView(R.layout.cf_dialog_delete_saved_card);
    MaterialButton deleteButton = findViewById(R.id.btn_delete_card);
    // parseColor throws IllegalArgumentException if the theme's colour string is not a colour it
    // can read.
    deleteButton.setBackgroundColor(Color.parseColor(theme.getButtonBackgroundColor()));
    deleteButton.setTextColor(Color.parseColor(theme.getButtonTextColor()));
    findViewById(R.id.btn_cancel_delete_card).setOnClickListener(new DialogButtonListener(this, 0));
    findViewById(R.id.iv_close_delete_card).setOnClickListener(new DialogButtonListener(this, 1));
    deleteButton.setOnClickListener(new DialogButtonListener(this, 2));
  }
}
