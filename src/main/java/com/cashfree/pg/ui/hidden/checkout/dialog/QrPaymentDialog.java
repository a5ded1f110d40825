/*
 * Dialog that shows a payment QR code decoded from a base64 string and waits for the payment to be
 * verified. onCreate themes the views and then starts two countdowns. The first is recon, returned
 * by PaymentVerificationDAO.startRecon with the stored checkout session and a QrReconListener. The
 * second is a five-minute PaymentVerificationTimer that ticks every second. The cancel button
 * reports onPVCancelled, the timeout reports onPVFailed, and any dismiss cancels both countdowns.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.K;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.J;
import androidx.core.view.S;

import com.cashfree.pg.cf_analytics.NetworkConnectivityCheck;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.Ids;
import com.cashfree.pg.ui.Layouts;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPersistence;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class QrPaymentDialog extends K {

  public final String qrBase64;
  public final CFTheme theme;
  /**
   * Receives onPVCancelled from the cancel button and onPVFailed from the timeout.
   */
  public final PVSubscriptionBottomSheetDialog.PaymentVerificationListener listener;
  public final PaymentVerificationDAO verificationDao;
  public final com.bumptech.glide.load.resource.bitmap.z bitmapLoader;
  /**
   * Null until onCreate assigns it, a case that CancelTimersOnDismissListener allows for.
   */
  public CountDownTimer recon;
  public PaymentVerificationTimer timeoutTimer;
  public AppCompatImageView qrImage;
  public MaterialButton cancelButton;
  public ProgressBar progressBar;
  public TextView timerText;
  public TextView messageText;
  public LinearLayoutCompat timerLayout;
  /**
   * AnimationEndRelaunchListener also posts its delayed task on this layout.
   */
  public CoordinatorLayout successLayout;

  public QrPaymentDialog(Context context, String str, CFTheme theme, PVSubscriptionBottomSheetDialog.PaymentVerificationListener listener) {
    super(context, 0);
    this.qrBase64 = str;
    this.theme = theme;
    this.listener = listener;
    // The two helpers each get their own single-thread executor and a NetworkConnectivityCheck on
    // this context.
    this.verificationDao = new PaymentVerificationDAO(
      Executors.newSingleThreadExecutor(), new NetworkConnectivityCheck(context, 2));
    this.bitmapLoader = new com.bumptech.glide.load.resource.bitmap.z(
      Executors.newSingleThreadExecutor(), new NetworkConnectivityCheck(context, 3));
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(Layouts.cf_dialog_qr);
    this.qrImage = (AppCompatImageView) findViewById(Ids.iv_qr);
    this.cancelButton = (MaterialButton) findViewById(Ids.btn_cancel);
    this.progressBar = (ProgressBar) findViewById(Ids.pb_pv);
    this.timerText = (TextView) findViewById(Ids.tv_time);
    this.messageText = (TextView) findViewById(Ids.tv_message);
    this.timerLayout = (LinearLayoutCompat) findViewById(Ids.ll_timer);
    this.successLayout = (CoordinatorLayout) findViewById(Ids.cf_crcl_success);
    // Back presses and outside taps do not close the dialog, so it closes only when code calls
    // dismiss.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    // The listener is registered before the timers start, so a dismiss at any later point stops
    // them.
    setOnDismissListener(new CancelTimersOnDismissListener(this));
    // The QR bitmap is decoded from qrBase64 on the main thread during onCreate.
    this.qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(this.qrBase64));
    int[] iArr = {Color.parseColor(this.theme.getNavigationBarBackgroundColor()),
        Color.GRAY};
    int parseColor = Color.parseColor(this.theme.getPrimaryTextColor());
    int[][] iArr2 = new int[1][];
    iArr2[0] = new int[]{16842910};
    ColorStateList colorStateList = new ColorStateList(iArr2, iArr);
    WeakHashMap weakHashMap = S.a;
    J.i(this.timerLayout, colorStateList);
    // The spinner is tinted with the theme colour, multiplied over its drawable.
    this.progressBar.getIndeterminateDrawable().setColorFilter(iArr[0], PorterDuff.Mode.MULTIPLY);
    this.timerText.setTextColor(colorStateList);
    this.messageText.setTextColor(parseColor);
    this.cancelButton.setOnClickListener(new DispatchingOnClickListener(this, 1));
    this.bitmapLoader.getClass();
    // The payment must already be stored in CheckoutPersistence, since its session is passed to
    // startRecon.
    CFDropCheckoutPayment cFPayment = CheckoutPersistence.INSTANCE.getCheckoutPayment();
    CFSession cFSession = cFPayment.getCfSession();
    // Five minutes is 300000 ms, so with one-second ticks the timer text runs from 05:00 down to
    // 00:00.
    long timeoutMillis = TimeUnit.MINUTES.toMillis(5);
    QrReconListener pollStepTickerListener = new QrReconListener(this, cFPayment);
    this.recon = this.verificationDao.startRecon(cFSession, 5, pollStepTickerListener);
    this.timeoutTimer = new PaymentVerificationTimer(this, timeoutMillis, TimeUnit.SECONDS.toMillis(1));
    // Both countdowns start only after both fields are assigned, so the dismiss listener can
    // cancel either one.
    this.recon.start();
    this.timeoutTimer.start();
  }
}
