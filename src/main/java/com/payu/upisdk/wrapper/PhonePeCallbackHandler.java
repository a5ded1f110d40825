/*
 * Forwards PhonePe wrapper callbacks to the merchant's PayUUPICallback, which is kept in the
 * controller's b_2 field. invoke dispatches on the called method's name without regard to case,
 * logs a status event through PhonePeController.logTransactionStatus, and calls the listener only
 * when one is set. Initialisation results add or remove the PHONEPE name in
 * UpiSdkState.SINGLETON.paymentOptionsAvailable, so other code can see which options are ready.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PhonePeCallbackHandler implements InvocationHandler {
    /**
     * The listener is looked up on the controller at each callback, so it reflects whatever
     * makePayment or c stored last.
     */
    public final PhonePeController controller;

    public PhonePeCallbackHandler(PhonePeController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // PhonePe reports results through the onPaymentOption… names, unlike the GPay handler's
        // onPayment… names.
        if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
            PhonePeController.logTransactionStatus(controller, "success_transaction_upi_sdk_phonepe");
            // Both arguments are converted with + "", so a null argument reaches the listener as
            // "null". At least two arguments are expected.
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.onPaymentSuccess(args[0] + "", args[1] + "");

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
            PhonePeController.logTransactionStatus(controller, "failure_transaction_upi_sdk_phonepe");
            LogUtils.d("Classname :" + PhonePeCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.onPaymentFailure(args[0] + "", args[1] + "");

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {

            // Here the status event is logged before the debug line, and the shared set is updated
            // after the listener has been told.
            PhonePeController.logTransactionStatus(controller, "onPaymentOptionInitialisationSuccess");
            LogUtils.d("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
            // The name is added even without a listener, so the shared availability state does not
            // depend on one.
            UpiSdkState.SINGLETON.paymentOptionsAvailable.add(PaymentOption.PHONEPE.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {

            PhonePeController.logTransactionStatus(controller, "onPaymentOptionInitialisationFailure");
            LogUtils.d("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + controller.b_2);
            LogUtils.d("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "Value " + args[0]);
            PayUUPICallback cb = ((PayUUPICallback) controller.b_2);
            if (cb != null)
                cb.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
            // Removing the name means a failed re-initialisation withdraws PHONEPE from the shared
            // set.
            UpiSdkState.SINGLETON.paymentOptionsAvailable.remove(PaymentOption.PHONEPE.getPaymentName());

        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            // These three events take no arguments. They log a status and reach the listener only
            // if one is attached.
            PhonePeController.logTransactionStatus(controller, "onBackApprove");
            PayUUPICallback callback = (PayUUPICallback) controller.b_2;
            if (callback != null) {
                callback.onBackApprove();
            }
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            PhonePeController.logTransactionStatus(controller, "onBackDismiss");
            PayUUPICallback callback = (PayUUPICallback) controller.b_2;
            if (callback != null) {
                callback.onBackDismiss();
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            PhonePeController.logTransactionStatus(controller, "onPaymentTerminate");
            PayUUPICallback callback = (PayUUPICallback) controller.b_2;
            if (callback != null) {
                callback.onPaymentTerminate();
            }
        }

        // Every method name, matched or not, returns null to the wrapper.
        return null;
    }
}
