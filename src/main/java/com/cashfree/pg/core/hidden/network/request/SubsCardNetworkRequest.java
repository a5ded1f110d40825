/*
 * Sends a card subscription payment request to the shared subscription endpoint, using the
 * subscription headers and with retry turned off.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkResponseListener;

import java.util.concurrent.ExecutorService;

public final class SubsCardNetworkRequest extends SubsBaseNetworkRequest {
    public SubsCardNetworkRequest(ExecutorService executorService) {
        super("SubsCardNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(InitiateSubsPaymentRequest<SubsCardPaymentRequest> request,
                        INetworkDetails networkDetails,
                        NetworkResponseListener responseListener) {
        // The listener and the network check are set before execute so the base request already
        // has them when it dispatches.
        setResponseListener(responseListener);
        setNetworkChecks(networkDetails::isNetworkConnected);
        // Passing false turns off retry for card payments, unlike the UPI requests that use the
        // three-argument overload.
        super.execute(
                request,
                request.getEnvironment(),
                getHeaders(networkDetails),
                false
        );
    }

    @Override
    public String getDescription() {
        // Returns the same string that the constructor passes as the identifier, which is what the
        // base getDescription would also return.
        return "SubsCardNetworkRequest";
    }
}
