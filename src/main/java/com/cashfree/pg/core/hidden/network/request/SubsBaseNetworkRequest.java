/*
 * Base class for subscription payment-initiation requests. It fixes one retry policy for all of
 * them, picks the production or sandbox subscription endpoint from the environment, and adds
 * subscription headers on top of the default network headers. Each subclass sets its listener and
 * network check, then calls one of the execute overloads here. Those overloads send the request to
 * the URL from getURL.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.base.JsonSerializable;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.RetryPolicy;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class SubsBaseNetworkRequest extends NetworkRequest {
    public SubsBaseNetworkRequest(String identifier, ContentType contentType, ExecutorService executorService) {
        // Every subclass shares this RetryPolicy(3). Whether retrying actually happens is chosen
        // per call through isRetryEnable.
        super(identifier, contentType, new RetryPolicy(3), executorService);
    }

    @Override
    public String getDescription() {
        return getIdentifier();
    }

    public void execute(JsonSerializable request, CFSession.Environment environment, Map<String, String> headers) {
        // Retry is on by default. The UPI subclasses use this overload, while card and net banking
        // pass false.
        execute(request, environment, headers, true);
    }

    public void execute(JsonSerializable request, CFSession.Environment environment, Map<String, String> headers, boolean isRetryEnable) {
        super.execute(getURL(environment), request, headers, isRetryEnable, new HashSet<>());
    }

    public Map<String, String> getHeaders(INetworkDetails networkDetails) {
        // The two headers are put into the map returned by getDefaultHeaders, and that same map is
        // returned. The session ID is read from CFPersistence at call time, so it has to be stored
        // before a request is built.
        Map<String, String> headers = networkDetails.getDefaultHeaders();
        headers.put("x-sub-session-id", CFPersistence.getInstance().getPaymentSessionID());
        headers.put("x-api-version", "2025-01-01");
        return headers;
    }

    public String getURL(CFSession.Environment environment) {
        // PRODUCTION sits on the left of the comparison, so a null environment does not throw.
        // Null, like any value other than PRODUCTION, selects the sandbox URL.
        if (CFSession.Environment.PRODUCTION == environment) {
            return "https://api.cashfree.com/pg/sdk/subscriptions/payment/app";
        } else {
            return "https://sandbox.cashfree.com/pg/sdk/subscriptions/payment/app";
        }
    }
}
