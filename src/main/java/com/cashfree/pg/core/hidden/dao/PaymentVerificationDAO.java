/*
 * Polls the server for the current order's reconciliation status, one request per tick of a
 * CountDownTimer, and turns each answer into a PollingListener call on the main thread.
 * getReconData sends a single request. startRecon wraps it in a timer that cancels the previous
 * request before each new one and stops at the first complete or fail. The only shared state is
 * the field holding the newest request, which both the tick and the finish use to cancel it.
 */
package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkClient;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.NetworkResponseListener;
import com.cashfree.pg.network.RetryPolicy;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Polls the order payment's reconciliation the way SubsPaymentVerificationDAO polls a
 * subscription's: SUCCESS means complete, other terminal statuses or a failed call mean fail,
 * anything else pending; each result is reported on the main thread.
 */
public class PaymentVerificationDAO {
    private final ExecutorService executorService;
    private final NetworkClient networkClient;
    /**
     * Holds the newest request sent; it is overwritten on every call, so only the latest one can
     * be cancelled.
     */
    private NetworkRequest inFlight;

    public PaymentVerificationDAO(ExecutorService executorService, NetworkClient networkClient) {
        this.executorService = executorService;
        this.networkClient = networkClient;
    }

    public void getReconData(CFSession cfSession, SubsPaymentVerificationDAO.PollingListener pollingListener) {
        Map<String, String> headers = CFNetworkUtil.getHeaders(cfSession);
        NetworkRequest request = new NetworkRequest("ReconNetworkRequest", ContentType.APPLICATION_JSON,
                new RetryPolicy(1), executorService) {
            @Override
            public String getDescription() {
                return "ReconNetworkRequest";
            }
        };
        request.setNetworkChecks(networkClient);
        request.setResponseListener(new NetworkResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(byte[] responseData) {
                try {
                    // A body that isn't JSON, or that SubsReconResponse can't read, lands in the
                    // catch and counts as a fail.
                    TxnState status = SubsReconResponse.GET(new JSONObject(new String(responseData))).getTxStatus();
                    if (status == TxnState.SUCCESS) {
                        ThreadUtil.runOnUIThread(pollingListener::onComplete);
                    } else if (ValidationUtil.isSubscriptionTransactionTerminal(status)) {
                        ThreadUtil.runOnUIThread(pollingListener::onFail);
                    } else {
                        ThreadUtil.runOnUIThread(pollingListener::onPending);
                    }
                } catch (Exception e) {
                    ThreadUtil.runOnUIThread(pollingListener::onFail);
                }
            }

            @Override
            public void onError(byte[] errorData) {
                ThreadUtil.runOnUIThread(pollingListener::onFail);
            }

            // Retry exhaustion, cancellation and no network tell the listener nothing; under
            // startRecon the next tick simply polls again.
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
        // The request is stored before execute, so a tick that comes before it answers can cancel
        // it.
        inFlight = request;
        // The URL and the x-request-id header come from the same header map, so they always match.
        String host = CFSession.Environment.PRODUCTION == cfSession.getCFEnvironment()
                ? "https://api.cashfree.com" : "https://sandbox.cashfree.com";
        // Only PRODUCTION reaches the live host; any other environment goes to the sandbox.
        request.execute(host + "/pg/sdk/orders/reconciliations/app/" + headers.get("x-request-id"), headers);
    }

    /** Polls every 5 s for totalTimeInMins minutes; returned unstarted. */
    public CountDownTimer startRecon(CFSession cfSession, int totalTimeInMins,
                                     SubsPaymentVerificationDAO.PollingListener pollingListener) {
        // E.g. 2 minutes gives a 120000 ms timer ticking every 5000 ms, about 24 polls; the caller
        // must call start().
        return new CountDownTimer(TimeUnit.MINUTES.toMillis(totalTimeInMins), TimeUnit.SECONDS.toMillis(5)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Drops any poll still waiting from the previous tick, so at most one request is
                // outstanding.
                cancelInFlight();
                getReconData(cfSession, new SubsPaymentVerificationDAO.PollingListener() {
                    @Override
                    public void onComplete() {
                        pollingListener.onComplete();
                        // The wrapped listener runs on the main thread; cancel() then stops the
                        // timer, so no poll follows a final result.
                        cancel();
                    }

                    @Override
                    public void onFail() {
                        pollingListener.onFail();
                        cancel();
                    }

                    @Override
                    public void onPending() {
                        // Pending keeps the timer running, and the next tick polls again.
                        pollingListener.onPending();
                    }
                });
            }

            @Override
            public void onFinish() {
                // When time runs out, the last poll is cancelled and no final result reaches the
                // listener.
                cancelInFlight();
            }
        };
    }

    private void cancelInFlight() {
        if (inFlight != null) {
            inFlight.cancel();
        }
    }
}
