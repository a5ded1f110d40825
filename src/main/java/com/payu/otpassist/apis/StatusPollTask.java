/*
 * Handles one timer tick of the status poll. It checks the timeout and hash-retry limits, reads
 * the merchant key and txnid from the merchant post data, and then sends a signed POST to
 * sdk/transaction. The body, date header and signature come from TxnStatusApi fields set when the
 * request was hashed. A limit or validation failure ends the poll through TxnStatusApi.fail.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.S;

import com.google.android.material.internal.q;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.models.ApiEndpoint;
import com.payu.otpassist.models.Environment;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimerTask;

import kotlin.text.StringsKt;

/**
 * Runs one poll every 10 s. All counters live in static TxnStatusApi fields; the service resets
 * them when a poll starts.
 */
public final class StatusPollTask extends TimerTask {

    @Override
    public final void run() {

        TxnStatusApi.instance.getClass();
        int tickCount = TxnStatusApi.tickCount;

        // tickCount is read before the increment, so this fires when it holds 23, 46 or 69, which
        // are runs 24, 47 and 70, at about 240, 470 and 700 s. It only fires when a hash is
        // present, and the posted task runs on the main thread 500 ms later.
        if (tickCount != 0 && tickCount % 23 == 0) {
            String str = TxnStatusApi.hash;
            if (str != null && str.length() != 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.a(1), 500L);
            }
        }

        TxnStatusApi.tickCount++;

        // On the 91st run, about 910 s after the start, tickCount becomes 91 and the poll ends
        // with 1005. Runs 1 to 90 can still send requests.
        if (TxnStatusApi.tickCount > 90) {
            TxnStatusApi.fail(1005, "Api is timed-out");
            return;
        }

        String str = TxnStatusApi.hash;
        // While no hash has arrived, up to five ticks are skipped (the runs at 10 to 50 s). The
        // sixth tick without a hash, at 60 s, fails with 1001.
        if (str == null || str.length() == 0) {
            if (TxnStatusApi.retryCount < 5) {
                TxnStatusApi.retryCount++;
                return;
            } else {
                TxnStatusApi.fail(1001, "Hash is null or empty, please verify.");
                return;
            }
        }

        PayUOtpAssistConfig config = android.support.v4.media.session.a.b_2;
        String postData = config != null ? config.getPostData() : null;
        if (postData == null) {
            postData = "";
        }

        HashMap<String, String> map = new HashMap<>();
        // Post data is split on & and each token on =. A token txnid=T1 gives T1, and a bare name
        // gives "". Only the text before a second = is kept, and a repeated name keeps its last
        // value. StringTokenizer skips empty tokens.
        StringTokenizer st = new StringTokenizer(postData, "&");
        while (st.hasMoreTokens()) {
            List<String> list = StringsKt.split(st.nextToken(), new String[]{"="}, false, 0);
            String[] array = (String[]) list.toArray(new String[0]);
            if (array.length == 0) {
                continue;
            }

            String key = array[0];
            if (key == null) {
                continue;
            }

            String value = "";
            if (array.length > 1) {
                value = array[1];
            }
            map.put(key, value);
        }

        q failure = null;

        String key = map.get("key");
        String txnId = map.get("txnid");

        CharSequence keyCs = key;
        CharSequence txnIdCs = txnId;

        // The merchant key is checked before the txnid, so when both are missing only 1002 is
        // reported.
        if (keyCs == null || keyCs.length() == 0) {

            failure = new q(13);
            failure.primary = 1002;
            failure.secondary = "Merchant key is null or empty, please verify.";
        } else {
            if (txnIdCs == null || txnIdCs.length() == 0) {

                failure = new q(13);
                failure.primary = 1003;
                failure.secondary = "TxnId is null or empty, please verify.";
            }
        }

        if (failure != null) {

            TxnStatusApi.fail((Integer) failure.primary, (String) failure.secondary);
            return;
        }

        // With no config there is nothing to send, and the tick ends without a request.
        if (android.support.v4.media.session.a.b_2 == null) {
            return;
        }

        PayUNetworkData data = new PayUNetworkData();

        PayUOtpAssistConfig cfg = android.support.v4.media.session.a.b_2;
        Environment env = Environment.SECURE;
        ApiEndpoint endpoint = ApiEndpoint.PAYMENT_URL;

        String baseUrl;
        // env is fixed to SECURE here, so a production config sends to the secure host plus
        // sdk/transaction. A non-production config, or no config, goes to the test host.
        if (cfg != null && cfg.isProduction()) {
            switch (env) {
                case SECURE:
                    baseUrl = "https://secure.payu.in/";
                    break;
                default:
                    baseUrl = "https://info.payu.in/";
                    break;
            }
        } else {

            baseUrl = "https://test.payu.in/";
        }

        // The system property payu.status.url, when set, replaces the host (for a stand-in).
        data.setUrl(System.getProperty("payu.status.url", baseUrl).concat("sdk/transaction"));

        String request = TxnStatusApi.txnRequest;
        if (request == null) request = "";

        data.setRequest(request);

        data.setTimeOut(5L);

        data.setContentType("application/json");
        data.setRequestType("POST");

        HashMap headers = new HashMap();

        String date = TxnStatusApi.requestDate;
        if (date == null) date = "";

        // The hash was generated over txnRequest|requestDate|, so this header and the body above
        // must be the values stored at hashing time for the signature to correspond.
        headers.put("date", date);

        // For key K1 this reads: hmac username="K1", algorithm="sha512", headers="date",
        // signature="<stored hash>".
        headers.put("authorization", "hmac username=\"" + TxnStatusApi.merchantKey + "\", algorithm=\"sha512\", headers=\"date\", signature=\"" + TxnStatusApi.hash + "\"");

        data.setHeaders(headers);

        PayUNetworkHandler handler = new PayUNetworkHandler();

        OtpAssistViewModel vm = TxnStatusApi.viewModel;
        // The request log is skipped when no view model is set.
        if (vm != null) {
            vm.logRequest(data.getUrl(), data.getRequest(), data.getRequestType());
        }

        handler.executeApi(data, new S(26));
    }
}
