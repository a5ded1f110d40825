package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.view.View;

import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * Hears the QR payment's status polls: a completed payment reveals the success layout and, once
 * its animation ends, verifies the order (AnimationEndRelaunchListener); a failed one fails the
 * payment and closes the dialog; a pending one keeps the dialog waiting.
 */
public final class QrReconListener implements SubsPaymentVerificationDAO.PollingListener {

  public final QrPaymentDialog dialog;
  public final CFDropCheckoutPayment payment;

  public QrReconListener(QrPaymentDialog dialog, CFDropCheckoutPayment payment) {
    this.dialog = dialog;
    this.payment = payment;
  }

  @Override
  public void onComplete() {
    // Stopped first so the timeout cannot fire during the success animation.
    dialog.timeoutTimer.cancel();
    // Fades in from transparent over 300 ms. Verification waits for the animation to end.
    dialog.successLayout.setAlpha(0f);
    dialog.successLayout.setVisibility(View.VISIBLE);
    dialog.successLayout.animate().alpha(1f).setDuration(300)
        .setListener(new AnimationEndRelaunchListener(dialog, payment));
  }

  @Override
  public void onFail() {
    // The failure is reported before the dialog goes away.
    dialog.listener.onPVFailed();
    dialog.dismiss();
  }

  @Override
  public void onPending() {
    // A pending status only shows the waiting message; the timeout timer keeps running.
    dialog.messageText.setVisibility(View.VISIBLE);
  }
}
