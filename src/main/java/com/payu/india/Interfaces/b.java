package com.payu.india.Interfaces;

/**
 * Hears the outcome of a PayU India API call (R8 name b): the request's name and the server's
 * response, or null when the call failed.
 */
public interface b {
    /**
     * Implementations must accept a null response for failed calls.
     */
    void a(String requestName, String response);
}
