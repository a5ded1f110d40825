/*
 * Runnable that finishes the activity of the SocketHandler reached through target, which must be a
 * DeferredAction whose own target is a SocketHandler.
 */
package com.payu.upisdk.upi;

import com.payu.otpassist.javascriptinterface.DeferredAction;
import com.payu.socketverification.socket.SocketHandler;

/**
 * UI-thread follow-up of a socket verification (18): the waiting screen closes.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final int type;

    public UiTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ((SocketHandler) ((DeferredAction) target).target).activity.finish();
    }
}
