package com.payu.socketverification.interfaces;

/**
 * Receives the body of a finished PayU network call, tagged with the type it was started with.
 */
public interface PayuNetworkAsyncTaskInterface {
    /**
     * response is null when the call failed; type is the tag the task was built with.
     */
    void onPayuNetworkAsyncTaskResponse(String response, String type);
}
