/*
 * Stops the QR dialog's two countdowns, recon and the timeout timer, when the dialog is dismissed,
 * so neither keeps ticking after the window closes.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;

public final class CancelTimersOnDismissListener implements DialogInterface.OnDismissListener {

  public final QrPaymentDialog dialog;

  public CancelTimersOnDismissListener(QrPaymentDialog qrPaymentDialog) {
    this.dialog = qrPaymentDialog;
  }

  public final void onDismiss(DialogInterface dialogInterface) {
    QrPaymentDialog qrPaymentDialog = this.dialog;
    CountDownTimer countDownTimer = qrPaymentDialog.recon;
    // Each timer field stays null until QrPaymentDialog.onCreate assigns it, so each is checked
    // before cancel.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    CountDownTimer countDownTimer2 = qrPaymentDialog.timeoutTimer;
    if (countDownTimer2 != null) {
      countDownTimer2.cancel();
    }
  }
}
