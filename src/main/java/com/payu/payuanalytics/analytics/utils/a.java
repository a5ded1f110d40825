package com.payu.payuanalytics.analytics.utils;

/** Array helpers. */
public final class a {

    private a() {
    }

    /** A deep copy of the rows; a null array gives null. */
    public static byte[][] q(byte[][] rows) {
        if (rows == null) {
            return null;
        }
        byte[][] copy = new byte[rows.length][];
        for (int index = 0; index < rows.length; index++) {
            // Null rows stay null; the others are cloned, so writing to the copy leaves the input
            // unchanged.
            copy[index] = rows[index] == null ? null : rows[index].clone();
        }
        return copy;
    }
}
