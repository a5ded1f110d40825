// The PayU GPay module's entry class (loaded by name by the UPI SDK). It talks to the Google Pay app
// and reports through the InvocationHandler it is built with.
package com.payu.gpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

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
    }

    public final Callback callback;
    public String postData;

    GPayWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /** Available when the Google Pay app is installed. */
    public void checkForPaymentAvailability(Context context, String paymentHash, String merchantKey, String userCredentials) {
        try {
            context.getPackageManager().getPackageInfo(GPAY_PACKAGE, 0);
            callback.onPaymentInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callback.onPaymentInitialisationFailure(1, "Google Pay is not installed");
        }
    }

    /** Opens the Google Pay app with the payment; its answer comes back through onAppResult. */
    public void makePayment(Activity activity, String postData, View progressView) {
        this.postData = postData;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?" + postData)).setPackage(GPAY_PACKAGE);
        activity.startActivityForResult(intent, 103);
    }

    /** The Google Pay app's answer, verified by PayU: handed to the UPI SDK. */
    public void onAppResult(boolean success, String payuResponse, String merchantResponse) {
        if (success) {
            callback.onPaymentSuccess(payuResponse, merchantResponse);
        } else {
            callback.onPaymentFailure(payuResponse, merchantResponse);
        }
    }
}
