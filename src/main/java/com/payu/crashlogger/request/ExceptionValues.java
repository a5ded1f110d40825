/*
 * Holds the list of exception records for a crash report, and takes equality, hash and text from
 * that list. Two instances match when their lists hold equal records in the same order.
 */
package com.payu.crashlogger.request;

import java.util.ArrayList;

public final class ExceptionValues {
    public final ArrayList<CrashReportInfo> values;

    public ExceptionValues(ArrayList<CrashReportInfo> values) {
        this.values = values;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof ExceptionValues) && this.values.equals(((ExceptionValues) o).values);
        }
        return true;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Exception(values=" + this.values + ")";
    }
}
