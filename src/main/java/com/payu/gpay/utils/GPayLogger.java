package com.payu.gpay.utils;

import android.util.Log;

/**
 * Debug log of the GPay module.
 */
public final class GPayLogger {

    public static final String TAG = "PAYU_GPAY";

    /**
     * Debug level under PAYU_GPAY, separate from the Custom Browser's PAYU_CB tag.
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }
}
