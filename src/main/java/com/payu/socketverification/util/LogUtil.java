package com.payu.socketverification.util;

import android.util.Log;

/**
 * Debug log of the socket-verification module.
 */
public final class LogUtil {

    public static final String TAG = "PAYU_SOCKET";

    public static void e(String message) {
        // Every message is logged at error level under one tag, so one logcat filter shows them
        // all.
        Log.e(TAG, message);
    }
}
