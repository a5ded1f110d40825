package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material.ripple.s;

import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Drives an optional SamsungWrapper class only through reflection, so this class compiles and
 * loads without it. Every failure is caught and logged, and nothing is returned or rethrown to the
 * caller.
 */
public final class SamsungPayController extends s {
    public Object wrapper;
    /**
     * Created once per controller and passed to every SamsungWrapper that c builds, so all
     * wrappers report through this same handler.
     */
    public final SamsungPayCallbackHandler handler;

    public SamsungPayController() {
        super(7, false);
        this.handler = new SamsungPayCallbackHandler(this);
    }

    /**
     * Called to make the payment.
     *
     * @param activity    Context
     * @param TxnResponse post data handed to the makePayment method of the loaded SamsungWrapper
     */

    @Override
    public final void b(Activity activity, String TxnResponse) {
        try {
            // The stored callback is copied into b only when present; a null in the store leaves
            // the earlier value of b in place.
            PayUUPICallback payUUpiCallback = UpiSdkState.SINGLETON.cbListener;
            if(payUUpiCallback != null){
                this.b_2 = payUUpiCallback;
            }

            UpiConfig payuUpiSdk = new UpiConfig();
            payuUpiSdk.setPayuPostData(TxnResponse);

            // wrapper is set only by c, so c must run first. If it has not, this line throws, and
            // the payment attempt ends in the log.
            Class<?> clazz = wrapper.getClass();

            //  Method signature for the makePayment method
            String methodName = "makePayment";
            Class<?>[] parameterTypes = new Class<?>[2];
            parameterTypes[0] = Activity.class;
            parameterTypes[1] = String.class;

            // Get the Method object
            Method method = null;
            // getMethod finds public methods only and needs an exact (Activity, String) match. A
            // changed signature shows up as NoSuchMethodException.
            method = clazz.getMethod(methodName, parameterTypes);
            com.payu.upisdk.util.LogUtils.d("Class Name: " + (SamsungPayController.class.getCanonicalName()) + "Sampay Methods" + Arrays.toString(clazz.getMethods()));
            com.payu.upisdk.util.LogUtils.d("Class Name: " + (SamsungPayController.class.getCanonicalName()) + "Sampay Methods Length" + clazz.getMethods().length);

            // Create the arguments for the method call
            Object[] args = new Object[2];
            args[0] = activity;
            args[1] = TxnResponse;

            // Exceptions thrown inside makePayment arrive wrapped in InvocationTargetException,
            // whose own message may be empty, so the log can hide the real cause.
            method.invoke(wrapper, args);

        } catch (Exception e) {
            com.payu.upisdk.util.LogUtils.d("Class Name: " + (SamsungPayController.class.getCanonicalName()) + "makePayment exception " + e.getMessage());
        }
    }

    /**
     * Loads SamsungWrapper by reflection and asks it to check Samsung Pay availability.
     *
     * @param activity   Context
     * @param merchantId passed to the availability check
     * @param subMchId   passed to the availability check
     * @param TxnId      passed to the availability check
     */

    @Override
    public final void c(Activity activity, String merchantId, String subMchId, String TxnId) {
        PayUUPICallback payUUpiCallback = UpiSdkState.SINGLETON.cbListener;
        if(payUUpiCallback != null){
            this.b_2 = payUUpiCallback;
        }
        // The callback copy runs before the try, so it happens even when the wrapper cannot be
        // loaded.
        try {
            // If the class is absent, this throws before wrapper is assigned, so wrapper keeps its
            // previous value (null on first use).
            Class<?> clazz = SamsungPayController.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper");
            Constructor<?> constructor = clazz.getDeclaredConstructor(InvocationHandler.class);
            // Lets the constructor be called even when it is not public.
            constructor.setAccessible(true);
            // Each call replaces the previous wrapper, and a later b call talks to this newest
            // instance.
            wrapper = constructor.newInstance(handler);

            Class<?> clazz1 = wrapper.getClass();

            //  Method signature for the checkSamsungPayAvailability method
            String methodName = "checkSamsungPayAvailability";
            Class<?>[] parameterTypes = new Class<?>[4];
            parameterTypes[0] = String.class;
            parameterTypes[1] = String.class;
            parameterTypes[2] = String.class;
            parameterTypes[3] = Context.class;

            // Get the Method object
            Method method = clazz1.getMethod(methodName, parameterTypes);

            // Create the arguments for the method call
            Object[] args = new Object[4];
            // The order must match parameterTypes: three strings, then the activity passed as
            // Context.
            args[0] = merchantId;
            args[1] = subMchId;
            args[2] = TxnId;
            args[3] = activity;

            method.invoke(wrapper, args);

        } catch (Exception e) {
            com.payu.upisdk.util.LogUtils.d("Class Name: " + (SamsungPayController.class.getCanonicalName()) + "Sampay ca exception " + e.getMessage());
        }
    }

}
