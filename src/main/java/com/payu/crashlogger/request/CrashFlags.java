package com.payu.crashlogger.request;

/**
 * Mutable flag set for a crash report; primitives default to zero or false.
 */
public final class CrashFlags {

    public int retryCount;
    public boolean enabled;
    public long duration;
    public String label;
    public boolean sent;
    public String path;
    public boolean uploaded;
}
