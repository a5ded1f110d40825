/*
 * Sends a net banking subscription payment request to the shared subscription endpoint, using the
 * subscription headers and with retry turned off.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsNetBankingPaymentRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkResponseListener;

import java.util.concurrent.ExecutorService;

public final class SubsNetBankingNetworkRequest extends SubsBaseNetworkRequest {

    public SubsNetBankingNetworkRequest(ExecutorService executorService) {
        super("SubsNetBankingNetworkRequest", ContentType.APPLICATION_JSON, executorService);
    }

    public void execute(InitiateSubsPaymentRequest<SubsNetBankingPaymentRequest> request,
                        INetworkDetails networkDetails,
                        NetworkResponseListener responseListener) {
        // The listener and the network check are set before execute so the base request can report
        // results and check connectivity.
        setResponseListener(responseListener);
        setNetworkChecks(networkDetails::isNetworkConnected);

        // The environment for the URL comes from the request object itself, not from a session,
        // and false disables retry.
        super.execute(request,
                request.getEnvironment(),
                getHeaders(networkDetails),
                false
        );
    }

    @Override
    public String getDescription() {
        // Matches the identifier given in the constructor.
        return "SubsNetBankingNetworkRequest";
    }
}
