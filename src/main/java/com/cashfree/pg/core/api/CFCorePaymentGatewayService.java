/*
 * Sends the order-pay request for a payment and handles its answer. A success stores the returned
 * URL, sets the status to PENDING and hands the response to a mode-specific payment handler. A
 * refusal, an unreadable answer or a lost connection is reported to the weakly held checkout
 * callback on the main thread. It also deletes a saved card with a DELETE request and runs the
 * given callback on the main thread once the server accepts the deletion. The callback must be
 * registered before doPayment for the answer to reach anyone.
 */
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.request.OrderPayNetworkRequest;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.NetworkResponseListener;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts payments: it sends the order-pay request for a payment, keeps the link the server
 * returns (the page or app that completes the payment) with the payment's status PENDING, and
 * reports a refused payment to the registered checkout callback on the main thread.
 */
public final class CFCorePaymentGatewayService {

    /**
     * A single shared instance, so the registered callback and the executor are shared by every
     * payment.
     */
    private static final CFCorePaymentGatewayService INSTANCE = new CFCorePaymentGatewayService();

    /**
     * Order-pay requests get this single-thread executor, so their work runs one task at a time in
     * the order submitted.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Holding the callback weakly does not keep the merchant's screen alive. Until
     * setCheckoutCallback is called, or after the callback is collected, failures and handoffs are
     * dropped.
     */
    private WeakReference<CFCheckoutResponseCallback> callbackRef = new WeakReference<>(null);

    private CFCorePaymentGatewayService() {
    }

