package com.payu.crashlogger.request;

/**
 * One stack frame of a crash report: a filename, b function, c line, d module, e package, f native;
 * every field may stay unset.
 */
public final class CrashDetails {
    public String a;
    public String b;
    public Integer c;
    public String d;
    public String e;
    public boolean f;
}
