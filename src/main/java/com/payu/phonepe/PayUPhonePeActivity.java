package com.payu.phonepe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.javascript.PhonePeJavascriptBridge;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import org.json.JSONObject;

/**
 * The PhonePe module's screen: it posts the payment (postData extra) to PayU as an intent payment,
 * opens PhonePe with the intent PayU answers (request 104), has the app's outcome verified at the
 * URL PayU gave, and hands PayU's result to its bridge, which reports it to the session's callback.
 * Started without a payment it waits for its page.
 */
public class PayUPhonePeActivity extends Activity implements PayuNetworkAsyncTaskInterface {

    public final PhonePeJavascriptBridge bridge = new PhonePeJavascriptBridge();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per process from the application context, so the session never holds an
        // Activity; a re-created screen reuses the same stream.
        if (PhonePeSession.SINGLETON.analytics == null) {
            PhonePeSession.SINGLETON.analytics = new PayUAnalytics(getApplicationContext());
        }
        // The bridge is wired before any call starts because report() finishes through it.
        bridge.activity = this;
        bridge.analytics = PhonePeSession.SINGLETON.analytics;
        String host = "https://secure.payu.in";
        try {
            // A manifest meta-data "payu_payment_url" overrides the host; with no meta-data or no
            // such key the default stays.
            Bundle meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            host = meta == null ? host : meta.getString("payu_payment_url", host);
        } catch (PackageManager.NameNotFoundException e) {
            PhonePeLogger.log("metadata " + e.getMessage());
        }
        String postData = getIntent().getStringExtra("postData");
        // Posts only on first creation, so a re-created screen does not pay twice; with no
        // postData the screen just waits.
        if (postData != null && savedInstanceState == null) {
            // The flag is appended with '&', so postData must be form-encoded with no trailing
            // '&'.
            post(host + "/_payment", postData + "&txn_s2s_flow=4", "PAYMENT");
        }
    }

    private void post(String url, String postData, String type) {
        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setUrl(url);
        data.setHttpMethod("POST");
        data.setPostData(postData);
        // The thread-pool executor keeps this call from queuing behind other AsyncTasks on the
        // default serial executor.
        new PayUNetworkAsyncTask(this, type).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    /** PayU's answers: the payment's intent and verify URL (PAYMENT), then its result (VERIFY). */
    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String type) {
        try {
            // Any type other than PAYMENT is handled as the VERIFY answer.
            if (type.equals("PAYMENT")) {
                JSONObject result = new JSONObject(response).getJSONObject("result");
                // Stored in the session before PhonePe opens, because onActivityResult reads it
                // there, possibly on a re-created screen.
                PhonePeSession.SINGLETON.paytxnUrl = result.getString("verifyUrl");
                // If PhonePe is absent, this throws ActivityNotFoundException, which the catch
                // reports as a failure.
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?" + result.getString("intentURIData")))
                        .setPackage(PhonePeWrapper.PHONEPE_PACKAGE), 104);
                return;
            }
            // A null body from a failed call makes decoding throw, so it is reported as a failure
            // below.
            String decoded = new String(Base64.decode(response, 0));
            // Only a status of exactly "success" counts; a missing status gives "" and so a
            // failure.
            report(Boolean.valueOf("success".equals(new JSONObject(decoded).getJSONObject("result").optString("status"))), decoded);
        } catch (Exception e) {
            PhonePeLogger.log("PhonePe " + type + " " + e.getMessage());
            // The raw body goes on, undecoded and possibly null.
            report(Boolean.FALSE, response);
        }
    }

    /** PayU's result goes on the bridge as the page's would (no merchant page here), and the bridge reports it and closes the screen. */
    private void report(Boolean success, String payuResponse) {
        bridge.success = success;
        bridge.payload = payuResponse;
        bridge.finishActivity();
    }

    /** PhonePe's Status goes to PayU: SUCCESS finishes the payment, FAILURE fails it, no answer cancels it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 104 is the request code PhonePe was started with above.
        if (requestCode == 104) {
            String status = data == null ? null : data.getStringExtra("Status");
            // No data or no Status gives cancelTxn; "FAILURE" in any case gives failTxn; every
            // other value, "SUCCESS" included, gives finish.
            String action = status == null ? "cancelTxn" : status.equalsIgnoreCase("FAILURE") ? "failTxn" : "finish";
            post(PhonePeSession.SINGLETON.paytxnUrl, "action=" + action, "VERIFY");
        }
    }
}
