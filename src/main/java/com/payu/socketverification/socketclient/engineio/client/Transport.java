package com.payu.socketverification.socketclient.engineio.client;

import com.payu.socketverification.socketclient.engineio.parser.Packet;

/**
 * A way of carrying engine.io packets to the server (polling or websocket).
 */
public abstract class Transport {
    public final String name;

    protected Transport(String name) {
        this.name = name;
    }

    public abstract void send(Packet[] packets);
}
