package com.cashfree.pg.network;

/**
 * The body encoding a request declares in its Content-Type header.
 */
public enum ContentType {
    APPLICATION_JSON("application/json");

    public final String mimeType;

    ContentType(String mimeType) {
        this.mimeType = mimeType;
    }
}
