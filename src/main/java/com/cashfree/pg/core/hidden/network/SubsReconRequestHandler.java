/*
 * Turns the raw network callbacks of a SubsReconNetworkRequest into ISubsReconResponseListener
 * calls. A response body is parsed as JSON into a SubsReconResponse and passed to onSuccess. An
 * error, exhausted retries, a cancellation or a missing network all become onFailure. execute
 * stores the listener and hands this object over as the NetworkResponseListener, and cancel
 * forwards to the request underneath.
 */
package com.cashfree.pg.core.hidden.network;

import androidx.fragment.app.y;

import com.cashfree.pg.base.logger.Logger;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.request.SubsReconNetworkRequest;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.network.NetworkResponseListener;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class SubsReconRequestHandler implements NetworkResponseListener {

    private final SubsReconNetworkRequest subsReconNetworkRequest;
    /**
     * Not final and replaced on each execute, so a reused handler sends later callbacks to the
     * newest listener. It is null before the first execute, and the null checks drop any callback
     * that arrives then.
     */
    private ISubsReconResponseListener subsReconResponseListener;
    private final CFSession cfSession;

    private SubsReconRequestHandler(CFSession cfSession, ExecutorService executorService) {
        this.cfSession = cfSession;
        this.subsReconNetworkRequest = new SubsReconNetworkRequest(executorService);
    }

    /**
     * The session is fixed when the handler is built, so every request it sends uses that session.
     */
    public static SubsReconRequestHandler GET(CFSession cfSession, ExecutorService executorService) {
        return new SubsReconRequestHandler(cfSession, executorService);
    }

    public void cancel() {
        subsReconNetworkRequest.cancel();
    }

    public void execute(
            INetworkDetails iNetworkDetails,
            ISubsReconResponseListener iSubsReconResponseListener
    ) {
        // The listener is set before the request is dispatched, so a fast response still finds it.
        this.subsReconResponseListener = iSubsReconResponseListener;
        this.subsReconNetworkRequest.execute(cfSession, iNetworkDetails, this);
    }

    @Override
    public void onError(byte[] errorData) {
        // The error bytes are not read, which lets the retry, cancel and no-network callbacks pass
        // null.
        if (this.subsReconResponseListener != null) {
            this.subsReconResponseListener.onFailure();
        }
    }

    @Override
    public void onResponse(byte[] responseData) {
        try {
            // The bytes are decoded with the platform default charset. If parsing fails, the error
            // is only logged and the listener gets no callback at all.
            SubsReconResponse subsReconResponse =
                    SubsReconResponse.GET(new JSONObject(new String(responseData)));

            // This call sits inside the try block, so an exception thrown by the listener's
            // onSuccess is also caught and logged.
            if (this.subsReconResponseListener != null) {
                this.subsReconResponseListener.onSuccess(subsReconResponse);
            }
        } catch (Exception e) {
            Logger logger = Logger.getInstance();
            y.v(e, new StringBuilder("onResponseError : "), logger, "SubsReconRequestHandler");
        }
    }

    /** Retry exhaustion, cancellation and a missing network report a failed poll, as an error does. */
    @Override
    public void onErrorAfterRetry() {
        // There is no body to pass on here, and onError never reads its argument anyway.
        onError(null);
    }

    @Override
    public void onRequestCancelled() {
        onError(null);
    }

    @Override
    public void onNetworkNotConnected() {
        onError(null);
    }

    /**
     * Start and finish carry no outcome, so nothing is forwarded to the listener.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

}
