/*
 * Handles clicks on the saved-card delete dialog's buttons, and the action code fixed at
 * construction picks what happens. Codes 0 and 1 only close the dialog. Any other code reads the
 * dialog's card and listener, builds a removal request for that card's instrument ID, and asks the
 * core payment service to delete the card under the current payment session.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.hidden.checkout.CardRemovalRequest;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsActionListener;
import com.cashfree.pg.ui.hidden.persistence.PaymentPersistence;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public final class DialogButtonListener implements View.OnClickListener {

  /**
   * 0 and 1 dismiss the dialog; every other value starts deletion of the dialog's saved card.
   */
  public final int action;
  public final SavedCardDeleteDialog dialog;

  public DialogButtonListener(SavedCardDeleteDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        dialog.dismiss();
        break;
      case 1:
        dialog.dismiss();
        break;
      default:
        SavedCardsActionListener savedCardClickListener = dialog.deleteListener;
        SavedCardsResponse.SavedCards savedCard = dialog.savedCard;

        // The dialog's delete listener must be the checkout activity or this cast throws
        // ClassCastException; the getClass calls throw on a null activity or card handler before
        // any request is sent.
        CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) savedCardClickListener;
        activity.getClass();
        String instrumentID = savedCard.getInstrumentID();
        CheckoutViewModel viewModel = activity.viewModel;
        CardRemovalRequest removalCallback = new CardRemovalRequest(activity, instrumentID);
        com.bumptech.glide.load.resource.bitmap.z cardHandler = viewModel.savedCardHandler;
        cardHandler.getClass();
        // The stored payment's session is sent with the instrument ID, so a payment must already
        // be held in PaymentPersistence; a null one throws here before the request.
        CFPayment payment = PaymentPersistence.INSTANCE.getPayment();
        com.bumptech.glide.load.resource.bitmap.z responseCallback =
            new com.bumptech.glide.load.resource.bitmap.z(cardHandler, false, new com.cashfree.pg.ui.hidden.checkout.CheckoutTask(4, removalCallback, instrumentID), 7);
        CFCorePaymentGatewayService.getInstance().deleteSavedCard(payment.getCfSession(), instrumentID, responseCallback);
        break;
    }
  }
}
