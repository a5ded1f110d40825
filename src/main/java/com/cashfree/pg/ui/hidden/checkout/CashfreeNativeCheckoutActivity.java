package com.cashfree.pg.ui.hidden.checkout;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.ui.dialog.PVSubscriptionBottomSheetDialog;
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
public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements QuickCheckoutCallback,
        PVSubscriptionBottomSheetDialog.PaymentVerificationListener,
        com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsActionListener,
        com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentSubview, com.cashfree.pg.ui.hidden.dao.a {

    public CheckoutViewModel viewModel;
    public FrameLayout loaderView;
    public LinearLayout paymentModesContainer;
    /** Set while a payment screen is open over the checkout, so state changes don't redraw it. */
    public boolean skipRefresh;
    // w: the quick-checkout sheet may open once the UPI apps are known; c opens it.
    public boolean w;
    public final QuickCheckoutLauncher c = new QuickCheckoutLauncher();
    /** The section the user has open, or null. */
    public PaymentMode expandedMode;
    /** The NFC reader state the card form shows; null until an adapter has been seen. */
    public NfcState nfcState;
    /** The checkout's colours; the merchant's theme or the default one. */
    public CFTheme theme = new CFTheme("#6A3FD3", "#FFFFFF", "#6A3FD3", "#FFFFFF", "#11385B");
    /** The payment dialog on screen (the QR dialog), or null. */
    public android.app.Dialog paymentDialog;
    /** The saved-card delete confirmation, or null. */
    public android.app.Dialog deleteCardDialog;
    /** The one sheet shown over the sections at a time (bank list, more UPI apps, EMI ...), or null. */
    public android.app.Dialog activeDialog;
    /** The header: merchant logo and name, and the amount to pay. */
    public com.cashfree.pg.ui.hidden.checkout.subview.d headerView;
    /** Set up when the device has NFC, for reading a card into the card form. */
    public NfcForegroundHelper nfcForegroundHelper;
    public com.cashfree.pg.core.hidden.nfc.NfcCardReader nfcCardReader;
    /** The option the payer last started a payment with. */
    public PaymentInitiationData selectedPaymentOption;
    /** The container the saved-cards section is added to. */
    public android.view.ViewGroup contentLayout;
    // The sections a payment error points back at: the card form, the UPI section (its collect id),
    // the section whose phone number was used (a wallet or pay-later section), and the saved cards.
    public com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView cardPaymentView;
    public com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection upiCollectView;
    public Object phonePaymentView;
    public com.cashfree.pg.ui.hidden.checkout.subview.savedcards.SavedCardsSection savedCardsView;

    /** The EMI information sheet, or null. */
    public com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog emiInfoDialog;

    /** Closes every dialog and sheet the checkout has open, so a new one is the only one showing. */
    public void hideDialogs() {
        for (android.app.Dialog dialog : new android.app.Dialog[] {paymentDialog, deleteCardDialog, activeDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (emiInfoDialog != null && emiInfoDialog.getDialog() != null) {
            emiInfoDialog.dismiss();
        }
    }

    /** The payment callback the payment service holds (weakly) for this checkout. */
    public final AnonymousClass1 paymentCallback = new AnonymousClass1();
    /** The polling of the started payment's status, or null. */
    public android.os.CountDownTimer recon;

    /**
     * The checkout's payment callback; outer is the activity it reports to. A refused payment goes
     * through the error mapping; an accepted one continues in the UPI app or on the page the server
     * gave, while its status is polled.
     */
    public final class AnonymousClass1 implements com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback,
            com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener {
        public final CashfreeNativeCheckoutActivity outer = CashfreeNativeCheckoutActivity.this;

        @Override
        public void onPaymentVerify(String orderId) {
            new VerifyEventPublisher(orderId, 0).run();
        }

        @Override
        public void onPaymentFailure(CFErrorResponse errorResponse, String orderId) {
            selectedPaymentOption = (PaymentInitiationData) CFPersistence.getInstance().getPaymentInitiationData();
            new CheckoutTask(1, this, errorResponse).run();
        }

        @Override
        public void onSubsUpiIntent(String upiId, String uri) {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri));
            if (upiId != null) {
                intent.setPackage(upiId);
            }
            startActivity(intent);
            verifyPayment();
        }

        @Override
        public void onSubsWebVerification() {
            String url = CFPersistence.getInstance().getURL();
            if (url != null && url.startsWith("data:image/")) {
                // A QR code to scan: its dialog polls the payment's status itself.
                new CheckoutTask(0, this, url).run();
                return;
            }
            if (url != null) {
                com.cashfree.pg.core.api.ui.CFWebView webView = new com.cashfree.pg.core.api.ui.CFWebView(outer);
                android.app.Dialog dialog = new android.app.Dialog(outer);
                dialog.setContentView(webView);
                paymentDialog = dialog;
                dialog.show();
                webView.authenticatePayment();
            }
            verifyPayment();
        }
    }

    /** Polls the payment's status every 5 s for 5 minutes: success verifies, a failed payment fails. */
    public void verifyPayment() {
        recon = new com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO(java.util.concurrent.Executors.newSingleThreadExecutor(),
                new CheckoutCloseListener(this, 0)).startRecon(viewModel.session, 5,
                new com.cashfree.pg.core.hidden.dao.SubsPaymentVerificationDAO.PollingListener() {
                    @Override
                    public void onComplete() {
                        onPVVerified(viewModel.session.getOrderId());
                    }

                    @Override
                    public void onFail() {
                        onPVFailed();
                    }

                    @Override
                    public void onPending() {
                    }
                });
        recon.start();
    }

    /** The config arrived: the header, the store of saved methods, then the UPI apps and the sections. */
    @Override
    public void e(com.cashfree.pg.core.hidden.network.response.models.ConfigResponse config, java.util.ArrayList paymentModes) {
        try {
            com.cashfree.pg.ui.hidden.persistence.a.b.init(this);
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            handleCheckoutError(CFUtil.getResponseFromError(CFUtil.getFailedResponse(e.getMessage())));
            return;
        }
        w = !QuickCheckoutLauncher.savedOptions().isEmpty();
        com.cashfree.pg.core.api.utils.CFUPIUtil.getInstalledUPIApps(this,
                new androidx.media3.exoplayer.source.H(this, paymentModes, config, 0));
        if (config.getFeatureConfig().getCFFeaturesConfig().isFetchSavedCardEnabled()) {
            viewModel.fetchSavedCards(this);
        }
        viewModel.setCheckoutState(CheckoutViewModel.CheckoutState.READY);
        refreshView(viewModel.getCheckoutState());
    }

    @Override
    public void onFailure(CFErrorResponse errorResponse) {
        handleCheckoutError(errorResponse);
    }

    @Override
    protected void onDestroy() {
        if (recon != null) {
            recon.cancel();
        }
        hideDialogs();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_activity_native_checkout);
        loaderView = findViewById(R.id.cf_checkout_loader);
        paymentModesContainer = findViewById(R.id.cf_payment_modes);
        contentLayout = paymentModesContainer;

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
        if (persistence.getTheme() != null) {
            theme = persistence.getTheme();
        }
        headerView = new com.cashfree.pg.ui.hidden.checkout.subview.d(findViewById(R.id.cf_checkout_header),
                findViewById(R.id.cf_merchant_logo), findViewById(R.id.cf_merchant_name), findViewById(R.id.cf_order_amount));
        viewModel.paymentProcessor.setCheckoutCallback(paymentCallback);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new CheckoutCloseListener(CashfreeNativeCheckoutActivity.this, 0).onCloseRequested();
            }
        });
        refreshView(viewModel.getCheckoutState());
        viewModel.fetchConfig(this);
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

    /** The QR payment was verified: the merchant hears of it for the order, and the checkout closes. */
    @Override
    public void onPVVerified(String orderID) {
        CFPersistence.getInstance().setStatus(com.cashfree.pg.core.api.state.TxnState.SUCCESS);
        Object started = CFPersistence.getInstance().getPaymentInitiationData();
        if (started instanceof PaymentInitiationData && ((PaymentInitiationData) started).isSaveMethod()) {
            QuickCheckoutLauncher.save((PaymentInitiationData) started);
        }
        if (CheckoutEventHandler.instance != null) {
            CheckoutEventHandler.instance.publishEvent(new CheckoutEvent(CheckoutEventType.onVerify, orderID, null));
        }
        finish();
    }

    @Override
    public void onPVFailed() {
        handleCheckoutError(CFUtil.getResponseFromError(CFUtil.getFailedResponse("payment failed")));
    }

    @Override
    public void onPVCancelled() {
        handleCheckoutError(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
    }

    public void onPaymentModeExpanded(PaymentMode paymentMode) {
        expandedMode = paymentMode;
        AnalyticsDataMap params = new AnalyticsDataMap();
        params.put("payment_mode", paymentMode.name());
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, params);
    }

    /**
     * A payment is about to start: the open sheet is closed and the checkout shows its loader
     * until the result comes back.
     */
    public void prepareForPayment() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        viewModel.setCheckoutState(CheckoutViewModel.CheckoutState.PAYMENT_IN_PROGRESS);
        refreshView(viewModel.getCheckoutState());
    }

    /**
     * Adds the section of one payment mode below the ones already shown and returns it, or null
     * when the config offers nothing for that mode; upiApps are the UPI apps found on the device.
     */
    public com.google.android.gms.common.wrappers.a addPaymentModeView(
            com.cashfree.pg.core.hidden.network.response.models.ConfigResponse config,
            com.cashfree.pg.core.hidden.utils.CFPaymentModes mode, java.util.ArrayList upiApps) {
        com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes modes = config.getPaymentModes();
        com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails order = config.getOrderDetails();
        switch (mode) {
            case CARD: {
                com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView section =
                        new com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView(
                                paymentModesContainer, order, theme, config.getFeatureConfig(), this);
                cardPaymentView = section;
                return section;
            }
            case UPI: {
                java.util.ArrayList apps = upiApps == null ? new java.util.ArrayList() : upiApps;
                if (modes.getUpi().isEmpty() && apps.isEmpty()) {
                    return null;
                }
                // The config's UPI channels say whether a VPA can be collected and a QR shown.
                com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection section =
                        new com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection(paymentModesContainer, order,
                                offers(modes.getUpi(), "collect"), offers(modes.getUpi(), "qrcode"), theme, apps, this);
                upiCollectView = section;
                return section;
            }
            case NB:
                return modes.getNetBanking().isEmpty() ? null
                        : new com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingSection(
                                paymentModesContainer, theme, order, this, modes.getNetBanking());
            case WALLET:
                return modes.getWallet().isEmpty() ? null
                        : new com.cashfree.pg.ui.hidden.checkout.subview.payment.WalletSection(
                                paymentModesContainer, modes.getWallet(), order, config.getCustomer(), theme, this);
            case PAY_LATER:
                return modes.getPayLater().isEmpty() ? null
                        : new com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterSection(
                                paymentModesContainer, modes.getPayLater(), order, config.getCustomer(), theme, this);
            default:
                return modes.getEMI().isEmpty() ? null
                        : new com.cashfree.pg.ui.hidden.checkout.subview.payment.EmiPaymentView(
                                paymentModesContainer, theme, order, this, modes.getEMI());
        }
    }

    private static boolean offers(java.util.List options, String nick) {
        for (Object option : options) {
            if (option instanceof com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
                    && nick.equals(((com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption) option).getNick())) {
                return true;
            }
        }
        return false;
    }

    public void onPaymentModeCollapsed() {
        expandedMode = null;
    }

    /**
     * Called with the device's adapter at start and on every adapter state broadcast; the card form
     * shows the state.
     */
    public void updateNfcState(NfcAdapter adapter) {
        nfcState = adapter.isEnabled() ? NfcState.NFC_ENABLED : NfcState.NFC_DISABLED;
        if (cardPaymentView != null) {
            cardPaymentView.updateNfcState(nfcState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nfcForegroundHelper != null) {
            nfcForegroundHelper.enable();
        }
    }

    @Override
    protected void onPause() {
        if (nfcForegroundHelper != null) {
            nfcForegroundHelper.nfcAdapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    /**
     * A card held to the device (the NFC foreground dispatch): where the config lets the card form
     * read cards, the card's number and expiry fill it.
     */
    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        android.nfc.Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null || nfcCardReader == null || cardPaymentView == null || !cardPaymentView.nfcCardReadEnabled) {
            return;
        }
        androidx.compose.ui.focus.h card = nfcCardReader.read(tag);
        if (card != null) {
            cardPaymentView.cardNumberInput.setText((String) card.b);
            cardPaymentView.expiryInput.setText(card.c + "/" + card.d);
        }
    }
}
