package com.payu.custombrowser.util;

import android.util.Log;

/**
 * Debug log of the Custom Browser.
 */
public final class CBLogger {

    /**
     * Filter logcat by this tag to see only Custom Browser lines.
     */
    public static final String TAG = "PAYU_CB";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
