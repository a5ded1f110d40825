package com.cashfree.pg.ui.hidden.checkout;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.channel.CheckoutEvent;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventHandler;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventType;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutCallback;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NfcState;
import com.cashfree.pg.ui.hidden.persistence.CheckoutPersistence;
import com.cashfree.pg.ui.hidden.viewModel.AnalyticsDataMap;
import com.cashfree.pg.ui.hidden.viewModel.CheckoutViewModel;

/**
 * Host of the native checkout: it rebuilds the session stored for the payment, holds the checkout
 * state and the container the payment sections are added to, shows the loader while the checkout
 * is busy, and reports a closed or failed checkout to the merchant as a failure.
 */
public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements QuickCheckoutCallback {

    public CheckoutViewModel viewModel;
    public FrameLayout loaderView;
    public LinearLayout paymentModesContainer;
    /** Set while a payment screen is open over the checkout, so state changes don't redraw it. */
    public boolean skipRefresh;
    /** The section the user has open, or null. */
    public PaymentMode expandedMode;
    /** The NFC reader state the card form shows; null until an adapter has been seen. */
    public NfcState nfcState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_native_checkout);
        loaderView = findViewById(R.id.cf_checkout_loader);
        paymentModesContainer = findViewById(R.id.cf_payment_modes);

        CFPersistence persistence = CFPersistence.getInstance();
        CFSession session;
        try {
            session = new CFSession.CFSessionBuilder()
                    .setEnvironment(persistence.getEnvironment())
                    .setPaymentSessionID(persistence.getPaymentSessionID())
                    .setOrderId(persistence.getOrderId())
                    .build();
        } catch (CFInvalidArgumentException e) {
            handleCheckoutError(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
            return;
        }
        CheckoutPersistence.INSTANCE.setCheckoutPayment(new CFDropCheckoutPayment(session));
        viewModel = new CheckoutViewModel(session);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new CheckoutCloseListener(CashfreeNativeCheckoutActivity.this, 0).onCloseRequested();
            }
        });
        refreshView(viewModel.getCheckoutState());
    }

    /**
     * The loader covers the sections unless the checkout is ready for input.
     */
    public void refreshView(CheckoutViewModel.CheckoutState state) {
        loaderView.setVisibility(state == CheckoutViewModel.CheckoutState.READY ? View.GONE : View.VISIBLE);
    }

    /**
     * Ends the checkout with the error: the merchant's callback gets it as a failure for this
     * order.
     */
    public void handleCheckoutError(CFErrorResponse errorResponse) {
        if (CheckoutEventHandler.instance != null) {
            CheckoutEventHandler.instance.publishEvent(new CheckoutEvent(CheckoutEventType.onFailure,
                    CFPersistence.getInstance().getOrderId(), errorResponse));
        }
        finish();
    }

    public void onPaymentModeExpanded(PaymentMode paymentMode) {
        expandedMode = paymentMode;
        AnalyticsDataMap params = new AnalyticsDataMap();
        params.put("payment_mode", paymentMode.name());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
    }

    public void onPaymentModeCollapsed() {
        expandedMode = null;
    }

    /**
     * Called with the device's adapter at start and on every adapter state broadcast.
     */
    public void updateNfcState(NfcAdapter adapter) {
        nfcState = adapter.isEnabled() ? NfcState.NFC_ENABLED : NfcState.NFC_DISABLED;
    }
}
