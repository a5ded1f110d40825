package com.payu.socketverification.socketclient.engineio.parser;

/**
 * One engine.io packet: its type name ("open", "ping", "upgrade", "message" ...) and its data.
 */
public final class Packet {
    public final String type;
    /**
     * Polling packets carry their text here; null data is written as nothing by send.
     */
    public final Object data;

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
