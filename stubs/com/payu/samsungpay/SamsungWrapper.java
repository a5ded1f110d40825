// Stand-in for the PayU Samsung Pay module's entry class (com.payu.samsungpay AAR, loaded by name
// by the UPI SDK). It talks to the Samsung Pay app and reports through the InvocationHandler it is
// built with.
package com.payu.samsungpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SamsungWrapper {

    public static final String SAMSUNG_PAY_PACKAGE = "com.samsung.android.spay";

    /** The callbacks the module reports, by name, to the handler it was given. */
    public interface Callback {
        void onSamsungPayInitialisationSuccess();

        void onSamsungPayInitialisationFailure(Integer code, String message);

        void onSamsungPaySuccess(String payuResponse);

        void onSamsungPayFailure(String payuResponse);
    }

    public final Callback callback;
    public String merchantId;
    public String txnResponse;

    SamsungWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /** Available when the Samsung Pay app is installed. */
    public void checkSamsungPayAvailability(String merchantId, String subMerchantId, String txnId, Context context) {
        this.merchantId = merchantId;
        try {
            context.getPackageManager().getPackageInfo(SAMSUNG_PAY_PACKAGE, 0);
            callback.onSamsungPayInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callback.onSamsungPayInitialisationFailure(1, "Samsung Pay is not installed");
        }
    }

    /** Pays with the transaction on the module's screen, which opens Samsung Pay; its answer comes back through onAppResult. */
    public void makePayment(Activity activity, String txnResponse) {
        this.txnResponse = txnResponse;
        SamsungPayActivity.wrapper = this;
        activity.startActivity(new Intent(activity, SamsungPayActivity.class));
    }

    /** Samsung Pay's answer: handed to the UPI SDK. */
    public void onAppResult(boolean success, String payuResponse) {
        if (success) {
            callback.onSamsungPaySuccess(payuResponse);
        } else {
            callback.onSamsungPayFailure(payuResponse);
        }
    }
}
