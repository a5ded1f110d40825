/*
 * Builds the JSON text of an analytics event, returns the Paytxn URL held by the PhonePeSession
 * singleton, and opens a POST connection to a URL.
 */
package org.bouncycastle.pqc.crypto.cmce;

import android.content.Context;

import com.payu.phonepe.PhonePeSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PhonePe module helpers (R8 moved them here): analytics event JSON, the Paytxn URL and a POST to
 * it.
 */
public final class e {

    public static String c(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            event.put("event_key", eventKey);
            event.put("event_value", eventValue);
            event.put("package_name", context.getPackageName());
            // The time is formatted in the default time zone. The US locale keeps the digits
            // ASCII.
            event.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException ex) {
            com.payu.phonepe.PhonePeLogger.log("analytics event " + ex.getMessage());
        }
        return event.toString();
    }

    public static String g() {
        // Returns whatever the singleton holds at call time, read fresh on each call.
        return PhonePeSession.SINGLETON.paytxnUrl;
    }

    public static HttpURLConnection e(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the output stream with nothing written sends an empty request body. The
        // connection is returned open for the caller to read.
        connection.getOutputStream().close();
        return connection;
    }
}
