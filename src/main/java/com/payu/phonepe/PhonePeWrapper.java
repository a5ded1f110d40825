// The PayU PhonePe module's entry class (loaded by name by the UPI SDK). It talks to the PhonePe app
// and reports through the InvocationHandler it is built with.
package com.payu.phonepe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.payu.phonepe.callbacks.PayUPhonePeCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class PhonePeWrapper {

    public static final String PHONEPE_PACKAGE = "com.phonepe.app";

    /** The callbacks the module reports, by name, to the handler it was given. */
    public interface Callback {
        void onPaymentOptionInitialisationSuccess();

        void onPaymentOptionInitialisationFailure(Integer code, String message);

        void onPaymentOptionSuccess(String payuResponse, String merchantResponse);

        void onPaymentOptionFailure(String payuResponse, String merchantResponse);
    }

    public final Callback callback;
    public String postData;
    public Boolean userCacheEnabled;

    PhonePeWrapper(InvocationHandler handler) {
        // Each call reaches handler.invoke with its Method, so the handler matches by name;
        // renaming a Callback method breaks the link.
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /** Available when the PhonePe app is installed. */
    public void checkForPaymentAvailability(Context context, String paymentHash, String merchantKey, String userCredentials) {
        try {
            // Throws NameNotFoundException when the package is absent; flags 0 asks for no extra
            // info.
            context.getPackageManager().getPackageInfo(PHONEPE_PACKAGE, 0);
            callback.onPaymentOptionInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            // Code 1 marks "not installed".
            callback.onPaymentOptionInitialisationFailure(1, "PhonePe is not installed");
        }
    }

    /** Pays on the module's screen, which opens the PhonePe app; its result comes back through the session's callback. */
    public void makePayment(Activity activity, String postData, Boolean userCacheEnabled, View progressView) {
        this.postData = postData;
        this.userCacheEnabled = userCacheEnabled;
        // Replaces any earlier callback, so only the latest payment's handler gets results.
        PhonePeSession.SINGLETON.setCallback(new PayUPhonePeCallback() {
            public void onPaymentOptionSuccess(String payuResponse, String merchantResponse) {
                callback.onPaymentOptionSuccess(payuResponse, merchantResponse);
            }

            public void onPaymentOptionFailure(String payuResponse, String merchantResponse) {
                callback.onPaymentOptionFailure(payuResponse, merchantResponse);
            }
        });
        // The screen posts only when this extra is non-null; a null postData leaves it waiting.
        activity.startActivity(new Intent(activity, PayUPhonePeActivity.class).putExtra("postData", postData));
    }
}
