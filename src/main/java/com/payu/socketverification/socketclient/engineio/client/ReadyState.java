package com.payu.socketverification.socketclient.engineio.client;

/**
 * Life-cycle state of an engine.io socket.
 */
public enum ReadyState {
    /**
     * CLOSED is not final: SocketManager.open sets OPENING again to reconnect.
     */
    OPENING, OPEN, CLOSING, CLOSED
}
