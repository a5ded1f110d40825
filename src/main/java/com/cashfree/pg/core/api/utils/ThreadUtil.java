/*
 * Hands runnables from any thread to the main thread's looper.
 */
package com.cashfree.pg.core.api.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static void runOnUIThread(Runnable runnable) {
        // Posting queues the runnable even when called on the main thread, so it runs later, never
        // inline.
        MAIN.post(runnable);
    }
}