    public static CFCorePaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void doPayment(CFPayment payment, PaymentInitiationData paymentInitiationData) {
        CFSession session = payment.getCfSession();
        // The initiation data is stored and the old transaction id is cleared before the request
        // goes out, so later steps never see a previous payment's id.
        CFPersistence.getInstance().setPaymentInitiationData(paymentInitiationData);
        CFPersistence.getInstance().clearTxnID();

        JSONObject body = new JSONObject();
        // If a put fails, the body is sent without that field and no error is raised here.
        try {
            body.put("payment_session_id", session.getPaymentSessionID());
            body.put("payment_method", payment.getPaymentMethod());
        } catch (JSONException ignored) {
        }
        Map<String, String> headers = CFNetworkUtil.getHeaders(session);
        // The headers are built per call from the session; the API version is added on top of the
        // session headers.
        headers.put("x-api-version", "2025-01-01");

        OrderPayNetworkRequest request = new OrderPayNetworkRequest(executorService);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(byte[] responseData) {
                try {
                    // The answer is read as UTF-8 JSON. A missing "data" object, or a missing
                    // "url" in it, stores a null URL, but the status still becomes PENDING.
                    JSONObject response = new JSONObject(new String(responseData, StandardCharsets.UTF_8));
                    JSONObject data = response.optJSONObject("data");
                    CFPersistence.getInstance().storeURL(data == null ? null : data.optString("url", null));
                    CFPersistence.getInstance().setStatus(TxnState.PENDING);
                    continuePayment(response, paymentInitiationData);
                } catch (JSONException e) {
                    // Only a body that is not JSON ends up here; it is reported as a failure and
                    // no URL or status is stored.
                    fail(session, CFUtil.getFailedResponse("Invalid response from server"));
                }
            }

            @Override
            public void onError(byte[] errorData) {
                // An error body that is JSON goes to CFUtil.getResponseFromError as it is; one
                // that is not JSON is replaced by a generic message.
                try {
                    fail(session, new JSONObject(new String(errorData, StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    fail(session, CFUtil.getFailedResponse("Payment could not be started"));
                }
            }

            @Override
            public void onErrorAfterRetry() {
                fail(session, CFUtil.getFailedResponse("Payment could not be started"));
            }

            @Override
            public void onRequestCancelled() {
            }

            @Override
            public void onNetworkNotConnected() {
                fail(session, CFUtil.getFailedResponse("No internet connection"));
            }

            @Override
            public void onFinish() {
            }
        });
        // The body is handed over as a supplier that returns the JSONObject already built above.
        request.execute(request.getURL(session.getCFEnvironment()), () -> body, headers);
    }

    /**
     * Removes a saved card from the customer's card vault. The callback is chained to the saved-card
     * helper (its a), whose executor and connectivity check the request uses; once the server
     * confirms the removal, the callback's follow-up runs on the main thread.
     */
    public void deleteSavedCard(CFSession session, String instrumentId, com.bumptech.glide.load.resource.bitmap.z callback) {
        // The helper supplies both the executor for the request and the connectivity check. If
        // callback.a is not of this type, the cast throws before any request is made.
        com.bumptech.glide.load.resource.bitmap.z helper = (com.bumptech.glide.load.resource.bitmap.z) callback.a;
        Map<String, String> headers = CFNetworkUtil.getHeaders(session);
        headers.put("x-api-version", "2025-01-01");
        // RetryPolicy(1) is what decides how often the request is attempted; the anonymous
        // subclass only adds a description and the HTTP method.
        com.cashfree.pg.network.NetworkRequest request = new com.cashfree.pg.network.NetworkRequest("DeleteSavedCardRequest",
                com.cashfree.pg.network.ContentType.APPLICATION_JSON, new com.cashfree.pg.network.RetryPolicy(1),
                (ExecutorService) helper.b_2) {
            @Override
            public String getDescription() {
                return "DeleteSavedCardRequest";
            }

            @Override
            protected String requestMethod(boolean hasBody) {
                return "DELETE";
            }
        };
        request.setNetworkChecks((com.cashfree.pg.network.NetworkClient) helper.c);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(byte[] responseData) {
                // The callback runs only when the server answers with success; every other outcome
                // leaves the card list as it was.
                ThreadUtil.runOnUIThread(callback);
            }

            // A card the server did not remove stays listed; the payer can try again.
            @Override
            public void onError(byte[] errorData) {
            }

            @Override
            public void onErrorAfterRetry() {
            }

            @Override
            public void onRequestCancelled() {
            }

            @Override
            public void onNetworkNotConnected() {
            }

            @Override
            public void onFinish() {
            }
        });
        // Any environment other than PRODUCTION, which means SANDBOX, uses the sandbox host.
        String host = session.getCFEnvironment() == CFSession.Environment.PRODUCTION
                ? "https://api.cashfree.com" : "https://sandbox.cashfree.com";
        request.execute(host + "/pg/sdk/customers/instruments/" + instrumentId, headers);
    }

    /**
     * Hands the accepted payment to the checkout's payment handler on the main thread: a UPI intent
     * opens the app, a pay-later and any other payment continues on the server's page.
     */
    private void continuePayment(JSONObject response, PaymentInitiationData data) {
        // If no callback is registered, or it cannot start a payment, the URL and PENDING status
        // are already stored and nothing further happens.
        if (!(callbackRef.get() instanceof com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener)) {
            return;
        }
        com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener listener =
                (com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener) callbackRef.get();
        com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse paymentResponse =
                new com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse<>(response,
                        new com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData());
        // Without initiation data the mode is null, and the chain below falls through to the card
        // handler.
        com.cashfree.pg.core.api.state.PaymentMode mode = data == null ? null : data.getPaymentMode();
        // For example, UPI_INTENT creates AnalyticsTask(7) with the UPI handler for data.getId(),
        // PAY_LATER creates AnalyticsTask(5), and every other mode creates AnalyticsTask(4) with
        // the card handler; each is run on the main thread.
        ThreadUtil.runOnUIThread(mode == com.cashfree.pg.core.api.state.PaymentMode.UPI_INTENT
                ? new com.cashfree.pg.cf_analytics.AnalyticsTask(7,
                        new com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler(data.getId(), listener), paymentResponse)
                : mode == com.cashfree.pg.core.api.state.PaymentMode.PAY_LATER
                ? new com.cashfree.pg.cf_analytics.AnalyticsTask(5,
                        new com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler(listener), paymentResponse)
                : new com.cashfree.pg.cf_analytics.AnalyticsTask(4,
                        new com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler(listener), paymentResponse));
    }

    private void fail(CFSession session, JSONObject error) {
        // The error is converted on the calling thread. The callback is read again on the main
        // thread, so one collected in between receives nothing.
        CFErrorResponse errorResponse = CFUtil.getResponseFromError(error);
        ThreadUtil.runOnUIThread(() -> {
            CFCheckoutResponseCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onPaymentFailure(errorResponse, session.getOrderId());
            }
        });
    }
}
