package com.payu.socketverification.socketclient.utf8;

import java.io.IOException;

/**
 * Checked IOException for UTF-8 errors that carries only a message.
 */
public final class Utf8Exception extends IOException {

    /**
     * @param message A string to display with the exception.
     */
    public Utf8Exception(String message) {
        super(message);
    }
}
