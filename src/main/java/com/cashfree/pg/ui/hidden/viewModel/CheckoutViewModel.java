package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of one native checkout: the session it pays for, what the screen is doing, and the
 * payments it starts from a chosen option (net banking bank, UPI id or app, wallet, pay-later
 * provider).
 */
public final class CheckoutViewModel {

    public enum CheckoutState {
        LOADING,
        READY,
        PAYMENT_IN_PROGRESS
    }

    public final CFSession session;
    public final CFCorePaymentGatewayService paymentProcessor = CFCorePaymentGatewayService.getInstance();
    /** The saved-card helper: the executor saved-card requests run on (no connectivity check of its own). */
    public final com.bumptech.glide.load.resource.bitmap.z savedCardHandler =
            new com.bumptech.glide.load.resource.bitmap.z(java.util.concurrent.Executors.newSingleThreadExecutor(), null);
    private volatile CheckoutState checkoutState = CheckoutState.LOADING;

    public CheckoutViewModel(CFSession session) {
        this.session = session;
    }

    public CheckoutState getCheckoutState() {
        return checkoutState;
    }

    public void setCheckoutState(CheckoutState checkoutState) {
        this.checkoutState = checkoutState;
    }

    public void payWithNetBanking(PaymentInitiationData data) {
        pay("netbanking", data, method -> method.put("netbanking_bank_code", data.getCode()));
    }

    public void payWithUpi(PaymentInitiationData data) {
        if (data.getPaymentMode() == PaymentMode.UPI_COLLECT) {
            pay("upi", data, method -> method.put("channel", "collect").put("upi_id", data.getId()));
        } else {
            pay("upi", data, method -> method.put("channel", "link"));
        }
    }

    public void payWithWallet(PaymentInitiationData data) {
        pay("app", data, method -> method.put("provider", data.getName()).put("phone", data.getPhoneNo()));
    }

    public void payWithPayLater(PaymentInitiationData data) {
        pay("paylater", data, method -> method.put("provider", data.getName()).put("phone", data.getPhoneNo()));
    }

    private interface MethodFields {
        void fill(JSONObject method) throws JSONException;
    }

    private void pay(String methodName, PaymentInitiationData data, MethodFields fields) {
        JSONObject method = new JSONObject();
        JSONObject paymentMethod = new JSONObject();
        try {
            method.put("channel", "link");
            fields.fill(method);
            paymentMethod.put(methodName, method);
        } catch (JSONException ignored) {
        }
        checkoutState = CheckoutState.PAYMENT_IN_PROGRESS;
        paymentProcessor.doPayment(new CFPayment(session) {
            @Override
            public JSONObject getPaymentMethod() {
                return paymentMethod;
            }
        }, data);
    }
}
