// Stand-in for com.payu.cardscanner.PayU (PayU card-scanner SDK, camera; not served): opens the
// scanner's camera screen (ScannerActivity), which answers the listener given here.
package com.payu.cardscanner;

import android.content.Context;
import android.content.Intent;

import com.payu.cardscanner.callbacks.PayUCardListener;

public final class PayU {
    /** The listener of the scan under way. */
    static PayUCardListener listener;

    private PayU() {
    }

    public static void openScanner(Context context, PayUCardListener cardListener) {
        listener = cardListener;
        context.startActivity(new Intent(context, ScannerActivity.class));
    }
}
