/*
 * Drives the GPay payment module through reflection. It loads com.payu.gpay.GPayWrapper by name,
 * constructs it with callbackHandler, and calls its checkForPaymentAvailability and makePayment
 * methods by name. c starts an availability check and makePayment starts a payment; both first
 * copy UpiSdkState.SINGLETON.cbListener into b_2, where GpayCallbackHandler reads it. makePayment
 * also stores the activity, config and analytics instance that logTransactionStatus needs, so
 * status events are logged only once those are set. Failures are written to the debug log and
 * rethrown wrapped in a new Exception.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.material.ripple.s;

import com.payu.checkoutpro.parser.AnalyticsProvider;
import com.payu.gpay.GPay;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.LogUtils;
import com.payu.upisdk.util.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;

public final class GpayController extends s {

    /**
     * This is held weakly so the controller does not keep the Activity alive. logTransactionStatus
     * checks that the Activity is still present before using it.
     */
    public WeakReference activityRef;
    public PayUAnalytics analytics;
    public UpiConfig config;
    public Utils helper;
    /**
     * One handler serves every wrapper instance that createWrapperInstance builds. It reads this
     * controller's fields at call time.
     */
    public final GpayCallbackHandler callbackHandler = new GpayCallbackHandler(this);
    /**
     * This stays null until createWrapperInstance runs. c replaces it on each call, while
     * makePayment creates it only when absent.
     */
    public Object gpayWrapper;

    public GpayController() {
        super(7, false);
    }

    /**
     * Builds a "trxn_status_upi_sdk" event with the merchant key and txnId taken from the post
     * data. The event is logged only while the Activity is alive, neither finishing nor destroyed.
     * Any exception is caught and logged, so analytics never stops a callback from reaching the
     * listener.
     */
    public static void logTransactionStatus(GpayController controller, String logDecription) {
        try {
            if (controller.activityRef != null && controller.activityRef.get() != null && !((Activity) controller.activityRef.get()).isFinishing() && !((Activity) controller.activityRef.get()).isDestroyed()) {
                controller.analytics.log(Utils.buildAnalyticsEvent(((Activity) controller.activityRef.get()).getApplicationContext(), "trxn_status_upi_sdk", logDecription, Utils.getValueFromPostData(controller.config.getPayuPostData(), "key"), Utils.getValueFromPostData(controller.config.getPayuPostData(), "txnId")));
            }
        } catch (Exception ex) {
            LogUtils.d("Class analyticsLogging: trxn_status_upi_sdk " + logDecription + " " + ex.getMessage());
        }
    }

    /**
     * b does nothing for this controller; availability checks and payments go through c and
     * makePayment.
     */
    @Override
    public final void b(Activity activity, String paymentHash) {
        /*
         * NOP
         *
         * */
    }

    @Override
    public final void c(Activity activity, String payuPostData, String phonePeConfig, String upiOpt) {
        PayUUPICallback cb = UpiSdkState.SINGLETON.cbListener;
        // The listener is copied only when non-null, so a listener stored earlier stays in b_2 if
        // the shared one is later cleared.
        if (cb != null) {
            this.b_2 = cb;
        }
        try {
            // A fresh wrapper is built on every availability check, replacing any earlier
            // instance.
            createWrapperInstance();
            LogUtils.d("Class Name: " + GpayController.class.getCanonicalName() + " PaymentOptionHash " + payuPostData + "\n" + " Merchant key " + phonePeConfig + "\nUser credentials <hidden>");
            // getMethod requires the exact declared parameter types Context, String, String and
            // String; the Activity is passed as the Context. An exception thrown inside the
            // wrapper arrives as an InvocationTargetException.
            gpayWrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(gpayWrapper, activity, payuPostData, phonePeConfig, upiOpt);
        } catch (Exception e) {
            LogUtils.d("Class Name: " + GpayController.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getMessage());
            // rethrow lets c, which declares no checked exception, pass the wrapped Exception to
            // its caller as is. The throw keyword is there only to satisfy the compiler.
            throw rethrow(new Exception(e));
        }
    }

    public final void createWrapperInstance() throws Exception {
        try {
            // Loading by name means that an absent module surfaces here as a
            // ClassNotFoundException, which is then wrapped for the caller.
            Class gpayWrapperClass = GpayController.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper");
            Constructor constructor = gpayWrapperClass.getDeclaredConstructor(InvocationHandler.class);
            // setAccessible allows a constructor that is not public to be used.
            constructor.setAccessible(true);
            gpayWrapper = constructor.newInstance(callbackHandler);
        } catch (Exception e) {
            LogUtils.d("Class name " + GpayController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    public final void makePayment(Activity activity, UpiConfig config) throws Exception {
        try {
            PayUUPICallback cb = UpiSdkState.SINGLETON.cbListener;
            if (cb != null) {
                this.b_2 = cb;
            }
            // This reuses the wrapper from c when one exists, so the instance that ran the
            // availability check also makes the payment.
            if (this.gpayWrapper == null) {
                createWrapperInstance();
            }
            // These fields are set before the wrapper is invoked, so callbacks fired during or
            // after the payment can log status events.
            activityRef = new WeakReference(activity);
            helper = new Utils(0);
            this.config = config;
            analytics = AnalyticsProvider.getAnalytics(activity.getApplicationContext());
            LogUtils.d("Class Name: " + GpayController.class.getCanonicalName() + " Postdata " + config.getPayuPostData());
            // Pass the version names to the GPay module through its static fields
            try {
                String cbName = Upi.cbVersion;
                // A blank name is skipped; for example, "  " trims to "" and the field is left
                // unchanged.
                if (cbName != null && !cbName.trim().equals("")) {
                    Field field = GPay.class.getDeclaredField("cb_version_name");
                    field.setAccessible(true);
                    // The target is null because the field is static on GPay.
                    field.set(null, cbName);
                    // This restores the access flag after the write.
                    field.setAccessible(false);
                }
            } catch (Exception e) {
            }
            // Errors from these field writes are ignored, so a missing field does not block the
            // payment.
            try {
                Field field = GPay.class.getDeclaredField("upi_sdk_version");
                field.setAccessible(true);
                field.set(null, "1.8.17");
                field.setAccessible(false);
            } catch (Exception e) {
            }
            // The wrapper's makePayment must declare exactly the parameters Activity, String and
            // View.
            gpayWrapper.getClass().getMethod("makePayment", Activity.class, String.class, View.class).invoke(gpayWrapper, activity, config.getPayuPostData(), config.getProgressDialogCustomView());
            // The Activity must still be alive before logging, which is the same rule
            // logTransactionStatus applies.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                analytics.log(Utils.buildAnalyticsEvent(activity.getApplicationContext(), "trxn_status_upi_sdk", "gpaywrapper_makePayment", Utils.getValueFromPostData(config.getPayuPostData(), "key"), Utils.getValueFromPostData(config.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            LogUtils.d("Class name " + GpayController.class.getCanonicalName() + " Exception " + e.getMessage());
            // The caller receives an Exception whose cause is the original failure, for example an
            // InvocationTargetException raised by the wrapper.
            throw new Exception(e);
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the Throwable is thrown unchanged. The
        // RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
