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
}
