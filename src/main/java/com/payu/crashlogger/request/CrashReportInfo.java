package com.payu.crashlogger.request;

/**
 * Mutable holder for report display data; all fields are optional.
 */
public final class CrashReportInfo {

    public String title;
    public String summary;
    public androidx.compose.ui.graphics.vector.h icon;
    public String name;
    public Long timestamp;
}
