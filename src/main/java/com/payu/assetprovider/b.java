package com.payu.assetprovider;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler on which fetched images are handed to their callbacks. */
public final class b {
    /**
     * Bound to the main looper, so the callbacks posted here may touch views.
     */
    public static final Handler b = new Handler(Looper.getMainLooper());

    private b() {
    }
}
