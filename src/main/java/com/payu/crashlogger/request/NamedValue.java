/*
 * Mutable string holder; a() returns the stored value, which is null until set.
 */
package com.payu.crashlogger.request;

public final class NamedValue implements StringValue {
    public String value;

    @Override
    public String a() {
        return this.value;
    }
}
