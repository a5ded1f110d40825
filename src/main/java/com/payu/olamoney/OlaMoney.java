/*
 * Checks whether Ola Money can be offered for a payment by posting a get_eligible_payment_options
 * command to the PayU web service. checkForPaymentAvailability validates the merchant params,
 * reads the service URL from the app's manifest metadata, logs device and payment-option
 * analytics, and then hands a form-encoded POST to PayUNetworkAsyncTask on a pool thread. The
 * callback, activity reference, analytics instance and params are stored on one holder object,
 * which is passed to the task so the response is delivered through it. eligibilityVar1 builds the
 * JSON payload that the merchant's hash has to cover.
 */
package com.payu.olamoney;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.compose.ui.focus.h;

import com.payu.olamoney.callbacks.OlaMoneyCallback;
import com.payu.olamoney.utils.PayUOlaMoneyParams;
import com.payu.olamoney.utils.OlaMoneyLogger;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class OlaMoney {

    /**
     * A null callback throws IllegalStateException. A missing mandatory field is reported with
     * code 100 through onPaymentInitialisationFailure, and no network call is made.
     */
    public void checkForPaymentAvailability(Activity activity, OlaMoneyCallback olaMoneyCallback, PayUOlaMoneyParams olaMoneyParams) {
        // Holds the callback, activity, analytics and params, and receives the eligibility response
        h eligibilityHandler = new h(0);
        eligibilityHandler.e = olaMoneyCallback;
        OlaMoneyLogger.e("Ola checkForPaymentAvailability");
        if (olaMoneyCallback == null) {
            throw new IllegalStateException("PayUOlaMoneyCallback cannot be null");
        }
        eligibilityHandler.a_3 = new WeakReference<>(activity);
        eligibilityHandler.c = (PayUAnalytics) new AnalyticsFactory(activity.getApplicationContext())
                .getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
        boolean valid;

        // Six fields are mandatory: amount, first name, txnid, mobile, hash and merchant key.
        // TextUtils.isEmpty treats null and "" the same way. Email and last name are optional and
        // only appear in var1.
        if (olaMoneyParams != null && !TextUtils.isEmpty(olaMoneyParams.getAmount()) && !TextUtils.isEmpty(olaMoneyParams.getFirstName()) && !TextUtils.isEmpty(olaMoneyParams.getTxnId()) && !TextUtils.isEmpty(olaMoneyParams.getMobile()) && !TextUtils.isEmpty(olaMoneyParams.getHash()) && !TextUtils.isEmpty(olaMoneyParams.getMerchantKey())) {
            valid = true;
        } else {
            valid = false;
        }

        if (valid) {

            Context context = (Activity) ((WeakReference) eligibilityHandler.a_3).get();
            // If the package lookup throws, url stays empty and the request is skipped at the
            // check below. The callback is not notified in that case.
            String url = "";
            try {
                // The payu_web_service_url metadata entry replaces the default host, and the same
                // path is appended to either host. An app without meta-data gets the default.
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                url = bundle == null ? "https://info.payu.in" : bundle.getString("payu_web_service_url", "https://info.payu.in");
                url += "/merchant/postservice.php?form=2";
            } catch (PackageManager.NameNotFoundException e) {
                OlaMoneyLogger.e("Exception metadata " + e.getMessage());
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(url)) {
                eligibilityHandler.d = olaMoneyParams;

                String merchantKey = olaMoneyParams.getMerchantKey();
                WeakReference<Activity> mActivityWeakReference = (WeakReference<Activity>) eligibilityHandler.a_3;
                String txnId = olaMoneyParams.getTxnId();
                // Device details are sent only while the activity is still alive. Any exception
                // while gathering them is caught, so the eligibility request below still goes out.
                if (mActivityWeakReference.get() != null && !mActivityWeakReference.get().isDestroyed() && !mActivityWeakReference.get().isFinishing()) {
                    JSONObject deviceDetailsJsonObject = new JSONObject();

                    try {
                        deviceDetailsJsonObject.put("txnid", txnId);
                        deviceDetailsJsonObject.put("merchant_key", merchantKey);
                        deviceDetailsJsonObject.put("os_version", Build.VERSION.SDK_INT + "");
                        Activity activity1 = mActivityWeakReference.get();
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // This field carries the screen density in dpi (for example 420), not a
                        // pixel size.
                        deviceDetailsJsonObject.put("resolution", metrics.densityDpi + "");
                        deviceDetailsJsonObject.put("device_manufacturer", Build.MANUFACTURER);
                        deviceDetailsJsonObject.put("device_model", Build.MODEL);
                        deviceDetailsJsonObject.put("package_name", mActivityWeakReference.get().getPackageName());
                        PayUDeviceAnalytics deviceAnalytics =
                                (PayUDeviceAnalytics) new AnalyticsFactory(mActivityWeakReference.get().getApplicationContext()).
                                        getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS);
                        deviceAnalytics.log(deviceDetailsJsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((PayUAnalytics) eligibilityHandler.c).log(_COROUTINE.a.c(mActivityWeakReference.get(), "payment_option", "ola_money", olaMoneyParams.getMerchantKey(), olaMoneyParams.getTxnId()));
                PayUNetworkAsyncTaskData checkEligibilityAsyncTaskData = new PayUNetworkAsyncTaskData();
                checkEligibilityAsyncTaskData.setHttpMethod("POST");
                checkEligibilityAsyncTaskData.setUrl(url);
                String eligibilityKey = olaMoneyParams.getMerchantKey();
                String eligibilityCommand = "get_eligible_payment_options";

                // Form-encoded body with the JSON carried in var1; each value is URL-encoded.
                String command = "command=" + eligibilityCommand + "&key=" + Uri.encode(eligibilityKey) + "&hash=" + Uri.encode(olaMoneyParams.getHash()) + "&var1=" + Uri.encode(eligibilityVar1(olaMoneyParams));
                // For key K1 the body begins command=get_eligible_payment_options&key=K1&hash=...
                // and var1 carries the encoded JSON, so { is sent as %7B.
                checkEligibilityAsyncTaskData.setPostData(command.trim());
                OlaMoneyLogger.e("PostData OlaMoney eligibility " + checkEligibilityAsyncTaskData.getPostData());
                // THREAD_POOL_EXECUTOR lets this request run in parallel instead of queueing
                // behind other AsyncTasks on the default serial executor. The result comes back to
                // the holder object tagged CHECK_ELIGIBILITY.
                new PayUNetworkAsyncTask(eligibilityHandler, "CHECK_ELIGIBILITY").
                        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, checkEligibilityAsyncTaskData);
            } else {
                OlaMoneyLogger.e("Empty Web Service URL");
            }
        } else {
            // This is reported synchronously, before any URL lookup or analytics.
            olaMoneyCallback.onPaymentInitialisationFailure(100, "Mandatory params are missing. Please check again!");
        }
    }

    /** The eligibility request's var1 (its JSON), which the merchant's hash also covers. */
    public static String eligibilityVar1(PayUOlaMoneyParams olaMoneyParams) {
        // JSONObject.put with a null value removes the key, so a missing email or last name is
        // simply absent from var1. bankCode is always OLAM. For amount 10.00 and txnid T1 the
        // result starts {"amount":"10.00","txnid":"T1",...
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("amount", olaMoneyParams.getAmount());
            jsonObject.put("txnid", olaMoneyParams.getTxnId());
            jsonObject.put("mobile_number", olaMoneyParams.getMobile());
            jsonObject.put("first_name", olaMoneyParams.getFirstName());
            jsonObject.put("bankCode", "OLAM");
            jsonObject.put("email", olaMoneyParams.getEmail());
            jsonObject.put("last_name", olaMoneyParams.getLastName());
        } catch (JSONException e) {
            // A JSONException leaves a partly filled object, and its string is still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
