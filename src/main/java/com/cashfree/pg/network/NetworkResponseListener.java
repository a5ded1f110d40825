package com.cashfree.pg.network;

/**
 * Receives the outcome of one NetworkRequest, on the request's executor thread.
 */
public interface NetworkResponseListener {

    void onStart();

    void onResponse(byte[] responseData);

    void onError(byte[] errorData);

    void onErrorAfterRetry();

    void onRequestCancelled();

    void onNetworkNotConnected();

    void onFinish();
}
