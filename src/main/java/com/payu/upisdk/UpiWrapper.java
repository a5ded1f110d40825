// The PayU UPI SDK's entry class com.payu.upisdk.UpiWrapper (loaded by name by the Custom Browser).
// It looks for the UPI app of the asked option and reports through the InvocationHandler it is built with.
package com.payu.upisdk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class UpiWrapper {

    /** The callbacks the SDK reports, by name, to the handler it was given. */
    public interface Callback {
        void isPaymentOptionAvailable(Boolean available, String paymentType);

        void onPaymentOptionInitialisationFailure(Integer code, String description);

        void onVpaEntered(String vpa);

        void onPaymentSuccess(String payuResponse, String merchantResponse);

        void onPaymentFailure(String payuResponse, String merchantResponse);
    }

    public final Callback callback;
    public String verifiedVpa;

    UpiWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /** paymentType: PPINTENT (PhonePe), SAMPAY (Samsung Pay) or Tez (Google Pay). */
    public void checkForPaymentAvailability(Context context, String amount, String key, String paymentType, String attempt) {
        String appPackage = "PPINTENT".equals(paymentType) ? "com.phonepe.app"
                : "SAMPAY".equals(paymentType) ? "com.samsung.android.spay"
                : "com.google.android.apps.nbu.paisa.user";
        try {
            context.getPackageManager().getPackageInfo(appPackage, 0);
            callback.isPaymentOptionAvailable(Boolean.TRUE, paymentType);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onPaymentOptionInitialisationFailure(1, paymentType + " app not installed");
        }
    }

    /** The merchant's answer to onVpaEntered. */
    public void verifyVpa(String vpa) {
        verifiedVpa = vpa;
    }
}
