package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkResponseListener;

import java.util.concurrent.ExecutorService;

/**
 * Sends a UPI intent subscription payment request to the shared subscription endpoint, using the
 * subscription headers and with retry turned on.
 */
public final class SubsUpiIntentNetworkRequest extends SubsBaseNetworkRequest {

    public SubsUpiIntentNetworkRequest(ExecutorService executorService) {
        super("SubsUpiIntentNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> request,
                        INetworkDetails networkDetails,
                        NetworkResponseListener responseListener) {
        // The listener and the network check must be in place before the base execute runs.
        setResponseListener(responseListener);
        setNetworkChecks(networkDetails::isNetworkConnected);

        // The three-argument overload defaults isRetryEnable to true, unlike the card and net
        // banking requests.
        super.execute(
                request,
                request.getEnvironment(),
                getHeaders(networkDetails)
        );
    }

    @Override
    public String getDescription() {
        // Matches the identifier given in the constructor.
        return "SubsUpiIntentNetworkRequest";
    }
}
