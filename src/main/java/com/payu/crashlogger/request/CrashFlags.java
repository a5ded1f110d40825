package com.payu.crashlogger.request;

/**
 * One thread of a crash report: a crashed, b current, c daemon, d id, e name, f priority, g state;
 * primitives default to zero or false.
 */
public final class CrashFlags {

    public boolean a;
    public boolean b;
    public boolean c;
    public long d;
    public String e;
    public int f;
    public String g;
}
