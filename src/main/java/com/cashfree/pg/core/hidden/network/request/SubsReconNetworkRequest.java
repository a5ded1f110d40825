/*
 * Fetches the reconciliation status of a subscription payment. It extends NetworkRequest directly,
 * so it gets none of the subscription headers or endpoints from SubsBaseNetworkRequest. The last
 * segment of the URL is the x-request-id header that CFNetworkUtil builds for the session. The
 * request has no body and uses only the default network headers, under a RetryPolicy(1).
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.NetworkResponseListener;
import com.cashfree.pg.network.RetryPolicy;

import java.util.concurrent.ExecutorService;

public class SubsReconNetworkRequest extends NetworkRequest {

    public SubsReconNetworkRequest(ExecutorService executorService) {
        super("SubsReconNetworkRequest", ContentType.APPLICATION_JSON, new RetryPolicy(1), executorService);
    }

    public void execute(CFSession cfSession,
                        INetworkDetails networkDetails,
                        NetworkResponseListener networkResponseListener) {
        setNetworkChecks(networkDetails::isNetworkConnected);
        setResponseListener(networkResponseListener);
        // If the headers contain no x-request-id, get returns null, and the string concatenation
        // turns it into the URL segment "null".
        String requestId = CFNetworkUtil.getHeaders(cfSession).get("x-request-id");
        // Uses the three-argument NetworkRequest.execute with a null body, so only the URL carries
        // the request.
        super.execute(
                getURL(cfSession.getCFEnvironment(), requestId),
                null,
                networkDetails.getDefaultHeaders()
        );
    }

    @Override
    public String getDescription() {
        return "SubsReconNetworkRequest";
    }

    public String getURL(CFSession.Environment environment, String requestId) {
        // Any environment other than PRODUCTION, including null, falls through to the sandbox URL.
        if (CFSession.Environment.PRODUCTION == environment) {
            return "https://api.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/" + requestId;
        }
        return "https://sandbox.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/" + requestId;
    }
}
