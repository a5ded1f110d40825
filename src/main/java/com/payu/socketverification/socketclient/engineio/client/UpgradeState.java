package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.client.EngineSocket;

/**
 * Shared state of one transport upgrade probe: whether it failed, the socket, the cleanup to run
 * and the probed transport.
 */
public final class UpgradeState {
    /**
     * One-element arrays let lambdas, which may only capture effectively final variables, still
     * set the flag, cleanup and transport after construction.
     */
    public final boolean[] failed = new boolean[1];
    public final Runnable[] cleanup = new Runnable[1];
    public final Transport[] transport = new Transport[1];
    public final EngineSocket socket;

    public UpgradeState(EngineSocket socket, Transport transport) {
        this.socket = socket;
        this.transport[0] = transport;
    }
}
