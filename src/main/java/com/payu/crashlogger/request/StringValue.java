package com.payu.crashlogger.request;

/**
 * A crash-report record that carries one string, given by a(). (R8 had moved this interface into
 * org.bouncycastle.crypto, a signed package that Robolectric loads itself, so it lives here.)
 */
public interface StringValue {
    /**
     * Returns the record's single string.
     */
    String a();
}
