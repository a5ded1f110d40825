/*
 * Reacts to the end of an animation by scheduling an AnalyticsTask on the QR dialog's success
 * layout one second later, carrying this listener and the checkout payment.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.cf_analytics.AnalyticsTask;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class AnimationEndRelaunchListener extends AnimatorListenerAdapter {

  public final CFDropCheckoutPayment payment;
  public final QrPaymentDialog dialog;

  public AnimationEndRelaunchListener(QrPaymentDialog qrPaymentDialog, CFDropCheckoutPayment cFDropCheckoutPayment) {
    this.dialog = qrPaymentDialog;
    this.payment = cFDropCheckoutPayment;
  }

  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // postDelayed runs the task on the view's UI thread after 1000 ms; successLayout is assigned
    // only in QrPaymentDialog.onCreate, so that dialog must be created first.
    this.dialog.successLayout.postDelayed(new AnalyticsTask(8, this, this.payment), 1000);
  }
}
