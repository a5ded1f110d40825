package com.payu.socketverification.socket;

import android.app.Activity;

/**
 * Ties a socket payment verification to the screen waiting for it.
 */
public final class SocketHandler {
    /**
     * Holds the Activity strongly, so a handler must not outlive its screen.
     */
    public Activity activity;

    public SocketHandler(Activity activity) {
        this.activity = activity;
    }
}
