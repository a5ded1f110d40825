package com.payu.crashlogger.request;

/**
 * One exception of a crash report (Sentry exception record): a module, b stack trace, c thread id,
 * d type, e value (message); all fields are optional.
 */
public final class CrashReportInfo {

    public String a;
    public androidx.compose.ui.graphics.vector.h b;
    public Long c;
    public String d;
    public String e;
}
