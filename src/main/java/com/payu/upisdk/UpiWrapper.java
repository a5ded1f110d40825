// The PayU UPI SDK's entry class com.payu.upisdk.UpiWrapper (loaded by name by the Custom Browser).
// It reaches the asked option's app through that wallet's controller and reports through the
// InvocationHandler it is built with.
package com.payu.upisdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import androidx.compose.material.ripple.s;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.GpayController;
import com.payu.upisdk.wrapper.PhonePeController;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;
import com.payu.upisdk.wrapper.SamsungPayController;

import org.json.JSONObject;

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
        // Primitive arguments reach the handler boxed, so code and available come as Integer and
        // Boolean. All methods are void, so the handler's return is ignored.
        callback = (Callback) Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class[]{Callback.class}, handler);
    }

    /**
     * paymentType: PPINTENT (PhonePe), SAMPAY (Samsung Pay) or Tez (Google Pay). The wallet's
     * controller asks its module; the answer and the payment's results come back through the SDK's
     * listener, which hands them on to the caller's handler.
     */
    public void checkForPaymentAvailability(Context context, String amount, String key, String paymentType, String attempt) {
        // Any type other than PPINTENT or SAMPAY, null included, picks Google Pay.
        option = "PPINTENT".equals(paymentType) ? PaymentOption.PHONEPE : "SAMPAY".equals(paymentType) ? PaymentOption.SAMSUNGPAY : PaymentOption.TEZ;
        controller = option == PaymentOption.PHONEPE ? new PhonePeController() : option == PaymentOption.SAMSUNGPAY ? new SamsungPayController() : new GpayController();
        // The listener is set before the controller starts, so an answer given during that call is
        // heard.
        listen(paymentType);
        // The context must be an Activity, or this cast throws ClassCastException.
        controller.c((Activity) context, amount, key, attempt);
    }

    /** The SDK's listener hands what the SDK reports to the caller's handler. */
    private void listen(String paymentType) {
        // This replaces any earlier listener process-wide, so only the latest wrapper hears the
        // SDK.
        UpiSdkState.SINGLETON.cbListener = new PayUUPICallback() {
            // The SDK's back-approve after a payment's result only closes its own screen.
            boolean ended;

            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                // It is marked before reporting, so a back-approve that follows a result is not
                // passed on.
                ended = true;
                callback.onPaymentSuccess(payuResponse, merchantResponse);
            }

            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                ended = true;
                callback.onPaymentFailure(payuResponse, merchantResponse);
            }

            public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) {
                if (isAvailable) {
                    // The caller's own paymentType string is reported, not the enum the SDK gave.
                    callback.isPaymentOptionAvailable(true, paymentType);
                } else {
                    // The code is 1, with the caller's type in the text.
                    callback.onPaymentOptionInitialisationFailure(1, paymentType + " app not installed");
                }
            }

            public void onUpiErrorReceived(int code, String errormsg) {
                callback.onUpiErrorReceived(code, errormsg);
            }

            public void onBackApprove() {
                if (!ended) {
                    callback.onBackApprove();
                }
            }

            public void onBackDismiss() {
                callback.onBackDismiss();
            }

            public void onPaymentTerminate() {
                callback.onPaymentTerminate();
            }
        };
    }

    /** Pays the post with the app of the option last asked for, once its module found it ready. */
    public void makePayment(Activity activity, String postData) throws Exception {
        // If no option was ever asked for, the post goes to a collect instead of an app.
        if (option == null) {
            payByCollect(activity, postData);
            return;
        }
        // If the app is not in the available set, this returns with no callback to the caller.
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

    /**
     * A UPI collect (no app asked for): PayU (meta-data payu_payment_url) starts the collect on the
     * payer's VPA, and the status comes over PayU's socket (/socket.io/ there) to the screen
     * waiting for it; a refused start fails the payment with PayU's answer.
     */
    private void payByCollect(Activity activity, String postData) throws Exception {
        listen("UPI");
        // A missing package throws NameNotFoundException up to the caller. A missing bundle or key
        // falls back to the default host.
        Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String host = meta == null || meta.getString("payu_payment_url") == null ? "https://secure.payu.in" : meta.getString("payu_payment_url");
        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setUrl(host + "/_payment");
        data.setHttpMethod("POST");
        // This is appended as one more form field, so postData is taken to be form-encoded
        // already.
        data.setPostData(postData + "&txn_s2s_flow=4");
        new PayUNetworkAsyncTask((response, type) -> {
            try {
                // A null response or a missing result or paymentId lands in the catch and fails
                // the payment. A missing txnid only gives an empty string.
                JSONObject result = new JSONObject(response).getJSONObject("result");
                SocketPaymentResponse payment = new SocketPaymentResponse();
                payment.txnId = result.optString("txnid");
                payment.referenceId = result.getString("paymentId");
                PaymentResponseUpiSdkFragment screen = new PaymentResponseUpiSdkFragment();
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(screen, "PaymentResponseUpiSdkFragment").commitNow();
                screen.listen(host + "/socket.io/", payment);
            } catch (Exception e) {
                // This is the listener set by listen("UPI") above, unless a later call replaced
                // it.
                UpiSdkState.SINGLETON.cbListener.onPaymentFailure(response, null);
            }
        }, "UPI_COLLECT").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    /** The merchant's answer to onVpaEntered. */
    public void verifyVpa(String vpa) {
        verifiedVpa = vpa;
    }
}
