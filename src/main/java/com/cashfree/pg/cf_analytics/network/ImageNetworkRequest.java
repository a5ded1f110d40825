package com.cashfree.pg.cf_analytics.network;

import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.RetryPolicy;

import java.util.concurrent.ExecutorService;

/**
 * Downloads one image; the identifier is the image URL and kind the request kind the caller gives
 * (ImageFetchCallback passes 1).
 */
public final class ImageNetworkRequest extends NetworkRequest {

    public final int kind;

    public ImageNetworkRequest(String identifier, ContentType contentType, RetryPolicy retryPolicy,
                               ExecutorService executorService, int kind) {
        super(identifier, contentType, retryPolicy, executorService);
        this.kind = kind;
    }

    @Override
    public String getDescription() {
        return "image " + getIdentifier();
    }

    // Kind 0 is the analytics upload (CFLoggingRequest): its events go to this endpoint.
    static final String ANALYTICS_URL = "https://api.cashfree.com/pg/sdk/analytics";

    /**
     * Kind 0: uploads one analytics event with the session headers; call.c_2 hears the answer,
     * networkChecks is asked first.
     */
    public void b(com.cashfree.pg.cf_analytics.network.request.a request, java.util.Map<String, String> headers,
                  com.google.firebase.messaging.w call, com.cashfree.pg.network.NetworkClient networkChecks) {
        // The checks and the listener are set before execute, so the request already has them when
        // it starts.
        setNetworkChecks(networkChecks);
        setResponseListener((com.cashfree.pg.network.NetworkResponseListener) call.c_2);
        // The URL is fixed; it does not depend on the session's environment.
        execute(ANALYTICS_URL, request, headers);
    }
}
