package com.payu.upisdk.upi;

import android.app.Activity;

/**
 * JavaScript bridge of the UPI SDK's payment page; its timer closes the screen.
 */
public final class UpiWebInterface {
    /**
     * The screen the timer closes. It is public so that UpiUiRunnable can finish it.
     */
    public Activity activity;

    public UpiWebInterface(Activity activity) {
        this.activity = activity;
    }
}
