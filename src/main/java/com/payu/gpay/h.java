package com.payu.gpay;

import android.app.Activity;
import android.content.Intent;

import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.utils.PaymentSession;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;

/**
 * The GPay in-app payment of one transaction (R8 name h): a_3 the merchant's activity, b_2 the
 * merchant key, e the payment post data, f the analytics log; d the last isReadyToPay answer, and
 * the readiness per way to pay, h for UPI and g_2 for cards (-1 not known yet, 0 not ready, 1 ready).
 */
public final class h {
    public Activity a_3;
    public String b_2;
    public Boolean d;
    public String e;
    public BaseAnalytics f;
    public int g_2 = -1;
    public int h = -1;

    /** Starts the in-app payment of the post data by the given way on the GPay screen. */
    public void c(String postData, PaymentType type, PayUGPayCallback callback) {
        // Both are set before the screen starts, so GPayResponseActivity can find the callback
        // when the payment fails.
        PaymentSession.SINGLETON.setCurrentPaymentType(type);
        PaymentSession.SINGLETON.setPayUGPayCallback(callback);
        Intent intent = new Intent(a_3, GPayResponseActivity.class);
        intent.putExtra("postData", postData);
        // Read back as paymentType and passed on to verifyPayment.
        intent.putExtra("paymentType", type.name());
        a_3.startActivity(intent);
    }

    /** Neither way the merchant accepts is ready in GPay: the merchant hears it. */
    public void e() {
        PayUGPayCallback callback = PaymentSession.SINGLETON.getPayUGPayCallback();
        // When the session holds no callback, nothing is reported.
        if (callback != null) {
            callback.onGpayErrorReceived(2, "Gpay is not ready to pay.");
        }
    }
}
