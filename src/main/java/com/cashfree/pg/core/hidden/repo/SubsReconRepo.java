/*
 * Runs subscription reconciliation requests for a session on a shared executor and remembers the
 * most recent request handler so that cancel can stop it. Each call builds headers and a wrapping
 * listener, then executes the request. The wrapper forwards the result to the caller and clears
 * the remembered handler only if it is still the same one.
 */
package com.cashfree.pg.core.hidden.repo;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.network.ISubsReconResponseListener;
import com.cashfree.pg.core.hidden.network.SubsReconRequestHandler;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;
import com.cashfree.pg.network.NetworkClient;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class SubsReconRepo {

    private final ExecutorService executorService;
    private final NetworkClient networkChecks;

    /**
     * Holds only the latest started request. Earlier requests can no longer be reached from cancel
     * once they are replaced.
     */
    private SubsReconRequestHandler subsReconRequestHandler;

    public SubsReconRepo(ExecutorService executorService, NetworkClient networkChecks) {
        this.executorService = executorService;
        this.networkChecks = networkChecks;
    }

    /**
     * Does nothing when no request has been started or when the last one has already finished.
     */
    public void cancel() {
        if (null != subsReconRequestHandler) {
            subsReconRequestHandler.cancel();
        }
    }

    public void getSubsReconData(CFSession cfSession, ISubsReconResponseListener subsReconResponseListener) {
        final SubsReconRequestHandler requestHandler = SubsReconRequestHandler.GET(cfSession, executorService);
        subsReconRequestHandler = requestHandler;
        final INetworkDetails networkDetails = new INetworkDetails() {
            @Override
            public Map<String, String> getDefaultHeaders() {
                // Starts from the common session headers, then adds the subscription session id
                // and a fixed API version. The put calls require the map returned by getHeaders to
                // be mutable.
                Map<String, String> headers = CFNetworkUtil.getHeaders(cfSession);
                headers.put("x-sub-session-id", cfSession.getPaymentSessionID());
                headers.put("x-api-version", "2025-01-01");

                return headers;
            }

            @Override
            public boolean isNetworkConnected() {
                return networkChecks.isNetworkConnected();
            }
        };

        final ISubsReconResponseListener internalISubsReconResponseListener = new ISubsReconResponseListener() {
            @Override
            public void onFailure() {
                subsReconResponseListener.onFailure();

                // Clear reference, unless a newer request has replaced it meanwhile
                if (subsReconRequestHandler == requestHandler) {
                    subsReconRequestHandler = null;
                }
            }

            @Override
            public void onSuccess(SubsReconResponse subsReconResponse) {
                subsReconResponseListener.onSuccess(subsReconResponse);

                // Clear reference, unless a newer request has replaced it meanwhile
                if (subsReconRequestHandler == requestHandler) {
                    subsReconRequestHandler = null;
                }
            }
        };

        requestHandler.execute(networkDetails, internalISubsReconResponseListener);
    }
}
