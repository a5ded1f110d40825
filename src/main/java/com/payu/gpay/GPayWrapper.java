// The PayU GPay module's entry class (loaded by name by the UPI SDK). It talks to the Google Pay app
// and reports through the InvocationHandler it is built with.
package com.payu.gpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.internal.q;
import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.utils.MerchantPaymentType;
import com.payu.gpay.utils.PaymentSession;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class GPayWrapper {

    public static final String GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";

    /** The callbacks the module reports, by name, to the handler it was given. */
    public interface Callback {
        void onPaymentInitialisationSuccess();

        void onPaymentInitialisationFailure(Integer code, String message);

        void onPaymentSuccess(String payuResponse, String merchantResponse);

        void onPaymentFailure(String payuResponse, String merchantResponse);

        void onGpayErrorReceived(Integer code, String description);
    }

    public final Callback callback;
    public String postData;

    GPayWrapper(InvocationHandler handler) {
        // Each Callback call reaches the handler as a Method plus args, so the handler matches by
        // method name. Primitive args arrive boxed.
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /** Available when the Google Pay app is installed. */
    public void checkForPaymentAvailability(Context context, String paymentHash, String merchantKey, String userCredentials) {
        // Only the install check decides; the hash, key and credentials are not used here.
        if (installed(context)) {
            callback.onPaymentInitialisationSuccess();
        } else {
            // Code 1 means the Google Pay app is not installed.
            callback.onPaymentInitialisationFailure(1, "Google Pay is not installed");
        }
    }

    /**
     * Pays in-app by UPI: Google Pay's readiness (its app installed) goes to the GPay payment
     * listener q, which starts the module's screen with the post; the outcome comes back through
     * the session's callback.
     */
    public void makePayment(Activity activity, String postData, View progressView) {
        this.postData = postData;
        h payment = new h();
        payment.a_3 = activity;
        payment.b_2 = org.chromium.support_lib_boundary.util.a.t(postData).get("key");
        payment.e = postData;
        payment.f = new PayUAnalytics(activity.getApplicationContext());
        PaymentSession session = PaymentSession.SINGLETON;
        // This path accepts only UPI from the merchant.
        session.setPaymentTypeForMerchant(MerchantPaymentType.UPI_ONLY);
        session.setPayUCustomDialogView(progressView);
        try {
            Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String host = meta == null ? null : meta.getString("payu_payment_url");
            session.setPostUrl((host != null ? host : "https://secure.payu.in") + "/_payment");
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package is not found, the default payment URL is used.
            session.setPostUrl("https://secure.payu.in/_payment");
        }
        // Each session result is forwarded to the proxy, so it reaches the handler by method name.
        session.setPayUGPayCallback(new PayUGPayCallback() {
            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                callback.onPaymentSuccess(payuResponse, merchantResponse);
            }

            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                callback.onPaymentFailure(payuResponse, merchantResponse);
            }

            public void onGpayErrorReceived(int errorCode, String description) {
                // The int code is boxed to Integer to fit the Callback signature.
                callback.onGpayErrorReceived(errorCode, description);
            }
        });
        com.google.android.gms.tasks.i<Object> ready = new com.google.android.gms.tasks.i<>();
        // The listener is attached before b is called with the install result.
        ready.a.addOnCompleteListener(new q(payment, "UPI"));
        ready.b(installed(activity));
    }

    private static boolean installed(Context context) {
        try {
            // Flags 0: only presence matters. NameNotFoundException means not installed.
            context.getPackageManager().getPackageInfo(GPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
