/*
 * Launches a UPI app and, once a payment returns, asks the server for the final status.
 * verifyPayment keeps a weak reference to the result activity, builds a form-encoded POST body and
 * starts a PayUNetworkAsyncTask tagged "VERIFY". The task hands its answer back to
 * onPayuNetworkAsyncTaskResponse, which Base64-decodes it, reads result.status from the JSON and
 * reports success or failure both to analytics and to the callback held by the PaymentSession
 * singleton. The activity is finished at the end of every "VERIFY" response, and every activity
 * access checks that the reference is present and the activity is neither finishing nor destroyed.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.payu.gpay.GPayPaymentData;
import com.payu.gpay.GPayResponseActivity;
import com.payu.gpay.utils.PaymentSession;
import com.payu.gpay.utils.GPayLogger;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class GPayVerifier implements PayuNetworkAsyncTaskInterface {

    /**
     * Weak, so a pending network call does not keep the activity alive; set by verifyPayment.
     */
    public WeakReference<Activity> activityRef;

    public PayUAnalytics analytics;

    public String txnData;

    public String verifyPostData;

    public final void launchUpiApp(Intent intent, StringBuilder sb) {
        // The builder's text becomes the intent URI exactly as built.
        intent.setData(Uri.parse(String.valueOf(sb)));
        WeakReference<Activity> weakReference = this.activityRef;
        // With no live activity there is nothing to launch from, so the error is reported to the
        // callback, if one is set, with code 103.
        if (weakReference == null || weakReference.get() == null) {
            PaymentSession gpayConfig = PaymentSession.SINGLETON;
            if (gpayConfig.getPayUGPayCallback() != null) {
                gpayConfig.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
                return;
            }
            return;
        }
        // If no installed app resolves the intent, nothing is started and no callback fires.
        // Results return to the activity under request code 103.
        if (intent.resolveActivity(this.activityRef.get().getPackageManager()) != null) {
            this.activityRef.get().startActivityForResult(intent, 103);
        }
    }

    public final void verifyPayment(String status, String failureReason, GPayResponseActivity activity, GPayPaymentData paymentData, String paymentType) {
        // A finishing or destroyed activity makes the whole call a no-op: no request is sent and
        // no callback fires. status and activity must not be null.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            this.activityRef = new WeakReference<>(activity);
            if (this.activityRef.get() != null && !this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                org.chromium.support_lib_boundary.util.a.h(this.activityRef.get(), PaymentSession.SINGLETON.getPayUCustomDialogView());
            }
            // Case-insensitive: "Cancel" maps to cancelTxn, "FAIL" to failTxn, and anything else,
            // including "success" or an empty string, to finish.
            String action = status.equalsIgnoreCase("cancel") ? "cancelTxn" : status.equalsIgnoreCase("fail") ? "failTxn" : "finish";
            // Values are URL-encoded, so reserved characters in failureReason keep the body intact.
            this.verifyPostData = "action=" + action + "&failureReason=" + Uri.encode(failureReason) + "&gpay_paymentType=" + Uri.encode(paymentType);
            // The async task takes a varargs array; one element describes the single POST request.
            PayUNetworkAsyncTaskData[] taskDataArray = new PayUNetworkAsyncTaskData[1];
            PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
            taskDataArray[0] = taskData;
            taskData.setHttpMethod("POST");
            taskData.setPostData(String.valueOf(this.verifyPostData));
            taskData.setHttpMethod("POST");
            GPayLogger.log("Class Name: " + GPayVerifier.class.getCanonicalName() + "Verify Url " + paymentData.verifyUrl);
            GPayLogger.log("Class Name: " + GPayVerifier.class.getCanonicalName() + "Verify Postdata " + this.verifyPostData);
            taskData.setUrl(paymentData.verifyUrl);
            // The "VERIFY" tag comes back as the type argument of onPayuNetworkAsyncTaskResponse,
            // which branches on it.
            new PayUNetworkAsyncTask(this, "VERIFY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, taskDataArray);
        }
    }

    @Override
    public final void onPayuNetworkAsyncTaskResponse(String response, String type) {
        BaseAnalytics baseAnalytics = this.analytics;
        String txnParams = this.txnData;
        // Any type other than "VERIFY" or "updateGpayStatus" is ignored.
        if (type.equals("VERIFY")) {
            if (this.activityRef != null && this.activityRef.get() != null
                    && !this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                org.chromium.support_lib_boundary.util.a.g(this.activityRef.get());
            }
            // A null or empty response skips decoding and goes straight to the failure branch with
            // a null payload.
            if (!TextUtils.isEmpty(response)) {
                String decoded = null;
                try {
                    // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException,
                    // leaving decoded null so the status becomes "failure".
                    decoded = new String(Base64.decode(response, 0));
                } catch (IllegalArgumentException ignored) {
                }
                if (decoded != null) {
                    GPayLogger.log(decoded);
                }
                String status;
                // Each missing piece falls back to "failure": no result key, no status inside it,
                // or a JSONException when the text is not JSON or result is not an object.
                if (decoded != null && !decoded.isEmpty()) {
                    try {
                        JSONObject jSONObject = new JSONObject(decoded);
                        if (jSONObject.has("result")) {
                            JSONObject resultObject = jSONObject.getJSONObject("result");
                            // The key is looked up in lower case, so the server field must be
                            // named "status".
                            if (resultObject.has("Status".toLowerCase())) {
                                status = resultObject.getString("Status".toLowerCase());
                            } else {
                                status = "failure";
                            }
                        } else {
                            status = "failure";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status = "failure";
                    }
                } else {
                    status = "failure";
                }
                // Only the exact word "failure", ignoring case, counts as failure; any other
                // status such as "success" or "pending" takes the success branch.
                if (status.equalsIgnoreCase("failure")) {
                    GPayLogger.log("Status Failure PaymentHandler gpaysdk ");
                    if (this.activityRef != null && this.activityRef.get() != null
                            && !this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                        baseAnalytics.log(org.chromium.support_lib_boundary.util.a.e(this.activityRef.get().getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction",
                                (String) org.chromium.support_lib_boundary.util.a.t(txnParams).get("key"),
                                (String) org.chromium.support_lib_boundary.util.a.t(txnParams).get("txnid"), "info"));
                    }
                    PaymentSession gpayConfig = PaymentSession.SINGLETON;
                    if (gpayConfig.getPayUGPayCallback() != null) {
                        // The decoded text, possibly null when decoding failed, is passed as the
                        // failure payload.
                        gpayConfig.getPayUGPayCallback().onPaymentFailure(decoded, null);
                    }
                } else {
                    if (this.activityRef != null && this.activityRef.get() != null
                            && !this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                        baseAnalytics.log(org.chromium.support_lib_boundary.util.a.e(this.activityRef.get().getApplicationContext(), "trxn_status_gpay_sdk", "success_transaction",
                                (String) org.chromium.support_lib_boundary.util.a.t(txnParams).get("key"),
                                (String) org.chromium.support_lib_boundary.util.a.t(txnParams).get("txnid"), "info"));
                    }
                    PaymentSession gpayConfig = PaymentSession.SINGLETON;
                    if (gpayConfig.getPayUGPayCallback() != null) {
                        // The callback receives the decoded JSON text, not the Base64 response.
                        gpayConfig.getPayUGPayCallback().onPaymentSuccess(decoded, null);
                    }
                }
            } else {
                if (this.activityRef != null && this.activityRef.get() != null
                        && !this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                    baseAnalytics.log(org.chromium.support_lib_boundary.util.a.e(this.activityRef.get().getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction",
                            (String) org.chromium.support_lib_boundary.util.a.t(txnParams).get("key"),
                            (String) org.chromium.support_lib_boundary.util.a.t(txnParams).get("txnid"), "info"));
                }
                GPayLogger.log("Status Failure else PaymentHandler gpaysdk ");
                PaymentSession gpayConfig = PaymentSession.SINGLETON;
                if (gpayConfig.getPayUGPayCallback() != null) {
                    // No payload is available when the response is empty, so both arguments are
                    // null.
                    gpayConfig.getPayUGPayCallback().onPaymentFailure(null, null);
                }
            }
            // Runs after every "VERIFY" outcome, so the result screen closes whether the payment
            // succeeded or failed.
            if (this.activityRef != null && this.activityRef.get() != null
                    && !this.activityRef.get().isFinishing() && !this.activityRef.get().isDestroyed()) {
                this.activityRef.get().finish();
            }
        } else if (type.equals("updateGpayStatus")) {
            // Status-update responses are only logged; they neither close the activity nor call
            // the callback.
            GPayLogger.log(response);
        }
    }

}
