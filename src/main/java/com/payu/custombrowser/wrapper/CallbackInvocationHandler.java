/*
 * Serves as the handler behind dynamic proxies, doing one of two jobs chosen by kind. With kind 0
 * the receiver is a UpiBridge, and each proxied UPI callback is matched by method name ignoring
 * case, logged and usually recorded through the bridge's logAnalytics when its config is set. The
 * callback is then forwarded to the bridge's PayUCustomBrowserCallback, and availability results
 * also go to CustomBrowserState.SINGLETON. With any other kind, the call is re-resolved in the
 * receiver's class loader and invoked there, with exceptions unwrapped.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.y;

import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.CBLogger;
import com.payu.custombrowser.util.CBUtil;
import com.payu.custombrowser.util.PaymentOption;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

public final class CallbackInvocationHandler implements InvocationHandler {
    /**
     * 0 selects UPI callback handling; every other value selects class-loader forwarding.
     */
    public final int kind;
    /**
     * Must be a UpiBridge for kind 0 and a FeatureFlagHolderBoundaryInterface otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object receiver;

    public CallbackInvocationHandler(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch(this.kind) {
            case 0: {
                // Every method name checked below is distinct even ignoring case, so one call runs
                // at most one branch across the three separate checks. Unmatched names do nothing
                // and return null.
                UpiBridge upiBridge = (UpiBridge) this.receiver;
                CustomBrowserConfig customBrowserConfig;
        // This first chain checks the callback for null, so its four events are dropped quietly
        // when no callback is set.
        if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "   Success cb UpiWrapper " + args[0]);
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                // Analytics is logged only when the bridge has a config, under event "trxn_status"
                // with a value naming the outcome.
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "success_transaction", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            // Only the first argument is forwarded, turned into a string by concatenation, so a
            // null argument becomes "null"; the second parameter is passed as null.
            if (upiBridge.payuCallback != null) {
                ((PayUCustomBrowserCallback) upiBridge.payuCallback).onPaymentSuccess(args[0] + "", null);
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
            CBLogger.log("Failure cb Upiwrapper " + args[0]);
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) upiBridge.payuCallback);
            if (upiBridge.payuCallback != null) {
                ((PayUCustomBrowserCallback) upiBridge.payuCallback).onPaymentFailure(args[0] + "", null);
            }
        } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
            CBLogger.log("Failure cb Upiwrapper " + args[0]);
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "failure_transaction_onUpiErrorReceived", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "CbListener " + (PayUCustomBrowserCallback) upiBridge.payuCallback);
            // args[0] must be an Integer error code and args[1] the message; any other type in
            // args[0] throws ClassCastException.
            if (upiBridge.payuCallback != null) {
                ((PayUCustomBrowserCallback) upiBridge.payuCallback).onCBErrorReceived((Integer) args[0], args[1] + "");
            }
        } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "isPaymentOptionAvailable", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "paymentoption available cb type>> " + args[1] + (Boolean)args[0]);
            // The type in args[1] is matched exactly and case-sensitively: "PPINTENT" gives
            // PHONEPE, "SAMPAY" gives SAMSUNGPAY and "Tez" gives TEZ. Any other value, such as
            // "tez", leaves the result's option at its default.
            if (((Object)args[1]).toString().equals("PPINTENT")) {
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
            } else if (((Object)args[1]).toString().equals("SAMPAY")) {
                customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
            } else if (((Object)args[1]).toString().equals("Tez")) {
                customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
            }

            customBrowserResultData.setPaymentOptionAvailable((Boolean)args[0]);
            // The result's option is passed to CustomBrowserState before the callback runs,
            // whatever the availability flag.
            CustomBrowserState.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
            // The type string doubles as the error message.
            customBrowserResultData.setErrorMessage(args[1] + "");
            if (upiBridge.payuCallback != null) {
                ((PayUCustomBrowserCallback) upiBridge.payuCallback).isPaymentOptionAvailable(customBrowserResultData);
            }
        }

        // A second, separate chain: it handles onPaymentOptionInitialisationSuccess, once.
        if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
            // Unlike onPaymentOptionFailure, this forwards both arguments as strings.
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "failure_transaction_onPaymentFailure", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            if (upiBridge.payuCallback != null) {
                ((PayUCustomBrowserCallback) upiBridge.payuCallback).onPaymentFailure(args[0] + "", args[1] + "");
            }
        }

        // From here on every branch calls payuCallback directly, so it must be set before these
        // events arrive, or a NullPointerException escapes to the proxy caller.
        if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "success_transaction", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            ((PayUCustomBrowserCallback) upiBridge.payuCallback).onPaymentSuccess(args[0] + "", args[1] + "");
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "onPaymentTerminate", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
            ((PayUCustomBrowserCallback) upiBridge.payuCallback).onPaymentTerminate();
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "onPaymentOptionInitialisationSuccess", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
            // Initialisation success always reports PHONEPE as available, ignoring the arguments,
            // and passes it to CustomBrowserState after the callback returns.
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
            customBrowserResultData.setPaymentOptionAvailable(true);
            ((PayUCustomBrowserCallback) upiBridge.payuCallback).isPaymentOptionAvailable(customBrowserResultData);
            CustomBrowserState.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "trxn_status", "onPaymentOptionInitialisationFailure", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            // The description is lowercased and searched in order. For example, "Tez not
            // installed" becomes "tez not installed" and maps to TEZ, and a text containing both
            // "tez" and "ppintent" also maps to TEZ. No match, or a null description, leaves the
            // default option.
            if (args[1] != null) {
                String description = (String)args[1];
                CBLogger.log("Check description " + description.toLowerCase());
                description = description.toLowerCase();
                if (description.contains("tez")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                } else if (description.contains("ppintent")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                } else if (description.contains("sampay")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                }
            }

            // The result's option, which may be the default, is passed to removePaymentOption
            // before availability is set to false.
            CustomBrowserState.SINGLETON.removePaymentOption(customBrowserResultData.getPaymentOption());
            customBrowserResultData.setPaymentOptionAvailable(false);
            // A null args[1] gives the message "null".
            customBrowserResultData.setErrorMessage(args[1] + "");
            ((PayUCustomBrowserCallback) upiBridge.payuCallback).isPaymentOptionAvailable(customBrowserResultData);
        } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "Check Validilty upiwrapper cb");
            // The callback gets the entered VPA and a PackageListDialogFragment, whose verifyVpa
            // sends a VPA to a new UpiBridge's wrapper.
            PackageListDialogFragment fragment = new PackageListDialogFragment();
            ((PayUCustomBrowserCallback) upiBridge.payuCallback).onVpaEntered(args[0] + "", fragment);
        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "On Back Approve");
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                // Back approval is logged under "user_input" as back_button_ok and dismissal below
                // as back_button_cancel; the plain back button is not logged.
                upiBridge.logAnalytics((Activity) upiBridge.activity, "user_input", "back_button_ok", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            ((PayUCustomBrowserCallback) upiBridge.payuCallback).onBackApprove();
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "On Back Dismiss");
            if ((customBrowserConfig = (CustomBrowserConfig) upiBridge.customBrowserConfig) != null) {
                upiBridge.logAnalytics((Activity) upiBridge.activity, "user_input", "back_button_cancel", null, y.f(customBrowserConfig, (CBUtil) upiBridge.cbUtil, "key"), y.f((CustomBrowserConfig) upiBridge.customBrowserConfig, (CBUtil) upiBridge.cbUtil, "txnId"));
            }

            ((PayUCustomBrowserCallback) upiBridge.payuCallback).onBackDismiss();
        } else if (method.getName().equalsIgnoreCase("onBackButton")) {
            // args[0] must be an AlertDialog.Builder, which is handed to the callback.
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "On Back Button");
            ((PayUCustomBrowserCallback) upiBridge.payuCallback).onBackButton((AlertDialog.Builder)args[0]);
        }

                // Every kind 0 call returns null. A proxied method with a primitive return type
                // would therefore make the proxy throw NullPointerException, so this path fits
                // only methods returning void or an object.
                return null;
            }
            default: {
                // Forwards the call to the same method as loaded by the receiver's class loader
                FeatureFlagHolderBoundaryInterface featureFlagHolder = (FeatureFlagHolderBoundaryInterface)this.receiver;
                // Loading through the receiver's loader makes the lookup find the receiver's own
                // copy of the type, even when the proxy's interface came from another loader.
                ClassLoader classLoader = featureFlagHolder.getClass().getClassLoader();
                try {
                    // Class.forName with true initialises the class if needed, and an unknown name
                    // raises ClassNotFoundException, handled below.
                    Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    Class[] parameterTypes = method.getParameterTypes();
                    // The method is looked up on its declaring type by name and parameter types,
                    // then invoked on the receiver with the original arguments. Its return value
                    // passes back through the proxy.
                    return declaringClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(featureFlagHolder, args);
                } catch (InvocationTargetException invocationException) {
                    // Unwraps the target's own exception, so the proxy caller sees it rather than
                    // the reflection wrapper.
                    throw invocationException.getTargetException();
                } catch (ReflectiveOperationException reflectionException) {
                    // Lookup or access failures, such as a missing class or method, surface as a
                    // RuntimeException naming the method.
                    throw new RuntimeException("Reflection failed for method " + method, reflectionException);
                }
            }
        }
    }
}
