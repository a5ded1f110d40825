/*
 * Maps Samsung Pay wrapper callbacks onto the merchant's PayUUPICallback, which is read from the
 * SamsungPayController's b_2 field. Unlike the GPay and PhonePe handlers, it logs no analytics
 * events and passes null as the second argument of success and failure. Initialisation success
 * also stores the controller in UpiSdkState.SINGLETON.samsungPayController, so the shared state
 * can reach it later.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class SamsungPayCallbackHandler implements InvocationHandler {
    /**
     * The listener is read from this controller at each callback rather than copied here.
     */
    public final SamsungPayController controller;

    public SamsungPayCallbackHandler(SamsungPayController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
            LogUtils.d("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay PAYMENT_OPTION_SUCCESS");
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            // Only args[0] is forwarded, converted to text with + "", so null becomes "null". The
            // second listener argument is always null.
            if (cb != null)
                cb.onPaymentSuccess(args[0] + "", null);

        } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.onPaymentFailure(args[0] + "", null);

        } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {

            LogUtils.d("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay ispaymentoption available init sucess upidk samsung");
            // The SAMSUNGPAY name is added to the shared set only when a listener is present,
            // unlike the other handlers, which add it regardless.
            if (controller.b_2 != null)
                UpiSdkState.SINGLETON.paymentOptionsAvailable.add(PaymentOption.SAMSUNGPAY.getPaymentName());
            // The controller is stored in shared state whether or not a listener is attached.
            UpiSdkState.SINGLETON.samsungPayController = controller;
            if (controller.b_2 != null)
                ((PayUUPICallback) controller.b_2).isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);

        } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
            // This branch reads args[0] and args[1] for logging, so it expects at least two
            // arguments.
            LogUtils.d("Class Name: " + SamsungPayCallbackHandler.class.getCanonicalName() + "Sampay ispaymentoption available init failure upidk sam wrapper 0: " + args[0] + "  1:" + args[1]);
            PayUUPICallback cb = (PayUUPICallback) controller.b_2;
            if (cb != null)
                cb.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
            // The name is removed regardless of whether a listener exists.
            UpiSdkState.SINGLETON.paymentOptionsAvailable.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
        }

        // Every call returns null to the wrapper.
        return null;
    }
}
