package com.cashfree.pg.core.api.exception;

/**
 * Thrown when a builder is given a missing or empty required value.
 */
public class CFInvalidArgumentException extends Exception {

    /**
     * Checked, so every build() caller must catch or declare it.
     */
    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
