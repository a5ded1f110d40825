package com.payu.socketverification.socket;

import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.intent.GPayJsInterface;
import com.payu.gpay.utils.PaymentSession;

/**
 * UI-thread work with two arguments; 27: the GPay page was cancelled, the merchant gets a failure
 * with the page's response and the screen closes.
 */
public final class SocketUiRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public SocketUiRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        // type is not read: target must be a GPayJsInterface and arg a String, or the casts throw.
        GPayJsInterface jsInterface = (GPayJsInterface) target;
        // PaymentSession's callback must be set before this runs.
        PayUGPayCallback callback = PaymentSession.SINGLETON.getPayUGPayCallback();
        callback.onPaymentFailure((String) arg, null);
        jsInterface.activity.finish();
    }
}
