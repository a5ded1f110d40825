/*
 * Translates callbacks from the GPay wrapper into calls on the merchant's PayUUPICallback. The
 * wrapper receives this class as its InvocationHandler. invoke matches the called method's name
 * without regard to case, logs a transaction-status analytics event through
 * GpayController.logTransactionStatus, and then forwards the arguments to the listener stored in
 * the controller's b_2 field. The listener call is skipped when that field is null. Initialisation
 * success and failure also add or remove the TEZ payment name in the shared
 * UpiSdkState.SINGLETON.paymentOptionsAvailable collection, so the availability result outlives
 * the listener call.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class GpayCallbackHandler implements InvocationHandler {
    /**
     * The listener is read from this controller on every call instead of being cached, so a
     * listener stored by c or makePayment after construction is still used.
     */
    public final GpayController controller;

    public GpayCallbackHandler(GpayController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Each argument is turned into a String by appending "", so a null argument reaches the
        // listener as the text "null". The branch expects at least two arguments.
        if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
            // The analytics event is logged before the listener call and whether or not a listener
            // is set.
            GpayController.logTransactionStatus(controller, "success_transaction_upi_sdk_gpay");
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.onPaymentSuccess(args[0] + "", args[1] + "");

        } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
            GpayController.logTransactionStatus(controller, "failure_transaction_upi_sdk_gpay");
            LogUtils.d("Classname :" + GpayCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.onPaymentFailure(args[0] + "", args[1] + "");

        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {

            LogUtils.d("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk GpayWrapper");
            GpayController.logTransactionStatus(controller, "onPaymentInitialisationSuccess");
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.isPaymentOptionAvailable(true, PaymentOption.TEZ);
            // The TEZ name is recorded in the shared set even when no listener is attached, so
            // later availability queries still see it.
            UpiSdkState.SINGLETON.paymentOptionsAvailable.add(PaymentOption.TEZ.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {

            GpayController.logTransactionStatus(controller, "onPaymentInitialisationFailure");
            LogUtils.d("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + controller.b_2);
            LogUtils.d("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "Value " + args[0]);
            PayUUPICallback cb = ((PayUUPICallback) controller.b_2);
            if (cb != null)
                cb.isPaymentOptionAvailable(false, PaymentOption.TEZ);
            // Failure undoes any earlier success for TEZ by removing its name from the shared set.
            UpiSdkState.SINGLETON.paymentOptionsAvailable.remove(PaymentOption.TEZ.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
            GpayController.logTransactionStatus(controller, "onGpayErrorReceived");
            LogUtils.d("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + controller.b_2);
            LogUtils.d("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "Value " + args[0]);
            PayUUPICallback cb = ((PayUUPICallback) controller.b_2);
            // args[0] must be an Integer error code for this cast, and args[1] is passed on as
            // text.
            if (cb != null)
                cb.onUpiErrorReceived((Integer) args[0], args[1] + "");

        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            // The back-navigation and terminate events carry no arguments. They only log a status
            // and notify the listener if one is set.
            GpayController.logTransactionStatus(controller, "onBackApprove");
            PayUUPICallback callback = (PayUUPICallback) controller.b_2;
            if (callback != null) {
                callback.onBackApprove();
            }
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            GpayController.logTransactionStatus(controller, "onBackDismiss");
            PayUUPICallback callback = (PayUUPICallback) controller.b_2;
            if (callback != null) {
                callback.onBackDismiss();
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            GpayController.logTransactionStatus(controller, "onPaymentTerminate");
            PayUUPICallback callback = (PayUUPICallback) controller.b_2;
            if (callback != null) {
                callback.onPaymentTerminate();
            }
        }
        // Unmatched method names fall through to here, and every call, matched or not, returns
        // null to the wrapper.
        return null;
    }
}
