package com.payu.upisdk.util;

import android.content.Context;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UPI SDK helpers: analytics events and reading values from PayU post data.
 */
public final class Utils {

    public final int mode;

    public Utils(int mode) {
        this.mode = mode;
    }

    /**
     * One analytics event as JSON text: txnid, merchant key, event key and value, package and
     * time.
     */
    public static String buildAnalyticsEvent(Context context, String eventKey, String eventValue, String merchantKey, String txnId) {
        // Here ts is formatted text; the fragment's a logs epoch milliseconds instead.
        JSONObject event = new JSONObject();
        try {
            event.put("txnid", txnId);
            event.put("merchant_key", merchantKey);
            event.put("event_key", eventKey);
            event.put("event_value", eventValue);
            event.put("package_name", context.getPackageName());
            // Local time in the device's time zone, with Locale.US keeping the digits ASCII.
            event.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        } catch (JSONException e) {
            // A failing put still returns the fields that were put before it.
            LogUtils.d("buildAnalyticsEvent " + e.getMessage());
        }
        return event.toString();
    }

    /**
     * The value of key in "k1=v1&k2=v2" post data, URL-decoded; "" when absent. Keys compare
     * ignoring case (txnId finds txnid).
     */
    public static String getValueFromPostData(String postData, String key) {
        if (postData == null) {
            return "";
        }
        // Empty segments and pairs with no '=' or an empty key are skipped. The first matching
        // pair wins. With a=1&TxnId=x%20y and key txnid, the result is "x y".
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) {
                try {
                    // '+' decodes to a space and %XX to its byte.
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    // A malformed escape, such as a lone %, falls back to the raw value.
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }
}
