/*
 * Countdown that shows the QR dialog's remaining time as mm:ss. When it runs out, it reports
 * failure to the dialog's listener and closes the dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class PaymentVerificationTimer extends CountDownTimer {

  public final QrPaymentDialog dialog;

  public PaymentVerificationTimer(QrPaymentDialog qrPaymentDialog, long j, long j2) {
    super(j, j2);
    this.dialog = qrPaymentDialog;
  }

  public final void onFinish() {
    int i = 0;
    QrPaymentDialog qrPaymentDialog = this.dialog;
    // The display is forced to 00:00 because the last onTick can leave a non-zero value showing.
    qrPaymentDialog.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[] {i, i}));
    qrPaymentDialog.listener.onPVFailed();
    // Dismissing fires CancelTimersOnDismissListener, which cancels this timer and the recon
    // timer.
    qrPaymentDialog.dismiss();
  }

  public final void onTick(long j) {
    int i = 0;
    // These are whole minutes and leftover seconds: 125000 ms left gives 2 and 5, shown as 02:05.
    int i2 = (int) (j / 60000);
    int i3 = (int) ((j / 1000) % 60);
    TextView textView = this.dialog.timerText;
    Locale locale = Locale.getDefault();
    Object[] objArr = new Object[2];
    objArr[i] = Integer.valueOf(i2);
    objArr[1] = Integer.valueOf(i3);
    textView.setText(String.format(locale, "%02d:%02d", objArr));
  }
}
