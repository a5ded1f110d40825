/*
 * Sends the four subscription payment requests (UPI intent, UPI collect, card and net banking) and
 * routes every network outcome to the BasePaymentHandler that asked for it. Each call builds a new
 * request object on the shared executor with the shared network details. listenerFor adapts the
 * network callbacks so the handler sees only onStart, onResponse with the server's JSON, or
 * onError with either the server's error JSON or one built by CFUtil.
 */
package com.cashfree.pg.core.hidden.network;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.request.SubsCardNetworkRequest;
import com.cashfree.pg.core.hidden.network.request.SubsNetBankingNetworkRequest;
import com.cashfree.pg.core.hidden.network.request.SubsUpiCollectNetworkRequest;
import com.cashfree.pg.core.hidden.network.request.SubsUpiIntentNetworkRequest;
import com.cashfree.pg.core.hidden.payment.handler.BasePaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsNetBankingPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiCollectPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.network.NetworkResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

/**
 * Sends the payment requests of the payment handlers and hands each outcome to its handler as
 * JSON; a failure without a server body becomes a failed-response JSON.
 */
public final class NetworkService {

    /**
     * Shared by every request this service sends.
     */
    private final ExecutorService executorService;
    private final INetworkDetails networkDetails;

    public NetworkService(ExecutorService executorService, INetworkDetails networkDetails) {
        this.executorService = executorService;
        this.networkDetails = networkDetails;
    }

    public void makeSubsUpiIntentPaymentRequest(
            InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> request, BasePaymentHandler handler) {
        // A new request object is made per call; only the executor and the network details are
        // shared.
        new SubsUpiIntentNetworkRequest(executorService).execute(request, networkDetails, listenerFor(handler));
    }

    public void makeSubsUpiCollectPaymentRequest(
            InitiateSubsPaymentRequest<SubsUpiCollectPaymentRequest> request, BasePaymentHandler handler) {
        new SubsUpiCollectNetworkRequest(executorService).execute(request, networkDetails, listenerFor(handler));
    }

    public void makeSubsCardPaymentRequest(
            InitiateSubsPaymentRequest<SubsCardPaymentRequest> request, BasePaymentHandler handler) {
        new SubsCardNetworkRequest(executorService).execute(request, networkDetails, listenerFor(handler));
    }

    public void makeSubsNetBankingPaymentRequest(
            InitiateSubsPaymentRequest<SubsNetBankingPaymentRequest> request, BasePaymentHandler handler) {
        new SubsNetBankingNetworkRequest(executorService).execute(request, networkDetails, listenerFor(handler));
    }

    /**
     * Each handler gets its own listener, which holds no state besides the handler.
     */
    private static NetworkResponseListener listenerFor(BasePaymentHandler handler) {
        return new NetworkResponseListener() {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onResponse(byte[] responseData) {
                try {
                    // Bytes are read as UTF-8, and a body that isn't a JSON object, such as an
                    // HTML page, reaches the handler as an error rather than a response.
                    handler.onResponse(new JSONObject(new String(responseData, StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    handler.onError(CFUtil.getFailedResponse("Invalid response from server"));
                }
            }

            @Override
            public void onError(byte[] errorData) {
                try {
                    // Error bodies that parse are passed on unchanged, so the handler sees the
                    // server's own status, message and code.
                    handler.onError(new JSONObject(new String(errorData, StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    // E.g. an empty or plain-text error body gives status FAILED, code
                    // payment_failed, type request_failed and this message.
                    handler.onError(CFUtil.getFailedResponse("Payment could not be started"));
                }
            }

            @Override
            public void onErrorAfterRetry() {
                // Reached once retries are used up, when there is no body to pass on.
                handler.onError(CFUtil.getFailedResponse("Payment could not be started"));
            }

            @Override
            public void onRequestCancelled() {
                // Cancellation reports the code action_cancelled, so the handler can tell it apart
                // from a failure.
                handler.onError(CFUtil.getCancelledResponse());
            }

            @Override
            public void onNetworkNotConnected() {
                handler.onError(CFUtil.getFailedResponse("No internet connection"));
            }

            @Override
            public void onFinish() {
                // The outcome has already reached the handler through one of the calls above.
            }
        };
    }
}
