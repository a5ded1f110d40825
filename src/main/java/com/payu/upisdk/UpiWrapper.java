// The PayU UPI SDK's entry class com.payu.upisdk.UpiWrapper (loaded by name by the Custom Browser).
// It reaches the asked option's app through that wallet's controller and reports through the
// InvocationHandler it is built with.
package com.payu.upisdk;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material.ripple.s;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.GpayController;
import com.payu.upisdk.wrapper.PhonePeController;
import com.payu.upisdk.wrapper.SamsungPayController;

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

        void onUpiErrorReceived(Integer code, String message);

        void onBackApprove();

        void onBackDismiss();

        void onPaymentTerminate();
    }

    public final Callback callback;
    public String verifiedVpa;
    /** The option asked for last and its wallet's controller. */
    public PaymentOption option;
    public s controller;

    UpiWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /**
     * paymentType: PPINTENT (PhonePe), SAMPAY (Samsung Pay) or Tez (Google Pay). The wallet's
     * controller asks its module; the answer and the payment's results come back through the SDK's
     * listener, which hands them on to the caller's handler.
     */
    public void checkForPaymentAvailability(Context context, String amount, String key, String paymentType, String attempt) {
        option = "PPINTENT".equals(paymentType) ? PaymentOption.PHONEPE : "SAMPAY".equals(paymentType) ? PaymentOption.SAMSUNGPAY : PaymentOption.TEZ;
        controller = option == PaymentOption.PHONEPE ? new PhonePeController() : option == PaymentOption.SAMSUNGPAY ? new SamsungPayController() : new GpayController();
        UpiSdkState.SINGLETON.cbListener = new PayUUPICallback() {
            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                callback.onPaymentSuccess(payuResponse, merchantResponse);
            }

            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                callback.onPaymentFailure(payuResponse, merchantResponse);
            }

            public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) {
                if (isAvailable) {
                    callback.isPaymentOptionAvailable(true, paymentType);
                } else {
                    callback.onPaymentOptionInitialisationFailure(1, paymentType + " app not installed");
                }
            }

            public void onUpiErrorReceived(int code, String errormsg) {
                callback.onUpiErrorReceived(code, errormsg);
            }

            public void onBackApprove() {
                callback.onBackApprove();
            }

            public void onBackDismiss() {
                callback.onBackDismiss();
            }

            public void onPaymentTerminate() {
                callback.onPaymentTerminate();
            }
        };
        controller.c((Activity) context, amount, key, attempt);
    }

    /** Pays the post with the app of the option last asked for, once its module found it ready. */
    public void makePayment(Activity activity, String postData) throws Exception {
        if (controller == null || !UpiSdkState.SINGLETON.paymentOptionsAvailable.contains(option.getPaymentName())) {
            return;
        }
        UpiConfig config = new UpiConfig();
        config.setPayuPostData(postData);
        if (controller instanceof GpayController) {
            ((GpayController) controller).makePayment(activity, config);
        } else if (controller instanceof PhonePeController) {
            ((PhonePeController) controller).makePayment(activity, config);
        } else {
            controller.b(activity, postData);
        }
    }

    /** The merchant's answer to onVpaEntered. */
    public void verifyVpa(String vpa) {
        verifiedVpa = vpa;
    }
}
