package com.payu.upisdk.upi;

import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.intent.CallbackTimer;
import com.payu.gpay.intent.GPayJsInterface;
import com.payu.gpay.utils.PaymentSession;
import com.payu.phonepe.javascript.PhonePeJavascriptBridge;

/**
 * UI-thread work: 16 hands the GPay page's result to the merchant and closes the screen, 17 ends
 * the PhonePe page when its timer ran out, others close the UPI page when its timer ran out.
 */
public final class UpiUiRunnable implements Runnable {
    public final Object target;
    public final int type;

    public UpiUiRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 16:
                GPayJsInterface jsInterface = (GPayJsInterface) target;
                PayUGPayCallback callback = PaymentSession.SINGLETON.getPayUGPayCallback();
                // A null successFlag counts as failure.
                if (Boolean.TRUE.equals(jsInterface.successFlag)) {
                    callback.onPaymentSuccess(jsInterface.responseData, jsInterface.statusMessage);
                } else {
                    callback.onPaymentFailure(jsInterface.responseData, jsInterface.statusMessage);
                }
                // The screen closes after the merchant's callback returns, whatever the outcome.
                jsInterface.activity.finish();
                return;
            // Here target must be a CallbackTimer whose instance is a PhonePeJavascriptBridge.
            case 17:
                ((PhonePeJavascriptBridge) ((CallbackTimer) target).instance).finishActivity();
                return;
            // Any type other than 16 and 17 expects a CallbackTimer whose instance is a
            // UpiWebInterface. This must run on the UI thread, like every branch here.
            default:
                ((UpiWebInterface) ((CallbackTimer) target).instance).activity.finish();
        }
    }
}
