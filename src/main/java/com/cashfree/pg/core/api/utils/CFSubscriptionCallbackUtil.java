package com.cashfree.pg.core.api.utils;

import java.lang.ref.WeakReference;

/**
 * Delivers subscription results to the merchant's callback on the main thread. The callback is
 * held weakly so a finished merchant screen can be collected; a result for a collected callback is
 * dropped.
 */
public final class CFSubscriptionCallbackUtil {

    /**
     * The merchant's subscription callback.
     */
    public interface CFSubscriptionResponseCallback {
        void onSubscriptionVerify(CFSubscriptionResponse response);

        void onSubscriptionFailure(CFErrorResponse errorResponse);
    }

    /**
     * Starts as an empty reference, so get() returns null rather than throwing before any
     * setCallback.
     */
    private static WeakReference<CFSubscriptionResponseCallback> callbackRef = new WeakReference<>(null);

    private CFSubscriptionCallbackUtil() {
    }

    /**
     * Only one callback is held at a time; a later call replaces the earlier one.
     */
    public static void setCallback(CFSubscriptionResponseCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public static void sendOnVerify(CFSubscriptionResponse response) {
        // Events go out before the result is posted, whether or not a callback is still there.
        sendEvents();
        ThreadUtil.runOnUIThread(() -> {
            // Read when the posted task runs, so the callback present at delivery gets the result,
            // not the one present at send time.
            CFSubscriptionResponseCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onSubscriptionVerify(response);
            }
        });
    }

    public static void sendOnFailure(CFErrorResponse errorResponse) {
        sendEvents();
        ThreadUtil.runOnUIThread(() -> {
            CFSubscriptionResponseCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onSubscriptionFailure(errorResponse);
            }
        });
    }

    /** The subscription ended: its analytics events are sent, as a checkout's are when it ends. */
    private static void sendEvents() {
        if (com.cashfree.pg.cf_analytics.AnalyticsManager.instance.enabled) {
            java.util.concurrent.Executors.newSingleThreadExecutor().execute(new androidx.activity.n(com.cashfree.pg.cf_analytics.AnalyticsManager.instance, 22));
        }
    }
}
