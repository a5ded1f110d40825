// Stand-in for com.payu.cardscanner.PayU (PayU card-scanner SDK, camera; not served): records the
// scan asked for; a test (or host) hands the scanned card to the recorded listener.
package com.payu.cardscanner;

import android.content.Context;

import com.payu.cardscanner.callbacks.PayUCardListener;

public final class PayU {
    public static Context lastContext;
    public static PayUCardListener lastListener;

    private PayU() {
    }

    public static void openScanner(Context context, PayUCardListener listener) {
        lastContext = context;
        lastListener = listener;
    }
}
