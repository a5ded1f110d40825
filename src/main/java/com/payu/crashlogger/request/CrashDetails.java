package com.payu.crashlogger.request;

/**
 * Mutable holder of one crash's fields; every field may stay unset.
 */
public final class CrashDetails {
    public String message;
    public boolean fatal;
    public String stackTrace;
    public String type;
    public String source;
    public Integer code;
}
