/*
 * Holds one checkout's session and screen state, fetches its config and saved cards, and starts
 * its payments. Both fetches go through get, which builds a GET with the session's headers and
 * sends it to the production or sandbox host by environment. get parses the reply off the main
 * thread and posts the resulting task, or the error, to the UI thread. parseConfig turns the
 * config JSON into a ConfigResponse and the ordered list of offered modes. Each pay method fills a
 * JSON payment-method object for its mode through pay, which marks the state PAYMENT_IN_PROGRESS
 * and hands a CFPayment carrying that object to the core service.
 */
package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of one native checkout: the session it pays for, what the screen is doing, and the
 * payments it starts from a chosen option (net banking bank, UPI id or app, wallet, pay-later
 * provider).
 */
public final class CheckoutViewModel {

    /**
     * LOADING at construction, and pay moves the state to PAYMENT_IN_PROGRESS; nothing in this
     * class sets READY or moves it back, so callers do that through setCheckoutState.
     */
    public enum CheckoutState {
        LOADING,
        READY,
        PAYMENT_IN_PROGRESS
    }

    public final CFSession session;
    /**
     * The core service's shared instance, taken once at construction; every payment of this model
     * goes through it.
     */
    public final CFCorePaymentGatewayService paymentProcessor = CFCorePaymentGatewayService.getInstance();
    /** The saved-card helper: the executor saved-card requests run on (no connectivity check of its own). */
    public final com.bumptech.glide.load.resource.bitmap.z savedCardHandler =
            new com.bumptech.glide.load.resource.bitmap.z(java.util.concurrent.Executors.newSingleThreadExecutor(), null);
    /**
     * volatile, so a state written on one thread is seen by reads on any other.
     */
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

    /**
     * Fetches the order's checkout config on the saved-card helper's executor and hands it, with the
     * modes it offers, to the listener on the main thread.
     */
    public void fetchConfig(com.cashfree.pg.ui.hidden.dao.a listener) {
        get("/pg/sdk/orders/config", reply -> {
            // Filled by parseConfig before the task is built and posted, so the listener receives
            // the list already complete.
            java.util.ArrayList<com.cashfree.pg.core.hidden.utils.CFPaymentModes> modes = new java.util.ArrayList<>();
            com.cashfree.pg.core.hidden.network.response.models.ConfigResponse config = parseConfig(new JSONObject(reply), modes);
            // A JSONException from the parse skips this task and reaches listener.onFailure
            // through get's generic error path.
            return () -> listener.e(config, modes);
        }, listener::onFailure);
    }

    /** Fetches the customer's saved cards; the list goes to the checkout (CheckoutTask 3) on the main thread. */
    public void fetchSavedCards(Object activity) {
        get("/pg/sdk/customers/instruments", reply -> new com.cashfree.pg.ui.hidden.checkout.CheckoutTask(3, activity,
                new com.cashfree.pg.core.api.card.vault.SavedCardsResponse(new JSONArray(reply))), error -> {
        });
    }

    /**
     * Parses a reply body and returns the task to post; a JSONException it throws is turned into
     * an error by get.
     */
    private interface Reply {
        Runnable read(String reply) throws JSONException;
    }

