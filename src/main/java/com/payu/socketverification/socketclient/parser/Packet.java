/*
 * Mutable holder for the fields of a parsed packet.
 */
package com.payu.socketverification.socketclient.parser;

public final class Packet {

    public int type;
    public int id;
    public String nsp;
    public Object data;
    public int attachments;

    public Packet() {
    }

    public Packet(int type) {
        // The typed constructors set id to -1, whereas the no-argument constructor leaves it at 0.
        this.id = -1;
        this.type = type;
    }

    public Packet(int type, Object data) {
        this.id = -1;
        this.type = type;
        this.data = data;
    }
}
