/*
 * Sends a UPI collect subscription payment request to the shared subscription endpoint, using the
 * subscription headers and with retry turned on.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiCollectPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkResponseListener;

import java.util.concurrent.ExecutorService;

public final class SubsUpiCollectNetworkRequest extends SubsBaseNetworkRequest {

    public SubsUpiCollectNetworkRequest(ExecutorService executorService) {
        super("SubsUpiCollectNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(InitiateSubsPaymentRequest<SubsUpiCollectPaymentRequest> request,
                        INetworkDetails networkDetails,
                        NetworkResponseListener networkResponseListener) {
        // The listener and the network check are set before dispatch so the base request can
        // report results and skip sending when offline.
        setResponseListener(networkResponseListener);
        setNetworkChecks(networkDetails::isNetworkConnected);

        // The three-argument overload is used, so isRetryEnable is true and the shared
        // RetryPolicy(3) is applied.
        super.execute(
                request,
                request.getEnvironment(),
                getHeaders(networkDetails)
        );
    }

    @Override
    public String getDescription() {
        // Matches the identifier given in the constructor.
        return "SubsUpiCollectNetworkRequest";
    }

}
