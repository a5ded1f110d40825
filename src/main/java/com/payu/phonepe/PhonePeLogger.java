package com.payu.phonepe;

import android.util.Log;

/**
 * Debug log of the PhonePe module.
 */
public final class PhonePeLogger {
    /**
     * One tag for the whole module, so a single logcat filter catches every line.
     */
    public static final String TAG = "PAYU_PHONEPE";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
