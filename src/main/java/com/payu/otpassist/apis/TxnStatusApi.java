/*
 * Holds the shared state of the transaction-status poll in static fields and handles its setup and
 * shutdown. buildStatusRequest derives the request body from the merchant post data. requestHash
 * stamps a GMT date and asks the merchant callback for a check_secure_txn_status hash, which
 * onHashGenerated stores so StatusPollTask can sign each request with it. fail cancels the Timer,
 * reports the error on the main thread and stops the foreground service.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.j;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Timer;

import kotlin.text.StringsKt;

public final class TxnStatusApi implements PayUHashGenerationListener {
    /**
     * This single listener instance is handed to generateHash, so hash results arrive in
     * onHashGenerated.
     */
    public static final TxnStatusApi instance = new TxnStatusApi();
    /**
     * The timer starts non-null. The service cancels and replaces it on every start, and fail sets
     * it to null.
     */
    public static Timer timer = new Timer();

    public static String hash;

    public static String merchantKey;

    public static OtpAssistViewModel viewModel;
    public static String requestDate;
    public static int retryCount;
    public static int tickCount;
    public static String txnRequest;

    public static void fail(int responseCode, String responseMessage) {
        OtpAssistViewModel vm1 = viewModel;
        if (vm1 != null) {
            vm1.getStatusMessage().setValue("");
        }

        Timer localTimer = timer;
        // Only the first failure per timer posts the error and stops the service, because the
        // timer is nulled here. Later calls only clear the status message and log the event.
        if (localTimer != null) {

            localTimer.cancel();
            timer = null;

            // The code and message go to a task on the main looper, so the report does not run on
            // the timer thread.
            new Handler(Looper.getMainLooper()).post(new j(responseCode, responseMessage));
            stopService();
        }

        OtpAssistViewModel vm2 = viewModel;
        if (vm2 != null) {
            vm2.logEvent("otp_assist_event", "error");
        }
    }

    /** Ends the poll's foreground service. */
    public static void stopService() {
        // Without a view model there is no Context to send the intent, and the service keeps
        // running.
        if (viewModel != null) {
            android.content.Context context = viewModel.getOtpApplication();
            context.startService(new android.content.Intent(context, com.payu.otpassist.CheckTxnStatusForegroundService.class)
                    .setAction("com.payu.otpassist.STOP_SERVICE"));
        }
    }

    /**
     * Builds {"txnId":["<txnid>"]} from the merchant post data, asks for its hash and starts the
     * status poll's service. A missing key or txnid becomes an empty string.
     */
    public final void buildStatusRequest() {
        PayUOtpAssistConfig config = android.support.v4.media.session.a.b_2;
        String postData = config != null ? config.getPostData() : null;
        if (postData == null) {
            postData = "";
        }

        HashMap params = new HashMap();
        StringTokenizer tokenizer = new StringTokenizer(postData, "&");

        while (tokenizer.hasMoreTokens()) {
            List split = StringsKt.split(tokenizer.nextToken(), new String[]{"="}, false, 0);

            String[] parts = (String[]) split.toArray(new String[0]);

            if (parts.length == 0) continue;

            String key = parts[0];
            if (key == null) continue;

            String value = "";
            if (parts.length > 1) value = parts[1];

            params.put(key, value);
        }

        String key = params.containsKey("key") ? String.valueOf(params.get("key")) : "";
        merchantKey = key;

        String txnId = params.containsKey("txnid") ? String.valueOf(params.get("txnid")) : "";
        // For txnid T1 this gives {"txnId":["T1"]}. The value is inserted as is.
        txnRequest = "{\"txnId\":[\"" + txnId + "\"]}";

        String requestBody = txnRequest;
        if (requestBody == null) requestBody = "";
        // The hash may arrive asynchronously. The service starts regardless, and StatusPollTask
        // waits up to five ticks for the hash.
        requestHash(requestBody);
        // The foreground service polls the status with that hash.
        if (viewModel != null) {
            android.content.Context context = viewModel.getOtpApplication();
            // startForegroundService requires the service to call startForeground, which its
            // START_API_CALL branch does.
            context.startForegroundService(new android.content.Intent(context, com.payu.otpassist.CheckTxnStatusForegroundService.class)
                    .setAction("com.payu.otpassist.START_API_CALL"));
        }
    }

    public final void requestHash(String str) {
        if (str == null) {
            str = "";
        }

        HashMap<String, String> hashMap = new HashMap<>();
        Date now = new Date();

        // The date header is GMT in English whatever the device's zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        requestDate = sdf.format(now);

        // The string has the shape {"txnId":["T1"]}|<date>|, with a trailing separator.
        // requestDate is kept so the poll's date header matches the hashed value.
        hashMap.put("hashString", str + "|" + requestDate + "|");
        hashMap.put("hashName", "check_secure_txn_status");
        PayUOtpAssistCallback callback = android.support.v4.media.session.a.a_3;
        // With no callback set, no hash is requested. The poll then fails with 1001 unless hash
        // already holds a value.
        if (callback != null) {
            callback.generateHash(hashMap, this);
        }
    }

    @Override
    public final void onHashGenerated(HashMap map) {
        // The hash is read under the same name that requestHash sent as hashName.
        String str = (String) map.get("check_secure_txn_status");

        if (str != null && str.length() != 0) {
            hash = str;
        } else {
            fail(1001, "Hash is null or empty, please verify.");
        }
    }
}
