/*
 * Drives the PhonePe payment module by reflection, mirroring GpayController. It loads
 * com.payu.phonepe.PhonePeWrapper by name with callbackHandler, runs its availability check from
 * c, and starts payments from makePayment. Each entry point first copies
 * UpiSdkState.SINGLETON.cbListener into b_2, where PhonePeCallbackHandler reads it. makePayment
 * stores the activity, config and analytics instance that logTransactionStatus reads when
 * callbacks arrive. Unlike the GPay path, the payment call also passes the config's PhonePe
 * user-cache flag, and no extra event is logged after it.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.material.ripple.s;

import com.payu.checkoutpro.parser.AnalyticsProvider;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.PhonePe;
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

public final class PhonePeController extends s {
    /**
     * This is null until createWrapperInstance runs. c rebuilds it each time, while makePayment
     * builds it only if missing.
     */
    public Object phonePeWrapper;
    /**
     * A single handler is passed to every wrapper created here and reads this controller's state
     * when each callback fires.
     */
    public final PhonePeCallbackHandler callbackHandler = new PhonePeCallbackHandler(this);
    /**
     * The Activity is held weakly so this controller does not extend its lifetime.
     */
    public WeakReference activityRef;
    public Utils helper;
    public PayUAnalytics analytics;
    public UpiConfig config;

    public PhonePeController() {
        super(7, false);
    }

    /**
     * b has an empty body for this controller.
     */
    @Override
    public final void b(Activity activity, String paymentHash) {
        /*
         *
         *   NOP
         *
         * */
    }

    @Override
    public final void c(Activity activity, String payuPostData, String phonePeConfig, String upiOpt) {
        PayUUPICallback cb = UpiSdkState.SINGLETON.cbListener;
        // The listener is only overwritten with a non-null value, so a previously stored listener
        // survives a cleared shared one.
        if (cb != null) {
            this.b_2 = cb;
        }
        try {
            // A new wrapper instance is created on every availability check.
            createWrapperInstance();
            LogUtils.d("Class Name: " + PhonePeController.class.getCanonicalName() + " PaymentOptionHash " + payuPostData + "\n" + " Merchant key " + phonePeConfig + "\nUser credentials <hidden>");
            // The method lookup needs the exact types Context, String, String and String.
            // Exceptions from inside the wrapper come back as an InvocationTargetException.
            phonePeWrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(phonePeWrapper, activity, payuPostData, phonePeConfig, upiOpt);
        } catch (Exception e) {
            // The cause is logged rather than the message, which shows the wrapper's own exception
            // when invoke wraps it.
            LogUtils.d("Class Name: " + PhonePeController.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getCause());
            // The wrapped Exception escapes c even though c declares no checked exceptions.
            throw rethrow(new Exception(e));
        }
    }

    public final void createWrapperInstance() throws Exception {
        try {
            // A missing PhonePe module shows up here as a ClassNotFoundException and is wrapped
            // for the caller.
            Class sdkClass = PhonePeController.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper");
            Constructor constructor = sdkClass.getDeclaredConstructor(InvocationHandler.class);
            // This lets a constructor that is not public be invoked.
            constructor.setAccessible(true);
            phonePeWrapper = constructor.newInstance(callbackHandler);
        } catch (Exception e) {
            LogUtils.d("Class name " + PhonePeController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }

    public final void makePayment(Activity activity, UpiConfig config) throws Exception {
        try {
            PayUUPICallback cb = UpiSdkState.SINGLETON.cbListener;
            if (cb != null) {
                this.b_2 = cb;
            }
            // This keeps the wrapper from c, so the payment uses the same instance that ran the
            // availability check.
            if (phonePeWrapper == null) {
                createWrapperInstance();
            }
            // These fields are filled before the wrapper is invoked so that logTransactionStatus
            // can use them from callbacks.
            activityRef = new WeakReference(activity);
            helper = new Utils(0);
            this.config = config;
            analytics = AnalyticsProvider.getAnalytics(activity.getApplicationContext());
            LogUtils.d("Class Name: " + PhonePeController.class.getCanonicalName() + " Postdata " + config.getPayuPostData());
            // Pass the version names to the PhonePe module through its static fields
            try {
                String cbName = Upi.cbVersion;
                // A null or whitespace-only name leaves the field untouched; for example, " "
                // trims to "".
                if (cbName != null && !cbName.trim().equals("")) {
                    Field field = PhonePe.class.getDeclaredField("cb_version_name");
                    field.setAccessible(true);
                    // The field is static, so null is passed as the target object.
                    field.set(null, cbName);
                    field.setAccessible(false);
                }
            } catch (Exception e) {
            }
            // Failures are swallowed so that a missing version field never blocks the payment.
            try {
                Field field = PhonePe.class.getDeclaredField("upi_sdk_version");
                field.setAccessible(true);
                field.set(null, "1.8.17");
                field.setAccessible(false);
            } catch (Exception e) {
            }
            // The wrapper must declare makePayment with the parameters Activity, String, Boolean
            // and View; the boxed Boolean.class only matches a Boolean parameter, not boolean.
            phonePeWrapper.getClass().getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class).invoke(phonePeWrapper, activity, config.getPayuPostData(), config.isPhonePeUserCacheEnabled(), config.getProgressDialogCustomView());
        } catch (Exception e) {
            LogUtils.d("Class name " + PhonePeController.class.getCanonicalName() + " Exception " + e.getMessage());
            // The caller gets an Exception wrapping the original failure.
            throw new Exception(e);
        }
    }

    /**
     * Builds a "trxn_status_upi_sdk" event carrying the merchant key and txnId read from the post
     * data. It is logged only when the stored Activity is neither finishing nor destroyed.
     */
    public static void logTransactionStatus(PhonePeController controller, String logDecription) {
        try {
            // Any exception raised while checking the Activity or building the event is caught
            // below and only written to the debug log.
            if (controller.activityRef != null && !((Activity) controller.activityRef.get()).isFinishing() && !((Activity) controller.activityRef.get()).isDestroyed()) {
                controller.analytics.log(Utils.buildAnalyticsEvent(((Activity) controller.activityRef.get()).getApplicationContext(), "trxn_status_upi_sdk", logDecription, Utils.getValueFromPostData(controller.config.getPayuPostData(), "key"), Utils.getValueFromPostData(controller.config.getPayuPostData(), "txnId")));
            }

        } catch (Exception ex) {
            LogUtils.d("Class analyticsLogging: trxn_status_upi_sdk " + logDecription + " " + ex.getMessage());
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as is, and the
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
