/*
 * Shows a bottom sheet that checks a subscription payment while a five-minute countdown runs.
 * onCreate binds the views, applies the theme, and calls verifySubsPayment. That method builds a
 * reconciliation timer from SubsPaymentVerificationDAO and starts the visible countdown, but the
 * reconciliation timer only runs once a caller invokes startVerifyRecon. Polling results are moved
 * to the UI thread. There a circular reveal shows the success or failure layout, and one second
 * later the listener is told and the dialog closes. Expiry of the countdown reports failure, the
 * cancel button reports cancellation, and any dismissal cancels both timers.
 */
package com.cashfree.pg.core.api.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PVSubscriptionBottomSheetDialog extends BottomSheetDialog {
    private CFNetworkImageView cfNetworkImageView;
    private ProgressBar progressBar;
    private LinearLayoutCompat llTimer;
    private TextView tvTimer;
    private TextView tvMessage;
    private MaterialButton btnCancel;
    /**
     * Outcome overlays, bound in onCreate, so neither reveal method may run before the dialog is
     * created.
     */
    CoordinatorLayout failureCoordinatorLayout, successCoordinatorLayout;

    final CFSession cfSession;
    private final CFTheme cfTheme;
    private final PaymentInitiationData paymentInitiationData;
    /**
     * Created in verifySubsPayment but started only by startVerifyRecon; the dismiss listener
     * cancels it.
     */
    private CountDownTimer reconTimer;
    private CountDownTimer textTimer;
    private final SubsPaymentVerificationDAO paymentVerificationDAO;

    final PaymentVerificationListener paymentVerificationListener;

    public PVSubscriptionBottomSheetDialog(Context context,
                                                       PaymentInitiationData paymentInitiationData,
                                                       CFSession cfSession,
                                                       CFTheme cfTheme,
                                                       PaymentVerificationListener paymentVerificationListener) {
        super(context);
        this.paymentInitiationData = paymentInitiationData;
        this.cfSession = cfSession;
        this.cfTheme = cfTheme;
        this.paymentVerificationListener = paymentVerificationListener;
        // Each dialog gets its own new single-thread executor for the DAO, and the lambda uses the
        // application context rather than the dialog's.
        paymentVerificationDAO =
                new SubsPaymentVerificationDAO(Executors.newSingleThreadExecutor(),
                        () -> com.bumptech.glide.d.v(context.getApplicationContext()));
    }

    final void doCircularFailureReveal() {
        // Polling callbacks can arrive after the dialog is dismissed; returning here keeps a
        // closed dialog from animating and notifying the listener again.
        if (!isShowing()) return;
        int cx = (failureCoordinatorLayout.getLeft() + failureCoordinatorLayout.getRight()) / 2;
        int cy = (failureCoordinatorLayout.getTop() + failureCoordinatorLayout.getBottom()) / 2;
        // The larger side is used so the circle covers the whole layout, e.g. a 400x300 layout
        // gives a radius of 400.
        int finalRadius = Math.max(failureCoordinatorLayout.getWidth(), failureCoordinatorLayout.getHeight());

        Animator anim =
                ViewAnimationUtils.createCircularReveal(failureCoordinatorLayout, cx, cy, 0, finalRadius);
        anim.setDuration(500);
        anim.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The one-second delay keeps the failure state on screen before the
                        // listener runs and the dialog closes.
                        failureCoordinatorLayout.postDelayed(() -> {
                                    paymentVerificationListener.onPVFailed();
                                    dismiss();
                                },
                                1000);
                    }
                });

        // The layout must be visible before the animation starts, or the reveal has nothing to
        // draw.
        failureCoordinatorLayout.setVisibility(View.VISIBLE);

        if (isShowing()) {
            anim.start();
        }
    }

    final void doCircularSuccessReveal(CFSession cfSession) {
        if (!isShowing()) return;
        int cx = (successCoordinatorLayout.getLeft() + successCoordinatorLayout.getRight()) / 2;
        int cy = (successCoordinatorLayout.getTop() + successCoordinatorLayout.getBottom()) / 2;
        int finalRadius = Math.max(successCoordinatorLayout.getWidth(), successCoordinatorLayout.getHeight());

        Animator anim =
                ViewAnimationUtils.createCircularReveal(successCoordinatorLayout, cx, cy, 0, finalRadius);
        anim.setDuration(500);
        anim.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        successCoordinatorLayout.postDelayed(() -> {
                            // Status is persisted before the listener runs, so the listener
                            // already sees SUCCESS.
                            CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                            paymentVerificationListener.onPVVerified(cfSession.getOrderId());
                            dismiss();
                        }, 1000);


                    }
                });

        successCoordinatorLayout.setVisibility(View.VISIBLE);
        anim.start();
    }

    /**
     * The listener is told first; dismiss then cancels both timers through the dismiss listener.
     */
    private void setListeners() {
        btnCancel.setOnClickListener(
                v -> {
                    paymentVerificationListener.onPVCancelled();
                    dismiss();
                });
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed theme string, which would
     * abort onCreate.
     */
    private void setTheme() {
        int[] colors = {
                Color.parseColor(cfTheme.getNavigationBarBackgroundColor()),
                Color.GRAY
        };

        int textColor = Color.parseColor(cfTheme.getPrimaryTextColor());

        int[][] states = {
                {android.R.attr.state_enabled}
        };

        ColorStateList cl = new ColorStateList(states, colors);

        ViewCompat.setBackgroundTintList(llTimer, cl);
        progressBar.getIndeterminateDrawable().setColorFilter(colors[0], PorterDuff.Mode.MULTIPLY);
        tvTimer.setTextColor(cl);
        tvMessage.setTextColor(textColor);
    }

    private void setUI() {
        // Only UPI_COLLECT replaces the logo; other modes keep whatever image the layout defines.
        switch (paymentInitiationData.getPaymentMode()) {
            case UPI_COLLECT:
                cfNetworkImageView.setImageResource(R.drawable.cfupi);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cf_dialog_item_pv);

        cfNetworkImageView = findViewById(R.id.iv_logo);
        btnCancel = findViewById(R.id.btn_cancel);
        progressBar = findViewById(R.id.pb_pv);
        tvTimer = findViewById(R.id.tv_time);
        tvMessage = findViewById(R.id.tv_message);
        llTimer = findViewById(R.id.ll_timer);
        successCoordinatorLayout = findViewById(R.id.cf_crcl_success);
        failureCoordinatorLayout = findViewById(R.id.cf_crcl_failure);

        // Back presses and outside taps are blocked, so the dialog closes only through the cancel
        // button, countdown expiry or a verification outcome.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Stops both timers so neither can report an outcome after the dialog is gone.
        setOnDismissListener(dialog -> {
            if (reconTimer != null) {
                reconTimer.cancel();
            }
            if (textTimer != null) {
                textTimer.cancel();
            }
        });

        // These must follow the findViewById calls, because each of them touches the bound views.
        setUI();
        setTheme();
        setListeners();
        verifySubsPayment();
    }

    private CountDownTimer startSubsRecon() {
        // Results are reported through the three callbacks; onPending does nothing, so the UI
        // stays unchanged while a result is still pending.
        return paymentVerificationDAO.startSubsRecon(cfSession, 5, new SubsPaymentVerificationDAO.PollingListener() {
            @Override
            public void onComplete() {
                // The reveal touches views, so it is posted to the UI thread rather than run on
                // the thread that delivered the callback.
                ThreadUtil.runOnUIThread(() -> doCircularSuccessReveal(cfSession));
            }

            @Override
            public void onFail() {
                ThreadUtil.runOnUIThread(() -> doCircularFailureReveal());
            }

            @Override
            public void onPending() {

            }
        });
    }

    private void verifySubsPayment() {
        reconTimer = startSubsRecon();

        // Five-minute countdown shown to the user, ticking once per second
        textTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes and the leftover seconds, e.g. 125000 ms gives 2 and 5, shown as
                // "02:05".
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // The last tick may not land on zero, so 00:00 is written explicitly before
                // failure is reported.
                tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
                paymentVerificationListener.onPVFailed();
                dismiss();
            }
        };
        textTimer.start();
    }

    public void startVerifyRecon() {
        // reconTimer is null until onCreate has run, so an earlier call does nothing; if start
        // throws, the exception is swallowed and no analytics event is recorded.
        if (reconTimer != null) {
            try {
                reconTimer.start();
                AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_RECON_VERIFICATION_STARTED);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Each method is called just before the dialog dismisses itself.
     */
    public interface PaymentVerificationListener {
        void onPVVerified(String orderID);

        void onPVFailed();

        void onPVCancelled();
    }

}
