package com.payu.crashlogger.request;

/**
 * Exposes value through the single accessor a().
 */
public final class NamedValue implements org.bouncycastle.crypto.a {
    public String value;

    @Override
    public String a() {
        return this.value;
    }
}
