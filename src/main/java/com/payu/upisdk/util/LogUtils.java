package com.payu.upisdk.util;

import android.util.Log;

/**
 * Debug log of the UPI SDK.
 */
public final class LogUtils {

    public static final String TAG = "PAYU_UPI";

    public static void d(String message) {
        // Every SDK log line uses the tag PAYU_UPI, so filter logcat by it.
        Log.d(TAG, message);
    }
}
