package com.payu.gpay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.payu.gpay.callbacks.PayUGPayCallback;
import com.payu.gpay.intent.GPayVerifier;
import com.payu.gpay.utils.PaymentSession;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The GPay module's screen: it posts the payment (postData extra) to PayU as an intent payment,
 * launches the UPI app with the intent PayU answers and, when the app answers (request 103), has
 * the outcome verified with PayU at the URL PayU gave. Started without a payment it waits for its page.
 */
public class GPayResponseActivity extends Activity implements PayuNetworkAsyncTaskInterface {

    public final GPayVerifier verifier = new GPayVerifier();
    public GPayPaymentData paymentData;
    public String paymentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without postData nothing is sent, and the screen waits.
        String postData = getIntent().getStringExtra("postData");
        paymentType = getIntent().getStringExtra("paymentType");
        verifier.analytics = new PayUAnalytics(getApplicationContext());
        verifier.txnData = postData;
        // Held weakly, so the verifier cannot keep a finished screen alive.
        verifier.activityRef = new WeakReference<>(this);
        if (postData != null) {
            PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
            data.setUrl(PaymentSession.SINGLETON.getPostUrl());
            data.setHttpMethod("POST");
            // Appended to the merchant's post as one more form field.
            data.setPostData(postData + "&txn_s2s_flow=4");
            // Runs on the thread pool, so it does not queue behind other AsyncTasks on the serial
            // executor.
            new PayUNetworkAsyncTask(this, "PAYMENT").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
        }
    }

    /** PayU's answer to the payment: the UPI intent (intentURIData) and the verify URL, or a refusal. */
    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String type) {
        try {
            // Any parse failure or missing key lands in the catch and fails the payment.
            JSONObject result = new JSONObject(response).getJSONObject("result");
            // Set before the launch so that onActivityResult can pass the verify URL on.
            paymentData = new GPayPaymentData();
            paymentData.verifyUrl = result.getString("verifyUrl");
            verifier.launchUpiApp(new Intent(Intent.ACTION_VIEW).setPackage(GPayWrapper.GPAY_PACKAGE), new StringBuilder("upi://pay?").append(result.getString("intentURIData")));
        } catch (Exception e) {
            PayUGPayCallback callback = PaymentSession.SINGLETON.getPayUGPayCallback();
            if (callback != null) {
                callback.onPaymentFailure(response, null);
            }
            // The screen finishes even when no callback is set.
            finish();
        }
    }

    /** The UPI app's Status: SUCCESS finishes the payment, FAILURE fails it, no answer cancels it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored.
        if (requestCode == 103) {
            String status = data == null ? null : data.getStringExtra("Status");
            // No data or no Status gives "cancel". FAILURE, in any case, gives "fail". Any other
            // value gives "finish".
            status = status == null ? "cancel" : status.equalsIgnoreCase("FAILURE") ? "fail" : "finish";
            verifier.verifyPayment(status, status, this, paymentData, paymentType);
        }
    }
}
