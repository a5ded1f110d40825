package androidx.activity;

import com.cashfree.pg.cf_analytics.AnalyticsManager;

/**
 * R8-merged Runnable of app code, kept under the name the callers use; kind picks the job.
 */
public final class n implements Runnable {

    public final Object target;
    public final int kind;

    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 22 does anything, and target must then be an AnalyticsManager or the cast
        // throws.
        switch (kind) {
            case 22:
                // Cashfree: sends the analytics events collected for the checkout that just ended.
                ((AnalyticsManager) target).flush();
                return;
            default:
                return;
        }
    }
}
