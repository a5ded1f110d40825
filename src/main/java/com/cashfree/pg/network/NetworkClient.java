package com.cashfree.pg.network;

/**
 * Tells a request whether the device is online before it is sent.
 */
public interface NetworkClient {

    boolean isNetworkConnected();
}