    /** A GET of the session's SDK resource; the reply's task, or the error, runs on the main thread. */
    private void get(String path, Reply onReply, java.util.function.Consumer<com.cashfree.pg.core.api.utils.CFErrorResponse> onError) {
        java.util.Map<String, String> headers = com.cashfree.pg.core.hidden.utils.CFNetworkUtil.getHeaders(session);
        headers.put("x-session-id", session.getPaymentSessionID());
        // The request runs on the executor read from savedCardHandler, retries under
        // RetryPolicy(3) and describes itself by its identifier.
        com.cashfree.pg.network.NetworkRequest request = new com.cashfree.pg.network.NetworkRequest(path,
                com.cashfree.pg.network.ContentType.APPLICATION_JSON, new com.cashfree.pg.network.RetryPolicy(3),
                (java.util.concurrent.ExecutorService) savedCardHandler.b_2) {
            @Override
            public String getDescription() {
                return getIdentifier();
            }
        };
        request.setResponseListener(new com.cashfree.pg.network.NetworkResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(byte[] responseData) {
                try {
                    // The body is decoded as UTF-8 and parsed here, on the callback's thread; only
                    // the returned task is posted to the UI thread.
                    com.cashfree.pg.core.api.utils.ThreadUtil.runOnUIThread(
                            onReply.read(new String(responseData, java.nio.charset.StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    // Calls this listener's own onError with null: building a string from null
                    // throws, and the catch there turns that into the generic invalid-response
                    // error.
                    onError(null);
                }
            }

            @Override
            public void onError(byte[] errorData) {
                JSONObject error;
                try {
                    // A body that is not JSON, or null, falls to the generic failed response, so
                    // an error response is built either way.
                    error = new JSONObject(new String(errorData, java.nio.charset.StandardCharsets.UTF_8));
                } catch (Exception e) {
                    error = com.cashfree.pg.core.api.utils.CFUtil.getFailedResponse("Invalid response from server");
                }
                com.cashfree.pg.core.api.utils.CFErrorResponse response = com.cashfree.pg.core.api.utils.CFUtil.getResponseFromError(error);
                // The error consumer runs on the UI thread, like the reply task.
                com.cashfree.pg.core.api.utils.ThreadUtil.runOnUIThread(() -> onError.accept(response));
            }

            @Override
            public void onErrorAfterRetry() {
                // Retries used up: reported through the same generic error as an unreadable reply.
                onError(null);
            }

            // A cancelled request reports nothing, so neither the reply task nor the error
            // consumer runs.
            @Override
            public void onRequestCancelled() {
            }

            @Override
            public void onNetworkNotConnected() {
                // No network is reported as the generic error too, not as a distinct code.
                onError(null);
            }

            @Override
            public void onFinish() {
            }
        });
        // The production environment picks the live host and every other environment the sandbox
        // host; the full URL is host plus path.
        String host = session.getCFEnvironment() == CFSession.Environment.PRODUCTION
                ? "https://api.cashfree.com" : "https://sandbox.cashfree.com";
        request.execute(host + path, headers);
    }

    /** The config of the reply; modes gets the payment modes it offers, cards first. */
    static com.cashfree.pg.core.hidden.network.response.models.ConfigResponse parseConfig(
            JSONObject json, java.util.List<com.cashfree.pg.core.hidden.utils.CFPaymentModes> modes) throws JSONException {
        // payment_modes is required: getJSONObject throws when it is absent, and the fetch fails.
        JSONObject paymentModes = json.getJSONObject("payment_modes");
        java.util.List<java.util.List> lists = new java.util.ArrayList<>();
        // Each key yields one list in this fixed order, empty when the key is missing, so
        // lists.get(0) to lists.get(3) below are upi, nb, wallet and paylater.
        for (String key : new String[] {"upi", "nb", "wallet", "paylater"}) {
            java.util.List<com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption> options = new java.util.ArrayList<>();
            JSONArray array = paymentModes.optJSONArray(key);
            // optJSONArray gives null for a missing or non-array key, which the loop condition
            // treats as empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject option = array.getJSONObject(i);
                // nick and display are required for each option; code defaults to 0 when absent.
                options.add(new com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption(option.getString("nick"),
                        option.getString("display"), option.optInt("code"), option.getString("display")));
            }
            lists.add(options);
        }
        java.util.List<com.cashfree.pg.core.hidden.network.response.models.config.EmiOption> emi = new java.util.ArrayList<>();
        JSONArray emiArray = paymentModes.optJSONArray("emi");
        for (int i = 0; emiArray != null && i < emiArray.length(); i++) {
            JSONObject bank = emiArray.getJSONObject(i);
            java.util.List<com.cashfree.pg.core.hidden.network.response.models.config.Scheme> schemes = new java.util.ArrayList<>();
            // Unlike the top-level keys, each EMI bank must carry a schemes array and each scheme
            // all four numbers, or parsing fails.
            JSONArray schemeArray = bank.getJSONArray("schemes");
            for (int j = 0; j < schemeArray.length(); j++) {
                JSONObject scheme = schemeArray.getJSONObject(j);
                schemes.add(new com.cashfree.pg.core.hidden.network.response.models.config.Scheme(scheme.getInt("months"),
                        scheme.getDouble("emi_amount"), scheme.getDouble("interest"), scheme.getDouble("total_amount")));
            }
            emi.add(new com.cashfree.pg.core.hidden.network.response.models.config.EmiOption(bank.getString("name"), bank.getString("nick"), schemes));
        }
        // CARD is always offered and always first; after it come UPI, NB, WALLET and PAY_LATER in
        // that order when their list is non-empty, then EMI. E.g. upi with one option, nb empty,
        // wallet missing, paylater with two and emi missing gives CARD, UPI, PAY_LATER.
        modes.add(com.cashfree.pg.core.hidden.utils.CFPaymentModes.CARD);
        com.cashfree.pg.core.hidden.utils.CFPaymentModes[] byList = {com.cashfree.pg.core.hidden.utils.CFPaymentModes.UPI,
                com.cashfree.pg.core.hidden.utils.CFPaymentModes.NB, com.cashfree.pg.core.hidden.utils.CFPaymentModes.WALLET,
                com.cashfree.pg.core.hidden.utils.CFPaymentModes.PAY_LATER};
        for (int i = 0; i < byList.length; i++) {
            if (!lists.get(i).isEmpty()) {
                modes.add(byList[i]);
            }
        }
        if (!emi.isEmpty()) {
            modes.add(com.cashfree.pg.core.hidden.utils.CFPaymentModes.EMI);
        }
        // merchant and order are required; features and customer may be absent.
        JSONObject merchant = json.getJSONObject("merchant");
        JSONObject order = json.getJSONObject("order");
        // A missing features object turns all three flags off; the customer phone is null when the
        // customer object or its phone is absent.
        JSONObject features = json.optJSONObject("features");
        return new com.cashfree.pg.core.hidden.network.response.models.ConfigResponse(
                new com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo(merchant.getString("name"), merchant.optString("logo")),
                new com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails(order.getDouble("amount"), order.getString("currency")),
                new com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes(lists.get(0), emi, lists.get(1), lists.get(2), lists.get(3)),
                new com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig(
                        new com.cashfree.pg.core.hidden.network.response.models.config.FeatureConfig.CFFeaturesConfig(
                                features != null && features.optBoolean("saved_cards"), features != null && features.optBoolean("nfc"),
                                features != null && features.optBoolean("recording"))),
                new com.cashfree.pg.core.hidden.network.response.models.config.Customer(json.optJSONObject("customer") == null ? null
                        : json.getJSONObject("customer").optString("phone", null)));
    }

    public void payWithNetBanking(PaymentInitiationData data) {
        // Sends the chosen bank's code; channel stays link, as pay set it.
        pay("netbanking", data, method -> method.put("netbanking_bank_code", data.getCode()));
    }

    public void payWithUpi(PaymentInitiationData data) {
        // The payment mode picks the UPI channel: collect carries the UPI id, QR code needs
        // nothing more, and any other mode, such as an app intent, pays by link.
        if (data.getPaymentMode() == PaymentMode.UPI_COLLECT) {
            pay("upi", data, method -> method.put("channel", "collect").put("upi_id", data.getId()));
        } else if (data.getPaymentMode() == PaymentMode.QR_CODE) {
            pay("upi", data, method -> method.put("channel", "qrcode"));
        } else {
            pay("upi", data, method -> method.put("channel", "link"));
        }
    }

    public void payWithWallet(PaymentInitiationData data) {
        // Wallets go under the app method with the provider id and the customer's phone; pay later
        // below uses the same two fields.
        pay("app", data, method -> method.put("provider", data.getId()).put("phone", data.getPhoneNo()));
    }

    public void payWithPayLater(PaymentInitiationData data) {
        pay("paylater", data, method -> method.put("provider", data.getId()).put("phone", data.getPhoneNo()));
    }

    private interface MethodFields {
        void fill(JSONObject method) throws JSONException;
    }

    /**
     * Every method object starts with channel link, which fields may overwrite (UPI collect does),
     * and is then nested under methodName, e.g. {"upi":{"channel":"collect","upi_id":...}}.
     */
    private void pay(String methodName, PaymentInitiationData data, MethodFields fields) {
        JSONObject method = new JSONObject();
        JSONObject paymentMethod = new JSONObject();
        try {
            method.put("channel", "link");
            fields.fill(method);
            paymentMethod.put(methodName, method);
        } catch (JSONException ignored) {
        }
        // The state changes before doPayment is called, so readers see the payment in progress
        // from that point; it is not reset here.
        checkoutState = CheckoutState.PAYMENT_IN_PROGRESS;
        // An anonymous CFPayment over the session whose getPaymentMethod returns the built object;
        // data goes along as the initiation data.
        paymentProcessor.doPayment(new CFPayment(session) {
            @Override
            public JSONObject getPaymentMethod() {
                return paymentMethod;
            }
        }, data);
    }
}
