package com.payu.socketverification.socket;

import com.payu.phonepe.PhonePeSession;
import com.payu.phonepe.javascript.PhonePeJavascriptBridge;

/**
 * UI-thread work with two arguments; 28: the PhonePe page was cancelled, the merchant gets a
 * failure with the page's response and the screen closes. log() queues a PhonePe analytics event.
 */
public final class SocketTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public SocketTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    public static void log(String event) {
        // Needs the session's analytics set, which PayUPhonePeActivity.onCreate does.
        PhonePeSession.SINGLETON.analytics.log(event);
    }

    @Override
    public void run() {
        // type is not read: target must be a PhonePeJavascriptBridge and arg a String, or the
        // casts throw.
        PhonePeJavascriptBridge bridge = (PhonePeJavascriptBridge) target;
        // Needs the session callback, which PhonePeWrapper.makePayment sets.
        PhonePeSession.SINGLETON.getCallback().onPaymentOptionFailure(bridge.payload, (String) arg);
        bridge.activity.finish();
    }
}
