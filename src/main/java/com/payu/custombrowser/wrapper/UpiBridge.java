/*
 * Bridges the custom browser to a UPI SDK class reached only through reflection, so this code
 * compiles without a direct dependency on it. checkPaymentAvailability first takes the current
 * callback from the CustomBrowserState singleton, then calls initUpiWrapper to build a fresh
 * UpiWrapper around handler, and then invokes its checkForPaymentAvailability method reflectively.
 * The outcome is logged as an analytics event, with a separate "_notavailable" event when any step
 * throws. All fields are typed Object and hold the shared state between these calls; logAnalytics
 * casts analytics back to PayUAnalytics when it logs.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.CbAnalyticsUtil;
import com.payu.custombrowser.util.CBLogger;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.util.UpiAnalyticsUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class UpiBridge {
    public Object payuCallback;
    /**
     * Set by initUpiWrapper; keeps its earlier value (possibly null) when loading fails.
     */
    public Object upiWrapper;
    public Object analytics;
    public Object customBrowserConfig;
    public Object cbUtil;
    public Object activity;
    /**
     * Passed to the UpiWrapper constructor, so the wrapper can call back into this bridge.
     */
    public Object handler;

    public UpiBridge() {
        // The handler holds this instance with mode 0, so it must exist before initUpiWrapper
        // runs.
        this.handler = new CallbackInvocationHandler(this, 0);
    }

    public UpiBridge(int mode) {
    }

    public void logAnalytics(Context context, String key, String value, String extraInfo, String merchantKey, String txnId) {
        // Any failure, including analytics being null or not a PayUAnalytics, is caught and only
        // written to CBLogger, so callers never see an exception. extraInfo is passed in two
        // argument positions of getLogData.
        try {
            ((PayUAnalytics) this.analytics).log(CbAnalyticsUtil.getLogData(context.getApplicationContext(), key, value, extraInfo, merchantKey, txnId, extraInfo));
        } catch (Exception e) {
            CBLogger.log("Class analyticsLogging: key" + key + " value" + value + " " + e.getMessage());
        }
    }

    public void checkPaymentAvailability(Activity activity, String amount, String attempt, String key, String paymentType) {
        CBLogger.log("paymentType " + paymentType);
        BaseAnalytics baseAnalytics = UpiAnalyticsUtil.getAnalytics(activity);
        CustomBrowserState callbackHolder = CustomBrowserState.SINGLETON;
        // A null callback from the singleton leaves any earlier payuCallback in place.
        if (callbackHolder.getPayuCustomBrowserCallback() != null) {
            this.payuCallback = callbackHolder.getPayuCustomBrowserCallback();
        }
        try {
            // initUpiWrapper swallows its own errors; if upiWrapper is then null, getClass below
            // throws NullPointerException and control reaches the "_notavailable" branch.
            initUpiWrapper();
            Class<?> cls = this.upiWrapper.getClass();
            // getMethod finds only public methods, so a missing or non-public method throws
            // NoSuchMethodException here.
            Method method = cls.getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class);
            // Arguments follow the wrapper's order, which differs from this method's own: amount,
            // key, paymentType, attempt.
            method.invoke(this.upiWrapper, activity, amount, key, paymentType, attempt);
            baseAnalytics.log(CbAnalyticsUtil.getLogData(activity, "cb_loader_type", UpiBridge.class.getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            CBLogger.log("Class Name: " + UpiBridge.class.getCanonicalName() + " Exception catch " + e.getMessage());
            // Logged for every exception in the try, whether from loading, lookup or the invoked
            // method itself.
            baseAnalytics.log(CbAnalyticsUtil.getLogData(activity, "cb_loader_type", UpiBridge.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    public void initUpiWrapper() {
        try {
            ClassLoader classLoader = UpiBridge.class.getClassLoader();
            // getDeclaredConstructor together with setAccessible allows a non-public constructor
            // taking an InvocationHandler.
            Constructor<?> declaredConstructor = classLoader.loadClass("com.payu.upisdk.UpiWrapper").getDeclaredConstructor(InvocationHandler.class);
            declaredConstructor.setAccessible(true);
            this.upiWrapper = declaredConstructor.newInstance((CallbackInvocationHandler) this.handler);
            CBLogger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            CBLogger.log("Class Name: " + UpiBridge.class.getCanonicalName() + "Exception " + e.getMessage());
        }
    }

}
