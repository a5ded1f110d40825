package com.payu.olamoney.utils;

import android.util.Log;

/**
 * Debug log of the Ola Money module.
 */
public final class OlaMoneyLogger {

    public static final String TAG = "PAYU_OLAMONEY";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
