/*
 * Handles the buttons of a QuickCheckoutDialog, chosen by the selector given at construction.
 * Selector 0 only closes the dialog. Any other value reads the PaymentInitiationData stored as the
 * pay button's tag, passes it to the checkout activity's view model according to its payment mode,
 * and then closes the dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

public final class DialogButtonClickListener implements View.OnClickListener {

  public final QuickCheckoutDialog owner;
  public final int selector;

  public DialogButtonClickListener(QuickCheckoutDialog dialog, int i) {
    this.selector = i;
    this.owner = dialog;
  }

  public final void onClick(View view) {
    switch (this.selector) {
      case 0:
        this.owner.dismiss();
        return;
      default:
        QuickCheckoutDialog dialog = this.owner;
        // The dialog's callback must be a CashfreeNativeCheckoutActivity, or this cast throws
        // ClassCastException.
        CashfreeNativeCheckoutActivity context = (CashfreeNativeCheckoutActivity) dialog.callback;
       // The pay button's tag must already hold a PaymentInitiationData; a missing tag makes the
       // mode lookup below throw.
       PaymentInitiationData paymentInitiationData = (PaymentInitiationData) this.owner.payButton.getTag();
        CheckoutViewModel checkoutViewModel = context.viewModel;
        // getClass() throws NullPointerException right away if the activity has no view model yet.
        checkoutViewModel.getClass();
        // A mode with no case here starts no payment, but the dialog is still dismissed
        // afterwards.
        switch (paymentInitiationData.getPaymentMode()) {
          case NET_BANKING:
            checkoutViewModel.payWithNetBanking(paymentInitiationData);
            break;
          case UPI_COLLECT:
          case UPI_INTENT:
            checkoutViewModel.payWithUpi(paymentInitiationData);
            break;
          case WALLET:
            checkoutViewModel.payWithWallet(paymentInitiationData);
            break;
          case PAY_LATER:
            checkoutViewModel.payWithPayLater(paymentInitiationData);
            break;
        }
        dialog.dismiss();
    }
  }
}
