package com.payu.otpassist.network;

/**
 * Receives the outcome of one OTP Assist call: its type, the body ("" when none), the HTTP
 * response (null when the call failed) and the status code (0 when the call failed or timed out).
 */
public interface PayUAsyncTaskResponse {
    /**
     * A statusCode of 0 with a null http marks a failed call, as distinct from any HTTP status a
     * server sends.
     */
    void onPayUAsyncTaskResponse(String type, String response, okhttp3.Response http, int statusCode);
}
